package com.taltelin.mobile.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.ViewBindingActivity;
import com.taltelin.mobile.util.BootstrapNotifier;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

/**
 * A {@link ViewBindingActivity} that shows the app's navigation, as {@link BaseNavigationActivity}
 * does: subclasses give the toolbar and the drawer of their binding.
 *
 * Written in Java so that its injected fields stay out of sight of subclasses, which declare
 * fields of the same names.
 *
 * @param <T> the binding of the content view
 */
public abstract class ViewBindingNavigationActivity<T extends ViewBinding> extends ViewBindingActivity<T> {

    @Inject
    BootstrapNotifier bootstrapNotifier;

    @Inject
    NavigationMenuAction navigationMenuAction;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private final NavigationScreen navigationScreen = new NavigationScreen(this);

    /**
     * @param bindingInflater the binding's inflate function ({@code FooBinding::inflate})
     */
    public ViewBindingNavigationActivity(@NonNull Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * The toolbar used as action bar.
     */
    @NonNull
    public abstract Toolbar getToolbar();

    /**
     * The navigation drawer, or null when the screen has none. By default the layout's
     * {@code R.id.drawer_layout}.
     */
    @Nullable
    public DrawerLayout getDrawerLayout() {
        View drawer = findViewById(R.id.drawer_layout);
        return drawer instanceof DrawerLayout ? (DrawerLayout) drawer : null;
    }

    /**
     * Closes the navigation drawer when it is open; does nothing on screens without one.
     */
    public void closeNavigationDrawer() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * The id of the menu entry this screen stands for, or null when it stands for none.
     */
    @Nullable
    public String getNavigationMenuSelectionId() {
        return null;
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationScreen.onCreate(getToolbar(), getDrawerLayout(), viewModelFactory, navigationMenuAction, bootstrapNotifier);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        navigationScreen.onResume(getNavigationMenuSelectionId());
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        navigationScreen.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return navigationScreen.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!navigationScreen.closeDrawer()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows the drawer icon as home button; the drawer can be opened.
     */
    public void showHamburgerMenu() {
        navigationScreen.showHamburgerMenu();
    }

    /**
     * Shows a back arrow as home button; the drawer stays closed.
     */
    public void showBackButton() {
        navigationScreen.showBackButton();
    }

    /**
     * @return whether the drawer icon (not a back arrow) is the home button.
     */
    public boolean isMenuShowing() {
        return navigationScreen.isHamburgerMenuShown();
    }

    public void replaceDrawerIconWithBackButton() {
        showBackButton();
    }

    public void replaceBackButtonWithDrawerIcon() {
        showHamburgerMenu();
    }

    public void showBottomNavigation() {
        navigationScreen.setBottomNavigationVisible(true);
    }

    public void hideBottomNavigation() {
        navigationScreen.setBottomNavigationVisible(false);
    }
}
