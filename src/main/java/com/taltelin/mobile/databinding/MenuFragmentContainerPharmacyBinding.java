/*
 * Wraps the pharmacy menu container layout, whose root is a DrawerLayout, and exposes its toolbar,
 * content frame and coordinator wrapper as typed non-null fields. Callers either use inflate,
 * which builds the view tree and hands it to bind, or call bind directly on a tree that is already
 * inflated. bind looks up each required child by ID and builds the instance through the private
 * constructor only when all of them are found, so a returned binding never holds a null view.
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

import com.taltelin.mobile.R;

public final class MenuFragmentContainerPharmacyBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind casts the root for both; getRoot returns it for
   * ViewBinding callers.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar toolbar;

  private MenuFragmentContainerPharmacyBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout contentContainerWrapper,
      @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentContainerPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentContainerPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent, and attaching is then
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_fragment_container_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentContainerPharmacyBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(com.bakersplus.mobile.R.id.content_container_wrapper);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // This is a cast, not a lookup: the root itself is the drawer, so a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = com.bakersplus.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.bakersplus.mobile.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuFragmentContainerPharmacyBinding((DrawerLayout) rootView, contentContainer,
          contentContainerWrapper, drawerLayout, toolbar);
    }
    // getResourceName gives the full package:id/name form, so a missing toolbar yields a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
