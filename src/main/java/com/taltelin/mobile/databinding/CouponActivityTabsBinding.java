/*
 * Binds the tabbed coupon screen, a DrawerLayout root containing an included bottom navigation, a
 * TabLayout, a ViewPager and a toolbar. bind treats the root as the drawer, then finds and
 * null-checks the remaining views in order, wrapping the included navigation in
 * MainBottomNavBinding; the first missing id ends the walk with a NullPointerException naming it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

/**
 * A view binding for the layout {@code coupon_activity_tabs.xml}.
 */
public final class CouponActivityTabsBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Refers to the same DrawerLayout as getRoot; it is the root view, not a separate child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final MainBottomNavBinding mainBottomNav;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager tabsViewPager;

    @NonNull
    public final Toolbar toolbar;

    private CouponActivityTabsBinding(
            @NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout,
            @NonNull MainBottomNavBinding mainBottomNav,
            @NonNull TabLayout tabs,
            @NonNull ViewPager tabsViewPager,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.mainBottomNav = mainBottomNav;
        this.tabs = tabs;
        this.tabsViewPager = tabsViewPager;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponActivityTabsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_activity_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponActivityTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type fails with ClassCastException
            // before any id is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.main_bottom_nav;
            // The included layout's root is taken as a plain View and validated by its own binding
            // class on the next step.
            View mainBottomNav = rootView.findViewById(id);
            if (mainBottomNav == null) {
                break missingId;
            }
            MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

            id = com.bakersplus.mobile.R.id.tabs;
            TabLayout tabs = (TabLayout) rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // Only reached once tabs is found; the TabLayout and ViewPager are separate views and
            // are not linked to each other here.
            id = R.id.tabs_view_pager;
            ViewPager tabsViewPager = (ViewPager) rootView.findViewById(id);
            if (tabsViewPager == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new CouponActivityTabsBinding((DrawerLayout) rootView, drawerLayout,
                    binding_mainBottomNav, tabs, tabsViewPager, toolbar);
        }
        // If, say, tabs_view_pager is missing, id holds that value when the block is left, and
        // getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
