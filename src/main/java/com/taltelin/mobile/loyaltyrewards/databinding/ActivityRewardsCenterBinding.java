/*
 * Inflates the rewards center activity layout and holds typed references to its app bar, fragment
 * container, coordinator root and an included toolbar. Callers either call inflate, which builds
 * the view tree and passes it to bind, or call bind directly on an existing tree. bind looks up
 * each child by id and throws before any instance is built if one is missing, so every public
 * field is non-null once the object exists.
 */
package com.taltelin.mobile.loyaltyrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.loyaltyrewards.R;

public final class ActivityRewardsCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView contentContainer;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Wraps the included toolbar in its own binding instead of exposing the raw view.
   */
  @NonNull
  public final ToolbarRewardsBinding rewardsToolbar;

  private ActivityRewardsCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView contentContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarRewardsBinding rewardsToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.rewardsToolbar = rewardsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout parameters without attaching; the root
   * is added by hand only when asked, so a null parent with attachToParent true fails at
   * parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityRewardsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rewards_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // id holds the last id tried, so after a break the message names the first missing view in
    // lookup order.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_container;
      FragmentContainerView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rewards_toolbar;
      View rewardsToolbar = rootView.findViewById(id);
      if (rewardsToolbar == null) {
        break missingId;
      }
      ToolbarRewardsBinding binding_rewardsToolbar = ToolbarRewardsBinding.bind(rewardsToolbar);

      return new ActivityRewardsCenterBinding((CoordinatorLayout) rootView, appBar,
          contentContainer, coordinatorLayout, binding_rewardsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
