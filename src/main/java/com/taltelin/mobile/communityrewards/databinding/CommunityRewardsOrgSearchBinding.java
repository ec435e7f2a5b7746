/*
 * Binds the views of the community_rewards_org_search layout, rooted at a RelativeLayout: a result
 * list, loading and empty-state views, a filter button, an error message view and a nested
 * search-view binding. inflate builds the tree, optionally attaches it, and passes it to bind.
 * bind resolves eleven ids in a fixed order, and the first missing one aborts with a
 * NullPointerException naming it. The search input is kept as a nested binding rather than a view,
 * so bind hands that subtree to CommunityRewardsSearchViewBinding.bind in the middle of its own
 * checks.
 */
package com.taltelin.mobile.communityrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.communityrewards.R;

public final class CommunityRewardsOrgSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the KdsMessage component, and bind casts the view found at this id to that class, so
   * the layout must use that component at this id.
   */
  @NonNull
  public final KdsMessage communityRewardsApiErrorMessage;

  @NonNull
  public final CardView findOrganizationSearchHeader;

  @NonNull
  public final RecyclerView npoRecyclerview;

  @NonNull
  public final TextView npoSearchEmptyListText;

  @NonNull
  public final LinearLayout npoSearchLoadingLayout;

  @NonNull
  public final ProgressBar npoSearchLoadingSpinner;

  @NonNull
  public final TextView npoSearchLoadingText;

  @NonNull
  public final Button organizationFilterButton;

  /**
   * Holds a nested binding rather than a View; the input's child views are reached through this
   * object's own fields.
   */
  @NonNull
  public final CommunityRewardsSearchViewBinding organizationSearchInput;

  @NonNull
  public final TextView organizationSearchResultCount;

  @NonNull
  public final TextView sortByRelevanceText;

  /**
   * Private: only bind creates instances, and it does so after every lookup, including the nested
   * binding, has succeeded.
   */
  private CommunityRewardsOrgSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull KdsMessage communityRewardsApiErrorMessage,
      @NonNull CardView findOrganizationSearchHeader, @NonNull RecyclerView npoRecyclerview,
      @NonNull TextView npoSearchEmptyListText, @NonNull LinearLayout npoSearchLoadingLayout,
      @NonNull ProgressBar npoSearchLoadingSpinner, @NonNull TextView npoSearchLoadingText,
      @NonNull Button organizationFilterButton,
      @NonNull CommunityRewardsSearchViewBinding organizationSearchInput,
      @NonNull TextView organizationSearchResultCount, @NonNull TextView sortByRelevanceText) {
    this.rootView = rootView;
    this.communityRewardsApiErrorMessage = communityRewardsApiErrorMessage;
    this.findOrganizationSearchHeader = findOrganizationSearchHeader;
    this.npoRecyclerview = npoRecyclerview;
    this.npoSearchEmptyListText = npoSearchEmptyListText;
    this.npoSearchLoadingLayout = npoSearchLoadingLayout;
    this.npoSearchLoadingSpinner = npoSearchLoadingSpinner;
    this.npoSearchLoadingText = npoSearchLoadingText;
    this.organizationFilterButton = organizationFilterButton;
    this.organizationSearchInput = organizationSearchInput;
    this.organizationSearchResultCount = organizationSearchResultCount;
    this.sortByRelevanceText = sortByRelevanceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRewardsOrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRewardsOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root,
    // while addView below does the attaching.
    View root = inflater.inflate(R.layout.community_rewards_org_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRewardsOrgSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was missing.
    int id;
    // Every lookup sets id before calling findViewById, so a break always leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.community_rewards_api_error_message;
      KdsMessage communityRewardsApiErrorMessage = (KdsMessage) rootView.findViewById(id);
      if (communityRewardsApiErrorMessage == null) {
        break missingId;
      }

      id = R.id.find_organization_search_header;
      CardView findOrganizationSearchHeader = (CardView) rootView.findViewById(id);
      if (findOrganizationSearchHeader == null) {
        break missingId;
      }

      // Ids are checked in this fixed order. For example, if npo_recyclerview is missing, the
      // break skips the remaining eight lookups and the nested bind.
      id = R.id.npo_recyclerview;
      RecyclerView npoRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (npoRecyclerview == null) {
        break missingId;
      }

      id = R.id.npo_search_empty_list_text;
      TextView npoSearchEmptyListText = (TextView) rootView.findViewById(id);
      if (npoSearchEmptyListText == null) {
        break missingId;
      }

      id = R.id.npo_search_loading_layout;
      LinearLayout npoSearchLoadingLayout = (LinearLayout) rootView.findViewById(id);
      if (npoSearchLoadingLayout == null) {
        break missingId;
      }

      id = R.id.npo_search_loading_spinner;
      ProgressBar npoSearchLoadingSpinner = (ProgressBar) rootView.findViewById(id);
      if (npoSearchLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.npo_search_loading_text;
      TextView npoSearchLoadingText = (TextView) rootView.findViewById(id);
      if (npoSearchLoadingText == null) {
        break missingId;
      }

      id = R.id.organization_filter_button;
      Button organizationFilterButton = (Button) rootView.findViewById(id);
      if (organizationFilterButton == null) {
        break missingId;
      }

      id = R.id.organization_search_input;
      // Fetched as a plain View because it is only handed to the nested binding, not stored in a
      // field.
      View organizationSearchInput = rootView.findViewById(id);
      if (organizationSearchInput == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups here, after the null check above. Any exception from
      // that call propagates directly, and the ids below it are never checked.
      CommunityRewardsSearchViewBinding binding_organizationSearchInput = CommunityRewardsSearchViewBinding.bind(organizationSearchInput);

      // id is reassigned before this lookup, so a failure from here on reports this id and not
      // organization_search_input.
      id = R.id.organization_search_result_count;
      TextView organizationSearchResultCount = (TextView) rootView.findViewById(id);
      if (organizationSearchResultCount == null) {
        break missingId;
      }

      id = R.id.sort_by_relevance_text;
      TextView sortByRelevanceText = (TextView) rootView.findViewById(id);
      if (sortByRelevanceText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; getRoot() later returns this same
      // object with that type.
      return new CommunityRewardsOrgSearchBinding((RelativeLayout) rootView,
          communityRewardsApiErrorMessage, findOrganizationSearchHeader, npoRecyclerview,
          npoSearchEmptyListText, npoSearchLoadingLayout, npoSearchLoadingSpinner,
          npoSearchLoadingText, organizationFilterButton, binding_organizationSearchInput,
          organizationSearchResultCount, sortByRelevanceText);
    }
    // Reached only by a break. The message carries the full package:id/entry name of whichever id
    // was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
