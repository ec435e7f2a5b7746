/*
 * Gives typed access to the search view and search icon inside an inflated toolbar search layout
 * whose root ConstraintLayout doubles as the search container. Callers either inflate through one
 * of the two inflate methods, both of which end in bind, or call bind directly on a view they
 * already hold. bind finds each required child once and throws if either is absent, so a returned
 * binding has every field set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding class for toolbar_common_search_view
 */
public final class ToolbarCommonSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView couponSearchSearchView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchImage;

  private ToolbarCommonSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView couponSearchSearchView, @NonNull ConstraintLayout searchContainer,
      @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.couponSearchSearchView = couponSearchSearchView;
    this.searchContainer = searchContainer;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses the parent for layout params; adding
    // happens on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_common_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still
    // holding the id that was searched for.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_search_search_view;
      SearchView couponSearchSearchView = rootView.findViewById(id);
      if (couponSearchSearchView == null) {
        break missingId;
      }

      // No lookup is needed for the container: it is the root cast to ConstraintLayout, so
      // searchContainer and getRoot() return the same view.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      return new ToolbarCommonSearchViewBinding((ConstraintLayout) rootView, couponSearchSearchView,
          searchContainer, searchImage);
    }
    // Only reached via break; the id is mapped to its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
