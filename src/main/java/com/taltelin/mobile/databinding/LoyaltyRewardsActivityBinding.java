/*
 * Binds the loyalty rewards screen layout, whose DrawerLayout root holds an app bar, a content
 * frame inside a CoordinatorLayout, and a progress bar. The inflate overloads pass the inflated
 * view to bind. Bind looks up four ids in order and takes the drawer from the root itself, then
 * either builds the binding or throws naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class LoyaltyRewardsActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind. The rootView and drawerLayout arguments it receives
   * there are the same object.
   */
  private LoyaltyRewardsActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyRewardsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyRewardsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the explicit addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.loyalty_rewards_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyRewardsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only app_bar, content_container_wrapper and progress_bar use the separate R class.
    // content_container uses the imported one.
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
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

      // The drawer is the root itself rather than a lookup, so it can never trigger the
      // missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Looked up last, so the error names this id only when the three earlier views are present.
      id = com.bakersplus.mobile.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same view, so getRoot and the drawerLayout
      // field refer to one object.
      return new LoyaltyRewardsActivityBinding((DrawerLayout) rootView, appBar, contentContainer,
          contentContainerWrapper, drawerLayout, progressBar);
    }
    // Builds the message from the name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
