/*
 * Binds a card layout holding two buttons and a border view and offers typed references to them.
 * inflate builds the view tree and delegates to bind, which finds each child by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CheckoutItemFalloutProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button itemFalloutAddToListButton;

  @NonNull
  public final Button itemFalloutFindNewItemButton;

  @NonNull
  public final View productBorder;

  private CheckoutItemFalloutProductViewBinding(@NonNull CardView rootView,
      @NonNull Button itemFalloutAddToListButton, @NonNull Button itemFalloutFindNewItemButton,
      @NonNull View productBorder) {
    this.rootView = rootView;
    this.itemFalloutAddToListButton = itemFalloutAddToListButton;
    this.itemFalloutFindNewItemButton = itemFalloutFindNewItemButton;
    this.productBorder = productBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemFalloutProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutItemFalloutProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflation, so the returned binding
    // always wraps the card itself; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.checkout_item_fallout_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemFalloutProductViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order; if both buttons were absent, only
    // item_fallout_add_to_list_button would be reported, because the block is left at the first
    // null.
    missingId: {
      id = com.bakersplus.mobile.R.id.item_fallout_add_to_list_button;
      Button itemFalloutAddToListButton = rootView.findViewById(com.bakersplus.mobile.R.id.item_fallout_add_to_list_button);
      if (itemFalloutAddToListButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.item_fallout_find_new_item_button;
      Button itemFalloutFindNewItemButton = rootView.findViewById(com.bakersplus.mobile.R.id.item_fallout_find_new_item_button);
      if (itemFalloutFindNewItemButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_border;
      View productBorder = rootView.findViewById(com.bakersplus.mobile.R.id.product_border);
      if (productBorder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type raises
      // ClassCastException here, after all three lookups have succeeded.
      return new CheckoutItemFalloutProductViewBinding((CardView) rootView,
          itemFalloutAddToListButton, itemFalloutFindNewItemButton, productBorder);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
