package com.taltelin.mobile.ui.navigation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.BaseActivity;
import com.taltelin.mobile.util.BootstrapNotifier;

import javax.inject.Inject;

/**
 * Base class of the activities that show the app's navigation: their layout holds a toolbar, used
 * as action bar with the drawer icon as home button, the navigation drawer and the bottom
 * navigation bar, whose entries follow the menu's updates and the bootstrap's refreshes.
 *
 * Written in Java so that its injected fields stay out of sight of subclasses, which declare
 * fields of the same names.
 */
public abstract class BaseNavigationActivity extends BaseActivity {

    @Inject
    BootstrapNotifier bootstrapNotifier;

    @Inject
    NavigationMenuAction navigationMenuAction;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @IdRes
    private final int toolbarId;

    @IdRes
    private final int drawerLayoutId;

    private final NavigationScreen navigationScreen = new NavigationScreen(this);

    /**
     * @param layoutId the content view
     * @param toolbarId the toolbar in it
     * @param drawerLayoutId the navigation drawer in it
     */
    public BaseNavigationActivity(@LayoutRes int layoutId, @IdRes int toolbarId, @IdRes int drawerLayoutId) {
        super(layoutId, true);
        this.toolbarId = toolbarId;
        this.drawerLayoutId = drawerLayoutId;
    }

    public BaseNavigationActivity(@LayoutRes int layoutId, @IdRes int toolbarId) {
        this(layoutId, toolbarId, R.id.drawer_layout);
    }

    public BaseNavigationActivity(@LayoutRes int layoutId) {
        this(layoutId, R.id.toolbar, R.id.drawer_layout);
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
        View toolbar = findViewById(toolbarId);
        View drawer = findViewById(drawerLayoutId);
        navigationScreen.onCreate(
                toolbar instanceof Toolbar ? (Toolbar) toolbar : null,
                drawer instanceof DrawerLayout ? (DrawerLayout) drawer : null,
                viewModelFactory, navigationMenuAction, bootstrapNotifier);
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
