/*
 * Typed view binding for the store finder activity layout, whose root is a DrawerLayout. inflate
 * builds the view tree from the layout and hands it to bind, which looks up each required child by
 * id and fails fast if any is absent. As a result, a binding only exists with all ten view
 * references filled. Callers use the public fields and getRoot instead of repeated findViewById
 * lookups.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.design.components.KdsMapViewer;
import com.taltelin.design.components.input.KdsSearchInput;
import com.taltelin.mobile.storefinder.R;

/**
 * Used to generate bindings for layout/store_finder_activity_main.xml.
 */

public final class StoreFinderActivityMainBinding implements ViewBinding {

    /**
     * Same object as drawerLayout, since bind uses the cast root for both.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout bottomSheetActivity;

    @NonNull
    public final CoordinatorLayout contentContainerWrapper;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final KdsMapViewer map;

    @NonNull
    public final FragmentContainerView networkNotificationFragment;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final KdsSearchInput storeFinderSearch;

    @NonNull
    public final Toolbar storeFinderToolbar;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private so that instances come only from bind, which has already checked every argument.
     */
    private StoreFinderActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull FrameLayout bottomSheetActivity,
            @NonNull CoordinatorLayout contentContainerWrapper,
            @NonNull DrawerLayout drawerLayout, @NonNull KdsMapViewer map,
            @NonNull FragmentContainerView networkNotificationFragment,
            @NonNull ConstraintLayout searchContainer,
            @NonNull KdsSearchInput storeFinderSearch, @NonNull Toolbar storeFinderToolbar,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomSheetActivity = bottomSheetActivity;
        this.contentContainerWrapper = contentContainerWrapper;
        this.drawerLayout = drawerLayout;
        this.map = map;
        this.networkNotificationFragment = networkNotificationFragment;
        this.searchContainer = searchContainer;
        this.storeFinderSearch = storeFinderSearch;
        this.storeFinderToolbar = storeFinderToolbar;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreFinderActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreFinderActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done separately with addView.
        // Because of this, parent must be non-null whenever attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.store_finder_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreFinderActivityMainBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so that after a break it names the view that
        // was missing.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, and only a full
        // pass reaches the return.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_activity;
            FrameLayout bottomSheetActivity = rootView.findViewById(id);
            if (bottomSheetActivity == null) {
                break missingId;
            }

            id = R.id.content_container_wrapper;
            CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
            if (contentContainerWrapper == null) {
                break missingId;
            }

            // The root itself serves as the drawer layout. A root of any other type fails here
            // with ClassCastException rather than the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.map;
            KdsMapViewer map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.network_notification_fragment;
            FragmentContainerView networkNotificationFragment = rootView.findViewById(id);
            if (networkNotificationFragment == null) {
                break missingId;
            }

            id = R.id.search_container;
            ConstraintLayout searchContainer = rootView.findViewById(id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.store_finder_search;
            KdsSearchInput storeFinderSearch = rootView.findViewById(id);
            if (storeFinderSearch == null) {
                break missingId;
            }

            id = R.id.store_finder_toolbar;
            Toolbar storeFinderToolbar = rootView.findViewById(id);
            if (storeFinderToolbar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            return new StoreFinderActivityMainBinding((DrawerLayout) rootView, appBar,
                    bottomSheetActivity, contentContainerWrapper, drawerLayout, map,
                    networkNotificationFragment, searchContainer, storeFinderSearch,
                    storeFinderToolbar, tabLayout);
        }
        // Example: if the map view is absent, id is still R.id.map, so the message ends with that
        // view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
