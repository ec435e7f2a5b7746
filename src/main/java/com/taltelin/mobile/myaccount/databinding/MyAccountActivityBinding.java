/*
 * Binds the account activity layout, whose root is a DrawerLayout, to a content container frame
 * and a nested navigation drawer binding. bind finds the content container and the included drawer
 * view by ID and throws naming the first one missing. It then hands the drawer view to
 * NavDrawerBinding.bind.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.myaccount.R;
import com.taltelin.mobile.ui.databinding.NavDrawerBinding;

/**
 * ViewBinding implementation for R.layout.my_account_activity. This class holds all View objects
 * created from the corresponding layout
 */
public final class MyAccountActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Refers to the same DrawerLayout as rootView; it comes from a cast of the root, not from an ID
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavDrawerBinding navigationDrawer;

  private MyAccountActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull NavDrawerBinding navigationDrawer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // This cast sits between the lookups and sets no id. A wrong root type therefore fails with
      // a ClassCastException here rather than with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_drawer;
      View navigationDrawer = rootView.findViewById(id);
      if (navigationDrawer == null) {
        break missingId;
      }
      // Only the drawer's own root is checked here; its children are left to
      // NavDrawerBinding.bind, which is given the found view rather than this layout's root.
      NavDrawerBinding binding_navigationDrawer = NavDrawerBinding.bind(navigationDrawer);

      return new MyAccountActivityBinding((DrawerLayout) rootView, contentContainer, drawerLayout,
          binding_navigationDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
