/*
 * Binds the coupon_card layout, whose root is a CardView, exposing eight looked-up children plus
 * the root itself. Two children are included sub-layouts. bind wraps them in their own bindings,
 * CouponCardCoreBinding and CouponCardQualifyingProductsBinding, so callers reach nested views
 * through couponCardCore and couponShopAllItemsContainer. CouponActionsView and CouponMessagesView
 * are looked up like plain widgets. bind checks children in a fixed order and stops at the first
 * missing one, so a built instance has every field non-null.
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

public final class CouponCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CouponActionsView couponActions;

  /**
   * Refers to the same object as rootView, found by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView couponCard;

  /**
   * A nested binding, not a view; its getRoot returns the included view found under
   * coupon_card_core.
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
   * A nested binding whose root is the view with id coupon_shop_all_items_container.
   */
  @NonNull
  public final CouponCardQualifyingProductsBinding couponShopAllItemsContainer;

  @NonNull
  public final ImageView isFeaturedLabel;

  @NonNull
  public final TextView specialOfferText;

  /**
   * Private, so instances come only from bind, after all lookups and both nested binds have
   * succeeded.
   */
  private CouponCardBinding(@NonNull CardView rootView, @NonNull CouponActionsView couponActions,
      @NonNull CardView couponCard, @NonNull CouponCardCoreBinding couponCardCore,
      @NonNull ImageView couponImage, @NonNull CouponMessagesView couponMessages,
      @NonNull TextView couponNoQualifyingProducts,
      @NonNull CouponCardQualifyingProductsBinding couponShopAllItemsContainer,
      @NonNull ImageView isFeaturedLabel, @NonNull TextView specialOfferText) {
    this.rootView = rootView;
    this.couponActions = couponActions;
    this.couponCard = couponCard;
    this.couponCardCore = couponCardCore;
    this.couponImage = couponImage;
    this.couponMessages = couponMessages;
    this.couponNoQualifyingProducts = couponNoQualifyingProducts;
    this.couponShopAllItemsContainer = couponShopAllItemsContainer;
    this.isFeaturedLabel = isFeaturedLabel;
    this.specialOfferText = specialOfferText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that parent supplies only layout params. addView then attaches, and
    // it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_actions;
      CouponActionsView couponActions = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_actions);
      if (couponActions == null) {
        break missingId;
      }

      // No id is recorded for this step because nothing is searched. If the root is not a
      // CardView, ClassCastException is thrown before any later child is checked.
      CardView couponCard = (CardView) rootView;

      id = R.id.coupon_card_core;
      // The included layout is found as a plain View and then handed to its own binding.
      View couponCardCore = rootView.findViewById(R.id.coupon_card_core);
      if (couponCardCore == null) {
        break missingId;
      }
      // The nested bind does its own lookups. If one of its children is missing, its exception,
      // naming that inner id, leaves this method directly rather than through the missingId path
      // here.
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
      // As with the core section, a missing child inside this container is reported by the nested
      // bind, not by this method.
      CouponCardQualifyingProductsBinding binding_couponShopAllItemsContainer = CouponCardQualifyingProductsBinding.bind(couponShopAllItemsContainer);

      id = R.id.is_featured_label;
      ImageView isFeaturedLabel = rootView.findViewById(R.id.is_featured_label);
      if (isFeaturedLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_offer_text;
      TextView specialOfferText = rootView.findViewById(com.bakersplus.mobile.R.id.special_offer_text);
      if (specialOfferText == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held as couponCard.
      return new CouponCardBinding((CardView) rootView, couponActions, couponCard,
          binding_couponCardCore, couponImage, couponMessages, couponNoQualifyingProducts,
          binding_couponShopAllItemsContainer, isFeaturedLabel, specialOfferText);
    }
    // Reports the first missing id in lookup order; e.g. if both coupon_image and
    // special_offer_text are absent, only coupon_image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
