/*
 * Binds the coupon_card_qualifying_products layout, a ConstraintLayout with a RecyclerView of
 * qualifying products and a view-all text. CouponCardBinding and CouponCardCashBackBinding call
 * bind on the view they find under coupon_shop_all_items_container. The layout can also be
 * inflated alone. bind looks up the recycler, then the text, and builds the object only when both
 * exist.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponCardQualifyingProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponQualifyingProductsRecycler;

  @NonNull
  public final TextView viewAllQualifyingProducts;

  /**
   * Private; bind calls it only after both children have been found, so neither field is null.
   */
  private CouponCardQualifyingProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponQualifyingProductsRecycler,
      @NonNull TextView viewAllQualifyingProducts) {
    this.rootView = rootView;
    this.couponQualifyingProductsRecycler = couponQualifyingProductsRecycler;
    this.viewAllQualifyingProducts = viewAllQualifyingProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardQualifyingProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCardQualifyingProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument limits parent to supplying layout params. The following addView attaches
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_card_qualifying_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardQualifyingProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // id keeps the last id tried, so a break reports that view; e.g. a missing recycler is named
    // even if the text is missing too.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_qualifying_products_recycler;
      RecyclerView couponQualifyingProductsRecycler = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_qualifying_products_recycler);
      if (couponQualifyingProductsRecycler == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.view_all_qualifying_products;
      TextView viewAllQualifyingProducts = rootView.findViewById(com.bakersplus.mobile.R.id.view_all_qualifying_products);
      if (viewAllQualifyingProducts == null) {
        break missingId;
      }

      // The container's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CouponCardQualifyingProductsBinding((ConstraintLayout) rootView,
          couponQualifyingProductsRecycler, viewAllQualifyingProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When called from a card binding, this exception propagates through that card's bind
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
