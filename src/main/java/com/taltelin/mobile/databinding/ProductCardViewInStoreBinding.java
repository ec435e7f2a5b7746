/*
 * Binds product_card_view_in_store, which exposes only its CardView root. The inflate overloads
 * create the view and bind wraps it without looking up any children.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

import java.util.Objects;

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
    // A null argument throws NullPointerException with the message rootView. There are no required
    // children, so no missing-view error can occur.
    Objects.requireNonNull(rootView, "rootView");

    // Any CardView is accepted; other view types fail the cast with ClassCastException.
    return new ProductCardViewInStoreBinding((CardView) rootView);
  }
}
