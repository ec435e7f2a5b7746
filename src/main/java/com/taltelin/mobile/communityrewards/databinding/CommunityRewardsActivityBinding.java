/*
 * Holds typed references to the views of the community_rewards_activity layout, whose root is a
 * LinearLayout. inflate builds the view tree, attaches it to a parent when asked, and passes it to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * id it cannot find. After one inflate, callers read the public fields instead of calling
 * findViewById.
 */
package com.taltelin.mobile.communityrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.communityrewards.R;

public final class CommunityRewardsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout communityRewardsContent;

  @NonNull
  public final LinearLayout contentContainerWrapper;

  private CommunityRewardsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout communityRewardsContent,
      @NonNull LinearLayout contentContainerWrapper) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.communityRewardsContent = communityRewardsContent;
    this.contentContainerWrapper = contentContainerWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRewardsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRewardsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so the root's layout params are
    // resolved against the parent while addView below does the actual attaching.
    View root = inflater.inflate(R.layout.community_rewards_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRewardsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was missing.
    int id;
    // Each break leaves the block with id still set to the view that was not found and skips the
    // constructor call.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.community_rewards_content;
      FrameLayout communityRewardsContent = (FrameLayout) rootView.findViewById(id);
      if (communityRewardsContent == null) {
        break missingId;
      }

      // The root itself is used as this field, so contentContainerWrapper and getRoot() return the
      // same object. The cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      LinearLayout contentContainerWrapper = (LinearLayout) rootView;

      return new CommunityRewardsActivityBinding((LinearLayout) rootView, appBarLayout,
          communityRewardsContent, contentContainerWrapper);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name, in
    // package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
