/*
 * Binds the coupon screen layout, whose root DrawerLayout holds a coordinator with an app bar, a
 * toolbar, a content container, a coupon footer and an included bottom navigation. bind looks each
 * required view up in a fixed order, setting id before every lookup so the first missing one can
 * be reported by name. The included navigation is bound through MainBottomNavBinding, so its own
 * required children are checked as well. Once all lookups succeed, every public field is non-null
 * and refers into the same view tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.coupon.details.view.CouponFooterView;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

/**
 * A view binding for the layout {@code coupon_activity.xml}.
 */
public final class CouponActivityBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CouponFooterView couponActionsFooter;

    @NonNull
    public final FrameLayout couponContainer;

    @NonNull
    public final AppBarLayout couponListAppBar;

    @NonNull
    public final CoordinatorLayout couponListCoordinator;

    /**
     * Same object as the root returned by getRoot, since bind reuses the root rather than looking
     * a child up.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Nested binding for the included bottom navigation layout, not a plain view.
     */
    @NonNull
    public final MainBottomNavBinding mainBottomNav;

    @NonNull
    public final Toolbar toolbar;

    private CouponActivityBinding(
            @NonNull DrawerLayout rootView,
            @NonNull CouponFooterView couponActionsFooter,
            @NonNull FrameLayout couponContainer,
            @NonNull AppBarLayout couponListAppBar,
            @NonNull CoordinatorLayout couponListCoordinator,
            @NonNull DrawerLayout drawerLayout,
            @NonNull MainBottomNavBinding mainBottomNav,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.couponActionsFooter = couponActionsFooter;
        this.couponContainer = couponContainer;
        this.couponListAppBar = couponListAppBar;
        this.couponListCoordinator = couponListCoordinator;
        this.drawerLayout = drawerLayout;
        this.mainBottomNav = mainBottomNav;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so if several views are absent only the first one, for
            // example coupon_actions_footer before coupon_container, is named in the exception.
            id = R.id.coupon_actions_footer;
            CouponFooterView couponActionsFooter =
                    (CouponFooterView) rootView.findViewById(id);
            if (couponActionsFooter == null) {
                break missingId;
            }

            id = R.id.coupon_container;
            FrameLayout couponContainer = (FrameLayout) rootView.findViewById(id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.coupon_list_app_bar;
            AppBarLayout couponListAppBar = (AppBarLayout) rootView.findViewById(id);
            if (couponListAppBar == null) {
                break missingId;
            }

            id = R.id.coupon_list_coordinator;
            CoordinatorLayout couponListCoordinator =
                    (CoordinatorLayout) rootView.findViewById(id);
            if (couponListCoordinator == null) {
                break missingId;
            }

            // No lookup or null check here: the root itself serves as the drawer, and the cast
            // fails with ClassCastException if the root is some other type.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.main_bottom_nav;
            // Fetched as a plain View because it is the root of an included layout, which is then
            // wrapped in its own binding.
            View mainBottomNav = rootView.findViewById(id);
            if (mainBottomNav == null) {
                break missingId;
            }
            // MainBottomNavBinding.bind validates the included layout's children itself and may
            // throw before the toolbar below is ever checked.
            MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

            id = com.bakersplus.mobile.R.id.toolbar;
            Toolbar toolbar2 = (Toolbar) rootView.findViewById(id);
            if (toolbar2 == null) {
                break missingId;
            }

            return new CouponActivityBinding((DrawerLayout) rootView, couponActionsFooter,
                    couponContainer, couponListAppBar, couponListCoordinator, drawerLayout,
                    binding_mainBottomNav, toolbar2);
        }
        // Example: if coupon_list_app_bar were absent, id still equals that id here, so the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
