/*
 * Binds a layout rooted at a DrawerLayout that contains a coordinator, a toolbar and app bar, a
 * FrameLayout container, and a login button inside a BottomBar. It also holds an included bottom
 * navigation bound through MainBottomNavBinding. inflate inflates the layout without attaching it,
 * optionally adds it to the given parent, then hands the root to bind. bind checks each required
 * id in order and either builds the binding or throws a NullPointerException naming the first view
 * it could not find. The root is exposed both through getRoot and as drawerLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class ActivityWeeklyAdCircularsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of an included layout; its fields refer to views inside the subtree found under
   * main_bottom_nav.
   */
  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout weeklyAdCircularCoordinator;

  @NonNull
  public final FrameLayout weeklyAdContainer;

  @NonNull
  public final Button weeklyAdItemLoginButton;

  /**
   * Typed as BottomBar, so the view under this id must be a BottomBar, or the assignment in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BottomBar weeklyAdItemLoginButtonContainer;

  @NonNull
  public final AppBarLayout weeklyAdsCircularsAppBar;

  private ActivityWeeklyAdCircularsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MainBottomNavBinding mainBottomNav,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout weeklyAdCircularCoordinator,
      @NonNull FrameLayout weeklyAdContainer, @NonNull Button weeklyAdItemLoginButton,
      @NonNull BottomBar weeklyAdItemLoginButtonContainer,
      @NonNull AppBarLayout weeklyAdsCircularsAppBar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainBottomNav = mainBottomNav;
    this.toolbar = toolbar;
    this.weeklyAdCircularCoordinator = weeklyAdCircularCoordinator;
    this.weeklyAdContainer = weeklyAdContainer;
    this.weeklyAdItemLoginButton = weeklyAdItemLoginButton;
    this.weeklyAdItemLoginButtonContainer = weeklyAdItemLoginButtonContainer;
    this.weeklyAdsCircularsAppBar = weeklyAdsCircularsAppBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyAdCircularsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyAdCircularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; attachment, if asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weekly_ad_circulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyAdCircularsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The drawer is the root itself, taken before any lookup; a root of another type throws
      // ClassCastException, which escapes instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_bottom_nav;
      View mainBottomNav = rootView.findViewById(id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a view missing inside the included layout is
      // reported by the nested bind first.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      id = com.bakersplus.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weekly_ad_circular_coordinator;
      CoordinatorLayout weeklyAdCircularCoordinator = rootView.findViewById(id);
      if (weeklyAdCircularCoordinator == null) {
        break missingId;
      }

      id = R.id.weekly_ad_container;
      FrameLayout weeklyAdContainer = rootView.findViewById(id);
      if (weeklyAdContainer == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_login_button;
      Button weeklyAdItemLoginButton = rootView.findViewById(id);
      if (weeklyAdItemLoginButton == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_login_button_container;
      BottomBar weeklyAdItemLoginButtonContainer = rootView.findViewById(id);
      if (weeklyAdItemLoginButtonContainer == null) {
        break missingId;
      }

      id = R.id.weekly_ads_circulars_app_bar;
      AppBarLayout weeklyAdsCircularsAppBar = rootView.findViewById(id);
      if (weeklyAdsCircularsAppBar == null) {
        break missingId;
      }

      return new ActivityWeeklyAdCircularsBinding((DrawerLayout) rootView, drawerLayout,
          binding_mainBottomNav, toolbar, weeklyAdCircularCoordinator, weeklyAdContainer,
          weeklyAdItemLoginButton, weeklyAdItemLoginButtonContainer, weeklyAdsCircularsAppBar);
    }
    // id still holds the id of the failed lookup, since every break comes right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
