/*
 * Binds the coupon_card_cash_back layout: a CardView root with action and message views, an image,
 * a no-products text, and two included sub-layouts. Those sub-layouts are wrapped in
 * CouponCardCoreBinding and CouponCardQualifyingProductsBinding. The children and bind order match
 * CouponCardBinding, except that this layout has no featured label or special-offer text. bind
 * checks six lookups in order and builds the object only if all succeed, so every public field is
 * non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.coupon.common.view.CouponActionsView;
import com.taltelin.mobile.coupon.common.view.CouponMessagesView;

public final class CouponCardCashBackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CouponActionsView couponActions;

  /**
   * Holds the root itself under a public name; it is obtained by a cast, not a lookup.
   */
  @NonNull
  public final CardView couponCard;

  /**
   * A nested binding over the view with id coupon_card_core, built by that binding's own bind.
   */
  @NonNull
  public final CouponCardCoreBinding couponCardCore;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final CouponMessagesView couponMessages;

  @NonNull
  public final TextView couponNoQualifyingProducts;

  /**
   * A nested binding over the container with id coupon_shop_all_items_container.
   */
  @NonNull
  public final CouponCardQualifyingProductsBinding couponShopAllItemsContainer;

  /**
   * Only called from bind once all lookups and both nested binds have succeeded.
   */
  private CouponCardCashBackBinding(@NonNull CardView rootView,
      @NonNull CouponActionsView couponActions, @NonNull CardView couponCard,
      @NonNull CouponCardCoreBinding couponCardCore, @NonNull ImageView couponImage,
      @NonNull CouponMessagesView couponMessages,
      @NonNull TextView couponNoQualifyingProducts,
      @NonNull CouponCardQualifyingProductsBinding couponShopAllItemsContainer) {
    this.rootView = rootView;
    this.couponActions = couponActions;
    this.couponCard = couponCard;
    this.couponCardCore = couponCardCore;
    this.couponImage = couponImage;
    this.couponMessages = couponMessages;
    this.couponNoQualifyingProducts = couponNoQualifyingProducts;
    this.couponShopAllItemsContainer = couponShopAllItemsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCardCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent as a source of layout params only; addView does the attaching and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_card_cash_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardCashBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_actions;
      CouponActionsView couponActions = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_actions);
      if (couponActions == null) {
        break missingId;
      }

      // If the root is not a CardView this throws ClassCastException. id still holds
      // coupon_actions, but the error path is not reached.
      CardView couponCard = (CardView) rootView;

      id = R.id.coupon_card_core;
      // The included layout is located as a plain View before being bound on its own.
      View couponCardCore = rootView.findViewById(R.id.coupon_card_core);
      if (couponCardCore == null) {
        break missingId;
      }
      // A missing child inside the core layout makes this nested bind throw with its own inner id,
      // ending this method before the remaining lookups.
      CouponCardCoreBinding binding_couponCardCore = CouponCardCoreBinding.bind(couponCardCore);

      id = com.bakersplus.mobile.R.id.coupon_image;
      ImageView couponImage = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_image);
      if (couponImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_messages;
      CouponMessagesView couponMessages = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_messages);
      if (couponMessages == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_no_qualifying_products;
      TextView couponNoQualifyingProducts = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_no_qualifying_products);
      if (couponNoQualifyingProducts == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_shop_all_items_container;
      View couponShopAllItemsContainer = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_shop_all_items_container);
      if (couponShopAllItemsContainer == null) {
        break missingId;
      }
      // As above, a missing recycler or link text inside the container is reported by the nested
      // bind.
      CouponCardQualifyingProductsBinding binding_couponShopAllItemsContainer = CouponCardQualifyingProductsBinding.bind(couponShopAllItemsContainer);

      // couponCard and the cast rootView are the same object, passed twice to fill both fields.
      return new CouponCardCashBackBinding((CardView) rootView, couponActions, couponCard,
          binding_couponCardCore, couponImage, couponMessages, couponNoQualifyingProducts,
          binding_couponShopAllItemsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first failed lookup in order; e.g. with coupon_messages missing, the message names
    // coupon_messages even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
