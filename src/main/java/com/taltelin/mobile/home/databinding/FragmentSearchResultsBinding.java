/*
 * Binds the views of the search results layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up each required view by ID, binds the nested header row
 * through SearchResultsListHeaderBinding, and builds the binding only when every lookup succeeds.
 * A lookup that finds nothing stops the search and throws with that ID's resource name. A layout
 * missing any of these views therefore fails when it is bound rather than on first use of a field.
 */
package com.taltelin.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for fragment_search_results.xml, the product search results: the header
 * row, the related tags, the result list, the no-results state and the loading spinner.
 */
public final class FragmentSearchResultsBinding implements ViewBinding {
  /**
   * The layout's top-level FrameLayout, returned by getRoot; bind casts the passed view to it, so
   * the root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding of the included header row rather than a plain view, so the row's own views are
   * reached through its fields.
   */
  @NonNull
  public final SearchResultsListHeaderBinding listItemsHeader;

  @NonNull
  public final FrameLayout relatedTagsContainer;

  @NonNull
  public final LinearLayout searchResults;

  @NonNull
  public final Button searchResultsClearFilters;

  @NonNull
  public final TextView searchResultsEmptyMessage;

  @NonNull
  public final LinearLayout searchResultsEmptyState;

  @NonNull
  public final ProgressBar searchResultsProgress;

  @NonNull
  public final RecyclerView searchResultsView;

  private FragmentSearchResultsBinding(@NonNull FrameLayout rootView,
      @NonNull SearchResultsListHeaderBinding listItemsHeader,
      @NonNull FrameLayout relatedTagsContainer, @NonNull LinearLayout searchResults,
      @NonNull Button searchResultsClearFilters, @NonNull TextView searchResultsEmptyMessage,
      @NonNull LinearLayout searchResultsEmptyState, @NonNull ProgressBar searchResultsProgress,
      @NonNull RecyclerView searchResultsView) {
    this.rootView = rootView;
    this.listItemsHeader = listItemsHeader;
    this.relatedTagsContainer = relatedTagsContainer;
    this.searchResults = searchResults;
    this.searchResultsClearFilters = searchResultsClearFilters;
    this.searchResultsEmptyMessage = searchResultsEmptyMessage;
    this.searchResultsEmptyState = searchResultsEmptyState;
    this.searchResultsProgress = searchResultsProgress;
    this.searchResultsView = searchResultsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and only added afterwards, so bind receives the same
    // view whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id is assigned before every lookup, so after a break it still holds the ID that failed; for
    // example, if search_results_progress is absent, the message names it and search_results_view
    // is never looked up.
    missingId: {
      id = R.id.list_items_header;
      View listItemsHeader = rootView.findViewById(id);
      if (listItemsHeader == null) {
        break missingId;
      }
      // The header's own bind runs at once and throws on any view missing inside the header,
      // before the remaining views here are checked.
      SearchResultsListHeaderBinding binding_listItemsHeader =
          SearchResultsListHeaderBinding.bind(listItemsHeader);

      id = R.id.related_tags_container;
      FrameLayout relatedTagsContainer = rootView.findViewById(id);
      if (relatedTagsContainer == null) {
        break missingId;
      }

      id = R.id.search_results;
      LinearLayout searchResults = rootView.findViewById(id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_results_clear_filters;
      Button searchResultsClearFilters = rootView.findViewById(id);
      if (searchResultsClearFilters == null) {
        break missingId;
      }

      id = R.id.search_results_empty_message;
      TextView searchResultsEmptyMessage = rootView.findViewById(id);
      if (searchResultsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.search_results_empty_state;
      LinearLayout searchResultsEmptyState = rootView.findViewById(id);
      if (searchResultsEmptyState == null) {
        break missingId;
      }

      id = R.id.search_results_progress;
      ProgressBar searchResultsProgress = rootView.findViewById(id);
      if (searchResultsProgress == null) {
        break missingId;
      }

      id = R.id.search_results_view;
      RecyclerView searchResultsView = rootView.findViewById(id);
      if (searchResultsView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentSearchResultsBinding((FrameLayout) rootView, binding_listItemsHeader,
          relatedTagsContainer, searchResults, searchResultsClearFilters,
          searchResultsEmptyMessage, searchResultsEmptyState, searchResultsProgress,
          searchResultsView);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
