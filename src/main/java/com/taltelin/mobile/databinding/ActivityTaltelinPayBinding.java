/*
 * Resolves the app bar and the coordinator layout inside a DrawerLayout root and keeps them in
 * final fields. inflate creates the tree and delegates to bind. bind performs two id lookups and
 * throws NullPointerException naming the first missing one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

/**
 * Typed handles to activity_taltelin_pay. drawerLayout is the root view itself.
 */
public final class ActivityTaltelinPayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout cartAppBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityTaltelinPayBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout cartAppBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.cartAppBar = cartAppBar;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaltelinPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaltelinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not parent, which bind needs
    // as its starting point.
    View root = inflater.inflate(R.layout.activity_taltelin_pay, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaltelinPayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cart_app_bar;
      AppBarLayout cartAppBar = (AppBarLayout) rootView.findViewById(id);
      if (cartAppBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      // Found anywhere under the root, so the coordinator layout may sit inside the drawer's
      // content rather than directly at the top.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Cannot take the missing-view path: a root that is not a DrawerLayout throws
      // ClassCastException here instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityTaltelinPayBinding((DrawerLayout) rootView, cartAppBar, coordinatorLayout,
          drawerLayout);
    }
    // Only the two looked-up ids can reach here: cart_app_bar if it is absent, otherwise
    // coordinator_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
