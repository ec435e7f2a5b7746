/*
 * Holds typed references to the organization-type filter layout: an apply button, a title, a
 * recycler list, and a loading group made of a layout, a spinner and a text. Both inflate
 * overloads build the layout and pass its root to bind. Bind looks up each child by id and throws
 * on the first one it cannot find, so a returned object never holds a null field. Callers read the
 * public fields instead of repeating findViewById calls.
 */
package com.taltelin.mobile.communityrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.communityrewards.R;

public final class CommunityRewardsOrgTypeFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyOrgFilterBtn;

  @NonNull
  public final TextView orgFilterByTitle;

  @NonNull
  public final RecyclerView orgFilterRecyclerView;

  @NonNull
  public final LinearLayout orgTypesLoadingLayout;

  @NonNull
  public final ProgressBar orgTypesLoadingSpinner;

  @NonNull
  public final TextView orgTypesLoadingText;

  private CommunityRewardsOrgTypeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyOrgFilterBtn, @NonNull TextView orgFilterByTitle,
      @NonNull RecyclerView orgFilterRecyclerView, @NonNull LinearLayout orgTypesLoadingLayout,
      @NonNull ProgressBar orgTypesLoadingSpinner, @NonNull TextView orgTypesLoadingText) {
    this.rootView = rootView;
    this.applyOrgFilterBtn = applyOrgFilterBtn;
    this.orgFilterByTitle = orgFilterByTitle;
    this.orgFilterRecyclerView = orgFilterRecyclerView;
    this.orgTypesLoadingLayout = orgTypesLoadingLayout;
    this.orgTypesLoadingSpinner = orgTypesLoadingSpinner;
    this.orgTypesLoadingText = orgTypesLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRewardsOrgTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRewardsOrgTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, because
    // inflating with attach set to true would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.community_rewards_org_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRewardsOrgTypeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the error names the earliest
    // one; for example, apply_org_filter_btn is reported before org_filter_by_title.
    missingId: {
      id = R.id.apply_org_filter_btn;
      Button applyOrgFilterBtn = rootView.findViewById(id);
      if (applyOrgFilterBtn == null) {
        break missingId;
      }

      id = R.id.org_filter_by_title;
      TextView orgFilterByTitle = rootView.findViewById(id);
      if (orgFilterByTitle == null) {
        break missingId;
      }

      id = R.id.org_filter_recyclerView;
      RecyclerView orgFilterRecyclerView = rootView.findViewById(id);
      if (orgFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.org_types_loading_layout;
      LinearLayout orgTypesLoadingLayout = rootView.findViewById(id);
      if (orgTypesLoadingLayout == null) {
        break missingId;
      }

      id = R.id.org_types_loading_spinner;
      ProgressBar orgTypesLoadingSpinner = rootView.findViewById(id);
      if (orgTypesLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.org_types_loading_text;
      TextView orgTypesLoadingText = rootView.findViewById(id);
      if (orgTypesLoadingText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CommunityRewardsOrgTypeFilterBinding((ConstraintLayout) rootView,
          applyOrgFilterBtn, orgFilterByTitle, orgFilterRecyclerView, orgTypesLoadingLayout,
          orgTypesLoadingSpinner, orgTypesLoadingText);
    }
    // Converts the numeric id to its full resource name, in the form package:id/entry, so the
    // exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
