package com.taltelin.mobile.fragments.common;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.R;
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.ui.navigation.NavigationViewModel;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

/**
 * Base class of the activities that show the app's menu: the navigation drawer, opened from the
 * toolbar's drawer icon, and the bottom navigation bar. Subclasses give their layout, which holds
 * the toolbar ({@code R.id.toolbar}), the drawer ({@code R.id.drawer_layout}) and the bottom
 * navigation ({@code R.id.bottom_nav_fragment}), and the menu entry they stand for.
 *
 * It also tells subclasses when the active modality changes and when the user signed in or out
 * while the activity was away.
 */
public abstract class AbstractMenuFragmentActivity extends AbstractFragmentActivity {

    /**
     * Saved-state key of {@link #isNavigationDrawerEnabled()}.
     */
    private static final String STATE_NAVIGATION_DRAWER_ENABLED = "navigationDrawerEnabled";

    /**
     * True when the activity was opened from the In Store component, which changes its navigation
     * and back behaviour. Read from the launch intent, then kept in the saved state.
     */
    protected boolean isInStoreMode;

    @Nullable
    private DrawerLayout drawerLayout;

    /**
     * The toolbar's home icon: a hamburger while the drawer is enabled, an arrow otherwise.
     */
    @Nullable
    private DrawerArrowDrawable drawerIcon;

    /**
     * The drawer's toggle, set up with the toolbar when the layout has a drawer.
     */
    @Nullable
    private ActionBarDrawerToggle drawerToggle;

    private boolean navigationDrawerEnabled = true;

    /**
     * Whether the user was signed in when last seen, to detect a sign-in or sign-out that
     * happened while the activity was away.
     */
    @Nullable
    private Boolean lastAuthenticated;

