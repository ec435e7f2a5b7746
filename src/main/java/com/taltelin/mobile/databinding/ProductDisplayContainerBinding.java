/*
 * Binds product_display_container, whose DrawerLayout root is also exposed as drawerLayout, along
 * with a content FrameLayout, its CoordinatorLayout wrapper and a Toolbar. The inflate overloads
 * create the view tree and delegate to bind. bind resolves the content container, then the
 * wrapper, casts the root, then finds the toolbar, and throws for the first required view that is
 * missing.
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

/**
 * drawerLayout and the private root refer to the same view; the other three fields are descendants
 * found by ID.
 */
public final class ProductDisplayContainerBinding implements ViewBinding {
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

  private ProductDisplayContainerBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull Toolbar toolbar) {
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
  public static ProductDisplayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDisplayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root takes layout params from the parent without being
    // attached; the addView call below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.product_display_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDisplayContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that breaking out leaves the ID of the missing view for
    // the error message.
    missingId: {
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

      // This step does no lookup, so id is not changed. A root that is not a DrawerLayout throws
      // ClassCastException here, before the toolbar is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = com.bakersplus.mobile.R.id.toolbar;
      // The toolbar is looked up last, so if both the wrapper and the toolbar are missing, only
      // the wrapper is reported.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every required child was found; rootView and drawerLayout are passed as the same cast
      // object.
      return new ProductDisplayContainerBinding((DrawerLayout) rootView, contentContainer,
          contentContainerWrapper, drawerLayout, toolbar);
    }
    // For example, if content_container and content_container_wrapper are found but toolbar is
    // not, id still holds toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
