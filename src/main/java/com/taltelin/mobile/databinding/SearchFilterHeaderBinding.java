/*
 * Looks up the three child views of a search_filter_header tree by id and hands them, with the
 * LinearLayout root, to a binding whose fields are fixed at construction. Every inflate overload
 * ends in bind, so a layout lacking any of the three views fails at inflation rather than on first
 * use.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for search_filter_header.xml, the header row of an expandable search filter
 * section: the section title, the applied filters and the expand/collapse arrow.
 */
public final class SearchFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterHeaderAppliedFilters;

  @NonNull
  public final ImageView filterHeaderArrow;

  @NonNull
  public final TextView filterHeaderTitle;

  private SearchFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterHeaderAppliedFilters, @NonNull ImageView filterHeaderArrow,
      @NonNull TextView filterHeaderTitle) {
    this.rootView = rootView;
    this.filterHeaderAppliedFilters = filterHeaderAppliedFilters;
    this.filterHeaderArrow = filterHeaderArrow;
    this.filterHeaderTitle = filterHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; the view is added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // Each failed lookup jumps past the constructor to the throw, with id still holding the
    // resource id of the missing view. Lookups run in field order, so if the applied filters text
    // and the arrow are both missing, only filter_header_applied_filters is reported.
    missingId: {
      id = R.id.filter_header_applied_filters;
      TextView filterHeaderAppliedFilters = rootView.findViewById(id);
      if (filterHeaderAppliedFilters == null) {
        break missingId;
      }

      id = R.id.filter_header_arrow;
      ImageView filterHeaderArrow = rootView.findViewById(id);
      if (filterHeaderArrow == null) {
        break missingId;
      }

      id = R.id.filter_header_title;
      TextView filterHeaderTitle = rootView.findViewById(id);
      if (filterHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root cast fails if the layout root
      // is not a LinearLayout.
      return new SearchFilterHeaderBinding((LinearLayout) rootView, filterHeaderAppliedFilters,
          filterHeaderArrow, filterHeaderTitle);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
