/*
 * Binds the shopping_list_cart_detail layout, a ConstraintLayout holding a Button, three TextViews
 * and a Guideline, to public final fields. inflate creates the tree and defers to bind. bind can
 * also take a view found inside another layout, as ShoppingListTabsBinding does with its
 * cart_details child. All five children are required, and the first one missing, in field order,
 * ends bind with a NullPointerException naming its id.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;

public final class ShoppingListCartDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView addedAllToCart;

  @NonNull
  public final TextView bottomBarCartSummary;

  @NonNull
  public final TextView bottomBarCartSummaryItems;

  @NonNull
  public final Guideline horizontalGuideline;

  private ShoppingListCartDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToCartButton, @NonNull TextView addedAllToCart,
      @NonNull TextView bottomBarCartSummary, @NonNull TextView bottomBarCartSummaryItems,
      @NonNull Guideline horizontalGuideline) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addedAllToCart = addedAllToCart;
    this.bottomBarCartSummary = bottomBarCartSummary;
    this.bottomBarCartSummaryItems = bottomBarCartSummaryItems;
    this.horizontalGuideline = horizontalGuideline;
  }

  /**
   * Returns the ConstraintLayout cast from the view given to bind, which is also the view callers
   * add to a parent when they do not attach during inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id chooses the tree; parent only supplies layout params for the root, since
    // attach is false here.
    View root = inflater.inflate(R.layout.shopping_list_cart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListCartDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_to_cart_button;
      Button addToCartButton = rootView.findViewById(id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.added_all_to_cart;
      TextView addedAllToCart = rootView.findViewById(id);
      if (addedAllToCart == null) {
        break missingId;
      }

      id = R.id.bottom_bar_cart_summary;
      TextView bottomBarCartSummary = rootView.findViewById(id);
      if (bottomBarCartSummary == null) {
        break missingId;
      }

      id = R.id.bottom_bar_cart_summary_items;
      TextView bottomBarCartSummaryItems = rootView.findViewById(id);
      if (bottomBarCartSummaryItems == null) {
        break missingId;
      }

      // Guideline is an ordinary View subclass, so it is found by findViewById and is required
      // just like the visible children.
      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException here rather than as a missing-view error.
      return new ShoppingListCartDetailBinding((ConstraintLayout) rootView, addToCartButton,
          addedAllToCart, bottomBarCartSummary, bottomBarCartSummaryItems, horizontalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
