package com.taltelin.mobile.ui.navigation;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.R;
import com.taltelin.mobile.util.BootstrapNotifier;

/**
 * What {@link BaseNavigationActivity} and {@link ViewBindingNavigationActivity} share: the toolbar
 * as action bar with the drawer icon (or a back arrow) as home button, the navigation drawer, the
 * bottom navigation bar, and the refresh of the bottom bar's entries when the menus change or the
 * bootstrap is refreshed.
 */
final class NavigationScreen implements BootstrapNotifier.BootstrapRefreshListener {

    private final AppCompatActivity activity;

    @Nullable
    private DrawerLayout drawerLayout;

    @Nullable
    private DrawerArrowDrawable drawerIcon;

    private boolean drawerIconShown = true;

    @Nullable
    private NavigationViewModel navigationViewModel;

    @Nullable
    private BootstrapNotifier bootstrapNotifier;

    NavigationScreen(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets up the screen once its content view is set.
     */
    void onCreate(@Nullable Toolbar toolbar, @Nullable DrawerLayout drawerLayout,
                  ViewModelProvider.Factory viewModelFactory, NavigationMenuAction navigationMenuAction,
                  BootstrapNotifier bootstrapNotifier) {
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
        this.drawerLayout = drawerLayout;
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            drawerIcon = new DrawerArrowDrawable(actionBar.getThemedContext());
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawerIcon);
        }
        applyDrawerState();

        navigationViewModel = new ViewModelProvider(activity, viewModelFactory).get(NavigationViewModel.class);
        navigationMenuAction.observeForNavigationMenuUpdate(activity)
                .observe(activity, update -> refreshNavigation());
        this.bootstrapNotifier = bootstrapNotifier;
        bootstrapNotifier.addListener(this);
    }

    /**
     * Marks the screen's entry as the selected one when the screen comes to the front.
     */
    void onResume(@Nullable String navigationMenuSelectionId) {
        if (navigationViewModel != null) {
            navigationViewModel.select(navigationMenuSelectionId);
        }
    }

    void onDestroy() {
        if (bootstrapNotifier != null) {
            bootstrapNotifier.removeListener(this);
        }
    }

    @Override
    public void onBootstrapRefreshed(@Nullable BootstrapNotifier.STATUS status) {
        // The entries' visibility depends on the bootstrap's features.
        refreshNavigation();
    }

    private void refreshNavigation() {
        if (navigationViewModel != null) {
            navigationViewModel.refresh();
        }
    }

    /**
     * Handles the home button: opens or closes the drawer while the drawer icon shows, goes back
     * otherwise. Returns false for other items.
     */
    boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerIconShown && drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        } else {
            activity.onBackPressed();
        }
        return true;
    }

    /**
     * Closes an open drawer; returns whether there was one.
     */
    boolean closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    void showHamburgerMenu() {
        drawerIconShown = true;
        applyDrawerState();
    }

    void showBackButton() {
        drawerIconShown = false;
        applyDrawerState();
    }

    boolean isHamburgerMenuShown() {
        return drawerIconShown;
    }

    private void applyDrawerState() {
        if (drawerIcon != null) {
            // Progress 0 draws the hamburger, 1 the arrow.
            drawerIcon.setProgress(drawerIconShown ? 0f : 1f);
        }
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(drawerIconShown
                    ? DrawerLayout.LOCK_MODE_UNLOCKED
                    : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    void setBottomNavigationVisible(boolean visible) {
        View bottomNavigation = activity.findViewById(R.id.bottom_nav_fragment);
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
