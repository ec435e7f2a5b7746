/*
 * Binds the three views of the search results header row. bind looks each one up by ID under the
 * given root and returns a binding only when all three are found; inflate builds the row first and
 * then binds it. FragmentSearchResultsBinding calls bind on the header view it finds, so a missing
 * view here fails the whole results binding.
 */
package com.taltelin.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for search_results_list_header.xml, the row above the search results: the
 * result count and the sort-and-filter button.
 */
public final class SearchResultsListHeaderBinding implements ViewBinding {
  /**
   * The row's top-level LinearLayout; bind casts the root to it, so binding a root of any other
   * type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterItems;

  @NonNull
  public final LinearLayout searchSortAndFilterContainer;

  @NonNull
  public final TextView titleHeading;

  private SearchResultsListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterItems, @NonNull LinearLayout searchSortAndFilterContainer,
      @NonNull TextView titleHeading) {
    this.rootView = rootView;
    this.filterItems = filterItems;
    this.searchSortAndFilterContainer = searchSortAndFilterContainer;
    this.titleHeading = titleHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, so the same root reaches bind
    // either way.
    View root = inflater.inflate(R.layout.search_results_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsListHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing ID in it for the message built
      // after the block.
      id = R.id.filter_items;
      TextView filterItems = rootView.findViewById(id);
      if (filterItems == null) {
        break missingId;
      }

      id = R.id.search_sort_and_filter_container;
      LinearLayout searchSortAndFilterContainer = rootView.findViewById(id);
      if (searchSortAndFilterContainer == null) {
        break missingId;
      }

      id = R.id.title_heading;
      TextView titleHeading = rootView.findViewById(id);
      if (titleHeading == null) {
        break missingId;
      }

      return new SearchResultsListHeaderBinding((LinearLayout) rootView, filterItems,
          searchSortAndFilterContainer, titleHeading);
    }
    // Runs only after a break; the thrown message carries the resource name of the first missing
    // view, in the order filter_items, search_sort_and_filter_container, title_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
