/*
 * Binds an inflated product search toolbar layout to typed fields: the search icon, the scan icon
 * and a ProductSearchBarView, with the root ConstraintLayout serving as the search container.
 * Construction happens only inside bind, reached directly or through either inflate method. bind
 * throws rather than returning a partly filled binding when a child is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.search.ProductSearchBarView;

public final class ToolbarProductSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView searchScan;

  @NonNull
  public final ProductSearchBarView searchView;

  private ToolbarProductSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView searchImage,
      @NonNull ImageView searchScan, @NonNull ProductSearchBarView searchView) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchImage = searchImage;
    this.searchScan = searchScan;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is added afterwards, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_product_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProductSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup, so it is the same object
      // getRoot() returns; a root of another type throws ClassCastException before any id is
      // checked.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.searchScan;
      ImageView searchScan = rootView.findViewById(id);
      if (searchScan == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.searchView;
      // The generic findViewById casts its result to ProductSearchBarView, so a view of another
      // class under this id would throw ClassCastException rather than reach the null check.
      ProductSearchBarView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new ToolbarProductSearchViewBinding((ConstraintLayout) rootView, searchContainer,
          searchImage, searchScan, searchView);
    }
    // Lookups run searchImage, searchScan, then searchView, so the message names the first of
    // these that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
