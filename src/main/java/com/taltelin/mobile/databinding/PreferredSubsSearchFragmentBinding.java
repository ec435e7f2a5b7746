/*
 * Inflates or wraps the preferred substitutions search layout and hands back its message, text
 * labels, loading indicator, results list and divider as typed fields. Both inflate overloads
 * funnel into bind, which resolves all seven children by ID in declaration order and throws on the
 * first one missing. The private constructor is only reached when every lookup succeeded, so every
 * public field is non-null once a binding exists. The root must be a ConstraintLayout for the
 * final cast to hold.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class PreferredSubsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A design-system message component, found by its camel-case ID like the other children.
   */
  @NonNull
  public final KdsMessage kdsMessage;

  @NonNull
  public final TextView preferredSubResultsByTextView;

  @NonNull
  public final TextView preferredSubSearchEmptyView;

  /**
   * A design-system circular loading indicator from the same component library as kdsMessage.
   */
  @NonNull
  public final KdsLoadingIndicatorCircular preferredSubSearchLoadingView;

  /**
   * The list view for results; its adapter and layout manager are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView preferredSubSearchResults;

  @NonNull
  public final TextView preferredSubSortTextView;

  /**
   * Typed as a plain View, so any widget with this ID passes the lookup.
   */
  @NonNull
  public final View preferredSubsDividerTop;

  private PreferredSubsSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage kdsMessage, @NonNull TextView preferredSubResultsByTextView,
      @NonNull TextView preferredSubSearchEmptyView,
      @NonNull KdsLoadingIndicatorCircular preferredSubSearchLoadingView,
      @NonNull RecyclerView preferredSubSearchResults,
      @NonNull TextView preferredSubSortTextView, @NonNull View preferredSubsDividerTop) {
    this.rootView = rootView;
    this.kdsMessage = kdsMessage;
    this.preferredSubResultsByTextView = preferredSubResultsByTextView;
    this.preferredSubSearchEmptyView = preferredSubSearchEmptyView;
    this.preferredSubSearchLoadingView = preferredSubSearchLoadingView;
    this.preferredSubSearchResults = preferredSubSearchResults;
    this.preferredSubSortTextView = preferredSubSortTextView;
    this.preferredSubsDividerTop = preferredSubsDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's XML layout params have no container to resolve against and
   * the view stays unattached.
   */
  @NonNull
  public static PreferredSubsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the layout root is returned to bind; inflating
    // with attach set to true would return the parent.
    View root = inflater.inflate(R.layout.preferred_subs_search_fragment, parent, false);
    // A null parent combined with a true flag throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // Each child is required. A missing one sets id and breaks out of the block, so later children
    // are not checked; for example, if both the empty view and the results list were absent, only
    // the empty view's ID would be reported.
    missingId: {
      KdsMessage kdsMessage = rootView.findViewById(R.id.kdsMessage);
      if (kdsMessage == null) {
        id = R.id.kdsMessage;
        break missingId;
      }

      TextView preferredSubResultsByTextView = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_sub_results_by_text_view);
      if (preferredSubResultsByTextView == null) {
        id = com.bakersplus.mobile.R.id.preferred_sub_results_by_text_view;
        break missingId;
      }

      TextView preferredSubSearchEmptyView = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_sub_search_empty_view);
      if (preferredSubSearchEmptyView == null) {
        id = com.bakersplus.mobile.R.id.preferred_sub_search_empty_view;
        break missingId;
      }

      // The generic findViewById infers KdsLoadingIndicatorCircular from the assignment; a view of
      // another type under this ID would throw ClassCastException here rather than be reported as
      // missing.
      KdsLoadingIndicatorCircular preferredSubSearchLoadingView = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_sub_search_loading_view);
      if (preferredSubSearchLoadingView == null) {
        id = com.bakersplus.mobile.R.id.preferred_sub_search_loading_view;
        break missingId;
      }

      RecyclerView preferredSubSearchResults = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_sub_search_results);
      if (preferredSubSearchResults == null) {
        id = com.bakersplus.mobile.R.id.preferred_sub_search_results;
        break missingId;
      }

      TextView preferredSubSortTextView = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_sub_sort_text_view);
      if (preferredSubSortTextView == null) {
        id = com.bakersplus.mobile.R.id.preferred_sub_sort_text_view;
        break missingId;
      }

      View preferredSubsDividerTop = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_subs_divider_top);
      if (preferredSubsDividerTop == null) {
        id = com.bakersplus.mobile.R.id.preferred_subs_divider_top;
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails with
      // ClassCastException.
      return new PreferredSubsSearchFragmentBinding((ConstraintLayout) rootView, kdsMessage,
          preferredSubResultsByTextView, preferredSubSearchEmptyView,
          preferredSubSearchLoadingView, preferredSubSearchResults, preferredSubSortTextView,
          preferredSubsDividerTop);
    }
    // The numeric ID becomes a name such as package:id/preferred_sub_search_results for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
