/*
 * Binds the in-store variant, R.layout.product_card_view_in_store, exposing only its CardView
 * root. inflate builds the tree and optionally attaches it, then bind checks the root and wraps
 * it. No child IDs are looked up, so a layout change inside the card cannot make binding fail.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.R;

public final class ProductCardViewInStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ProductCardViewInStoreBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardViewInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false yields parent-specific layout params without attaching.
   * If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ProductCardViewInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_view_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardViewInStoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductCardViewInStoreBinding((CardView) rootView);
  }
}
