/*
 * Holds typed references to the views of the storelocator_map_container layout, whose root is a
 * DrawerLayout. The inflate overloads build the tree and pass its root to bind. bind checks each
 * required child by id and builds the instance only when all of them are present. The app bar is
 * the one child allowed to be absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

public final class StorelocatorMapContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @Nullable
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Holds the same object as rootView, since bind takes it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button mapSearchButton;

  @NonNull
  public final FrameLayout storeLocatorBottomSheetActivity;

  @NonNull
  public final TabLayout tabLayout;

  private StorelocatorMapContainerBinding(@NonNull DrawerLayout rootView,
      @Nullable AppBarLayout appBar, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull Button mapSearchButton, @NonNull FrameLayout storeLocatorBottomSheetActivity,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.mapSearchButton = mapSearchButton;
    this.storeLocatorBottomSheetActivity = storeLocatorBottomSheetActivity;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorelocatorMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorelocatorMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null, or
    // addView at the next step throws.
    View root = inflater.inflate(R.layout.storelocator_map_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorelocatorMapContainerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    // The app bar is optional and may be null.
    int id;
    missingId: {
      // No null check follows this lookup, so a layout without this view still binds, with appBar
      // left null.
      id = com.bakersplus.mobile.R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // Not looked up by id, so id is not updated; if the root is not a DrawerLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.map_search_button;
      Button mapSearchButton = rootView.findViewById(id);
      if (mapSearchButton == null) {
        break missingId;
      }

      id = R.id.store_locator_bottom_sheet_activity;
      FrameLayout storeLocatorBottomSheetActivity = rootView.findViewById(id);
      if (storeLocatorBottomSheetActivity == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new StorelocatorMapContainerBinding((DrawerLayout) rootView, appBar, contentContainer,
          contentContainerWrapper, drawerLayout, mapSearchButton, storeLocatorBottomSheetActivity,
          tabLayout);
    }
    // Reached only from a break, with id holding the failed lookup; the optional app bar can never
    // lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
