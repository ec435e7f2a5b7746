/*
 * Binds a search card layout with a CardView root containing a ConstraintLayout container, two
 * image views and a ProductSearchBarView. inflate creates the tree from the card layout and calls
 * bind. bind resolves the four children by id in order and returns them with the root, or throws
 * at the first missing id using its resource name. Callers reach the search widgets through the
 * public final fields and the card through getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.search.ProductSearchBarView;

@SuppressWarnings("PMD.DataClass")
public final class ToolbarCardSearchViewBinding implements ViewBinding {
  /**
   * This is not found by id; bind casts the view it is given, so the layout root must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView searchScan;

  /**
   * This is a custom view type; a view of another class under this id makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ProductSearchBarView searchView;

  /**
   * Private, so only bind builds instances, after all four children are found.
   */
  private ToolbarCardSearchViewBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCardSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCardSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_card_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCardSearchViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The order is container, image, scan icon, search bar; the first null result ends the
      // block, so later ids are never looked up.
      id = R.id.searchContainer;
      ConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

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
      ProductSearchBarView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a non-CardView root would
      // fail.
      return new ToolbarCardSearchViewBinding((CardView) rootView, searchContainer, searchImage,
          searchScan, searchView);
    }
    // id is the last value assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
