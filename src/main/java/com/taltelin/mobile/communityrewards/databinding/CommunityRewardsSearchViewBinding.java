/*
 * Binds the organization search bar layout, keeping references to its image, its AppCompat
 * SearchView and its root container. The inflate overloads build the layout and pass the root to
 * bind. Bind checks the two looked-up children and throws, naming the first one that is missing.
 */
package com.taltelin.mobile.communityrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.communityrewards.R;

public final class CommunityRewardsSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orgSearchImage;

  @NonNull
  public final SearchView orgSearchView;

  @NonNull
  public final ConstraintLayout searchContainer;

  private CommunityRewardsSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orgSearchImage, @NonNull SearchView orgSearchView,
      @NonNull ConstraintLayout searchContainer) {
    this.rootView = rootView;
    this.orgSearchImage = orgSearchImage;
    this.orgSearchView = orgSearchView;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRewardsSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRewardsSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is added to it below when attachToParent is
    // true, so the method always returns this layout's root.
    View root = inflater.inflate(R.layout.community_rewards_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRewardsSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the image and the search view are looked up, the image first, so a layout lacking both
    // reports org_search_image.
    missingId: {
      id = R.id.org_search_image;
      ImageView orgSearchImage = rootView.findViewById(id);
      if (orgSearchImage == null) {
        break missingId;
      }

      id = R.id.org_search_view;
      SearchView orgSearchView = rootView.findViewById(id);
      if (orgSearchView == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, so it can never be
      // missing, and it refers to the same object as rootView.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      // Both constructor arguments cast the same root, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CommunityRewardsSearchViewBinding((ConstraintLayout) rootView, orgSearchImage,
          orgSearchView, searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
