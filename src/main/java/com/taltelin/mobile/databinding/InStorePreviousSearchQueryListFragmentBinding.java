/*
 * Binds the views of the previous-search-query list layout so callers get typed references instead
 * of repeated lookups. Either inflate overload inflates the layout and hands the root to bind, and
 * bind can also be called alone on a root inflated elsewhere. Bind looks up the bottom view, the
 * empty-history text and the recycler view, then builds the holder with those final fields. A
 * lookup that finds nothing stops the chain and throws, so a returned binding has every field set.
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

import com.taltelin.mobile.R;

public final class InStorePreviousSearchQueryListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView noPreviousSearchHistory;

  @NonNull
  public final RecyclerView rvPreviousSearchQueries;

  private InStorePreviousSearchQueryListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TextView noPreviousSearchHistory,
      @NonNull RecyclerView rvPreviousSearchQueries) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.noPreviousSearchHistory = noPreviousSearchHistory;
    this.rvPreviousSearchQueries = rvPreviousSearchQueries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStorePreviousSearchQueryListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStorePreviousSearchQueryListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.in_store_previous_search_query_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStorePreviousSearchQueryListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first miss breaks out with its ID. For example, if
    // bottom_view is found but no_previous_search_history is not, id holds the latter and the
    // recycler lookup never runs.
    missingId: {
      View bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        id = R.id.bottom_view;
        break missingId;
      }

      TextView noPreviousSearchHistory = (TextView) rootView.findViewById(R.id.no_previous_search_history);
      if (noPreviousSearchHistory == null) {
        id = R.id.no_previous_search_history;
        break missingId;
      }

      RecyclerView rvPreviousSearchQueries = (RecyclerView) rootView.findViewById(com.bakersplus.mobile.R.id.rv_previous_search_queries);
      if (rvPreviousSearchQueries == null) {
        id = com.bakersplus.mobile.R.id.rv_previous_search_queries;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed. A layout whose
      // top view is another type fails here with a ClassCastException rather than the missing-view
      // error.
      return new InStorePreviousSearchQueryListFragmentBinding((ConstraintLayout) rootView, bottomView,
          noPreviousSearchHistory, rvPreviousSearchQueries);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
