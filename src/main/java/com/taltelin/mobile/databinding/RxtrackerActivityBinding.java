/*
 * Binds the tracker activity layout, rooted at a DrawerLayout, exposing its app bar, content and
 * message containers plus a nested RxtrackerMessageStateBinding. inflate inflates detached,
 * optionally adds the root to the parent, and calls bind. bind resolves each child in turn and
 * reuses the root as drawerLayout. It then builds the nested binding from the found message view
 * before constructing this one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class RxtrackerActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Always the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final RxtrackerMessageStateBinding rxtrackerMessage;

  private RxtrackerActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout messageContainer, @NonNull RxtrackerMessageStateBinding rxtrackerMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.messageContainer = messageContainer;
    this.rxtrackerMessage = rxtrackerMessage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rxtracker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      // No lookup and no null check, because the root itself serves as the drawer. A root that is
      // not a DrawerLayout throws ClassCastException here, after the first three lookups have
      // already passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.message_container;
      FrameLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.rxtracker_message;
      // Fetched as a plain View and then handed to RxtrackerMessageStateBinding.bind to get its
      // own typed fields. Anything that call throws is not caught here, so it does not go through
      // the break and message below.
      View rxtrackerMessage = rootView.findViewById(id);
      if (rxtrackerMessage == null) {
        break missingId;
      }
      RxtrackerMessageStateBinding binding_rxtrackerMessage = RxtrackerMessageStateBinding.bind(rxtrackerMessage);

      return new RxtrackerActivityBinding((DrawerLayout) rootView, appBarLayout, contentContainer,
          contentContainerWrapper, drawerLayout, messageContainer, binding_rxtrackerMessage);
    }
    // Reached only through a break, so id holds the ID whose lookup just returned null and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
