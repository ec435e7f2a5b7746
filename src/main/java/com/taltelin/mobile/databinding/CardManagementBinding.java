package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

/**
 * A view binding for {@code @layout/card_management}
 * The view binding allows direct access to referenced {@link android.view.View}s
 * without using {@link findViewById(int)}.
 */
public final class CardManagementBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. This is a convenience reference to the same
   * {@link View} returned from {@link getRoot}.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * referenced by ID {@code app_bar_layout}
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * referenced by ID {@code content_container}
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * referenced by ID {@code content_container_wrapper}
   */
  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * bind passes the same object as rootView and contentContainerWrapper.
   */
  private CardManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardManagementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's ID,
    // which the error message then names.
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup is made for the wrapper, since it is the root view itself. This cast and the one
      // below both require the layout's root to be a CoordinatorLayout.
      CoordinatorLayout contentContainerWrapper = (CoordinatorLayout) rootView;

      return new CardManagementBinding((CoordinatorLayout) rootView, appBarLayout, contentContainer,
          contentContainerWrapper);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