    /**
     * The layout set as content view in {@link #onCreate(Bundle)}.
     */
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.menu_fragment_container;
    }

    /**
     * The id of the menu entry this activity stands for, or null when it stands for none.
     */
    @Nullable
    public String getNavigationMenuSelectionId() {
        return null;
    }

    /**
     * The menu entry this activity stands for, or null when it stands for none. By default the
     * entry of {@link #getNavigationMenuSelectionId()}.
     */
    @Nullable
    public ApplicationNavigationItem getNavigationMenuSelection() {
        String id = getNavigationMenuSelectionId();
        return id == null ? null : ApplicationNavigationFactory.getApplicationNavigationItemById(id);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isInStoreMode = savedInstanceState.getBoolean(InStoreComponentUtils.IS_IN_STORE_COMPONENT, false);
            navigationDrawerEnabled = savedInstanceState.getBoolean(STATE_NAVIGATION_DRAWER_ENABLED, true);
        } else {
            Intent intent = getIntent();
            isInStoreMode = intent != null && intent.getBooleanExtra(InStoreComponentUtils.IS_IN_STORE_COMPONENT, false);
        }

        setContentView(getLayoutId());
        setUpToolbar();

        UserModalityManager modalityManager = getTaltelinContext().getComponent(UserModalityManager.class);
        if (modalityManager != null) {
            modalityManager.getActiveModalityLiveData().observe(this, this::onModalityRefreshed);
        }
        lastAuthenticated = isAuthenticated();
    }

    /**
     * Makes the layout's toolbar the action bar, with the drawer icon as its home button.
     */
    private void setUpToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
        View drawer = findViewById(R.id.drawer_layout);
        drawerLayout = drawer instanceof DrawerLayout ? (DrawerLayout) drawer : null;

        if (drawerLayout != null) {
            // The toggle animates the drawer icon while the drawer slides open and closed.
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            drawerIcon = drawerToggle.getDrawerArrowDrawable();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (drawerIcon == null) {
                drawerIcon = new DrawerArrowDrawable(actionBar.getThemedContext());
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(drawerIcon);
        }
        applyNavigationDrawerState();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        Boolean authenticated = isAuthenticated();
        if (lastAuthenticated != null && authenticated != null && !lastAuthenticated.equals(authenticated)) {
            lastAuthenticated = authenticated;
            onAuthenticationChanged();
        } else {
            lastAuthenticated = authenticated;
        }
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(InStoreComponentUtils.IS_IN_STORE_COMPONENT, isInStoreMode);
        outState.putBoolean(STATE_NAVIGATION_DRAWER_ENABLED, navigationDrawerEnabled);
    }

    /**
     * The toolbar's home button opens and closes the drawer while the drawer is enabled, and acts
     * as back otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (navigationDrawerEnabled && drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes an open drawer first.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    /**
     * @return true while the navigation drawer is open; false when it is closed or the layout has
     * no drawer.
     */
    public boolean isNavigationDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Shows a back arrow in place of the drawer icon and locks the drawer closed.
     */
    public void replaceDrawerIconWithBackButton() {
        navigationDrawerEnabled = false;
        applyNavigationDrawerState();
        // A screen may have set its own toolbar as the action bar since onCreate.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Gives the action bar's home button the theme's own up arrow, in place of any custom icon a
     * screen's toolbar was set up with.
     */
    public void defaultActionBarIcon() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(null);
        }
    }

    /**
     * Shows the drawer icon in place of the back arrow and lets the drawer open again.
     */
    public void replaceBackButtonWithDrawerIcon() {
        navigationDrawerEnabled = true;
        applyNavigationDrawerState();
    }

    /**
     * The toggle of the navigation drawer, which draws the toolbar's drawer icon; subclasses tint
     * its icon and sync it with the drawer. Null when the layout has no drawer.
     */
    protected ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    /**
     * Whether the toolbar's home button opens the navigation drawer (rather than going back).
     */
    public boolean isNavigationDrawerEnabled() {
        return navigationDrawerEnabled;
    }

    private void applyNavigationDrawerState() {
        if (drawerIcon != null) {
            // Progress 0 draws the hamburger, 1 the arrow.
            drawerIcon.setProgress(navigationDrawerEnabled ? 0f : 1f);
        }
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(navigationDrawerEnabled
                    ? DrawerLayout.LOCK_MODE_UNLOCKED
                    : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Rebuilds the app's menu after what decides its entries changed (sign-in, modality, in-store
     * mode): the options menu, and the bottom navigation bar's entries once the bar is shown.
     */
    protected void refreshNavigationMenu() {
        invalidateOptionsMenu();
        // The bar's view model is created, with its factory, by the bar's fragment; until that
        // fragment exists there is nothing to refresh.
        if (getSupportFragmentManager().findFragmentById(R.id.bottom_nav_fragment) != null) {
            new ViewModelProvider(this).get(NavigationViewModel.class).refresh();
        }
    }

    /**
     * Gets the bootstrap features again, from the cache while it is fresh and from the service
     * otherwise, when the app may start a service now.
     */
    protected void refreshBootstrapService() {
        if (isRunningAppProcessValidToStartBackgroundService()) {
            startService(BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(this));
        }
    }

    /**
     * Whether the app's process is in the foreground (visible to the user), the state in which
     * the platform lets it start a service.
     */
    protected boolean isRunningAppProcessValidToStartBackgroundService() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * Hides the bottom navigation bar.
     */
    public void hideBottomNavigation() {
        View bottomNavigation = findViewById(R.id.bottom_nav_fragment);
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bottom navigation bar.
     */
    public void showBottomNavigation() {
        View bottomNavigation = findViewById(R.id.bottom_nav_fragment);
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the active modality is first known and each time it changes, while the activity
     * is started. Null when no modality is set. Subclasses refresh what depends on it.
     */
    protected void onModalityRefreshed(@Nullable Modality modality) {
        // The menu's entries depend on the modality (cart, pickup, delivery): rebuild it.
        refreshNavigationMenu();
    }

    /**
     * Called on resume when the user signed in or out since the activity was last shown.
     * Subclasses redraw what depends on the sign-in state.
     */
    protected void onAuthenticationChanged() {
        invalidateOptionsMenu();
    }

    @Nullable
    private Boolean isAuthenticated() {
        TaltelinUserManagerComponent userManager = getTaltelinContext().getComponent(TaltelinUserManagerComponent.class);
        return userManager == null ? null : userManager.isAuthenticated();
    }
}
