/*
 * Binds a coupon card layout with a CardView root to typed final fields for its child views and
 * two nested sub-layout bindings. Callers inflate it through inflate, which delegates to bind, or
 * hand an existing tree straight to bind. bind resolves each required id in turn, reuses the root
 * as the card field, and builds the nested bindings from their container views. It returns a
 * complete instance or throws a NullPointerException naming the first id that is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.coupon.common.view.CouponActionsView;
import com.taltelin.mobile.coupon.common.view.CouponMessagesView;

public final class MasterbrandPdpCouponCardBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as couponCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CouponActionsView couponActions;

  /**
   * Assigned from the root itself by cast in bind, not found by id.
   */
  @NonNull
  public final CardView couponCard;

  /**
   * Built by MasterbrandCouponCardCoreBinding.bind from the coupon_card_core child. A missing view
   * inside that child is reported by that nested call.
   */
  @NonNull
  public final MasterbrandCouponCardCoreBinding couponCardCore;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final CouponMessagesView couponMessages;

  @NonNull
  public final ProductAvailabilityView couponModalities;

  @NonNull
  public final TextView couponNoQualifyingProducts;

  /**
   * Built by CouponCardQualifyingProductsBinding.bind from the coupon_shop_all_items_container
   * child.
   */
  @NonNull
  public final CouponCardQualifyingProductsBinding couponShopAllItemsContainer;

  @NonNull
  public final LinearLayout featuredLl;

  @NonNull
  public final TextView specialOfferText;

  /**
   * Private, so every instance comes from bind with its arguments already null-checked.
   */
  private MasterbrandPdpCouponCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier1,
      @NonNull CouponActionsView couponActions, @NonNull CardView couponCard,
      @NonNull MasterbrandCouponCardCoreBinding couponCardCore, @NonNull ImageView couponImage,
      @NonNull CouponMessagesView couponMessages,
      @NonNull ProductAvailabilityView couponModalities,
      @NonNull TextView couponNoQualifyingProducts,
      @NonNull CouponCardQualifyingProductsBinding couponShopAllItemsContainer,
      @NonNull LinearLayout featuredLl, @NonNull TextView specialOfferText) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.couponActions = couponActions;
    this.couponCard = couponCard;
    this.couponCardCore = couponCardCore;
    this.couponImage = couponImage;
    this.couponMessages = couponMessages;
    this.couponModalities = couponModalities;
    this.couponNoQualifyingProducts = couponNoQualifyingProducts;
    this.couponShopAllItemsContainer = couponShopAllItemsContainer;
    this.featuredLl = featuredLl;
    this.specialOfferText = specialOfferText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterbrandPdpCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since addView is called on parent
   * otherwise.
   */
  @NonNull
  public static MasterbrandPdpCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the card root and not the parent. A given parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.masterbrand_pdp_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a CardView carrying this layout's ids, or bind throws
   * ClassCastException or a missing-view exception.
   */
  @NonNull
  public static MasterbrandPdpCouponCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Each failed lookup breaks with id still set to the id just tried. For example, if
    // featured_ll is absent, every lookup up to coupon_shop_all_items_container succeeds and the
    // exception names featured_ll.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = (Barrier) rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_actions;
      CouponActionsView couponActions = (CouponActionsView) rootView.findViewById(id);
      if (couponActions == null) {
        break missingId;
      }

      // No null check is needed because rootView is the non-null parameter. The cast fails for a
      // root of another type.
      CardView couponCard = (CardView) rootView;

      id = R.id.coupon_card_core;
      View couponCardCore = rootView.findViewById(id);
      if (couponCardCore == null) {
        break missingId;
      }
      // This call throws on its own if the core layout lacks any of its views, so later lookups
      // here do not run.
      MasterbrandCouponCardCoreBinding binding_couponCardCore = MasterbrandCouponCardCoreBinding.bind(couponCardCore);

      id = com.bakersplus.mobile.R.id.coupon_image;
      ImageView couponImage = (ImageView) rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_messages;
      CouponMessagesView couponMessages = (CouponMessagesView) rootView.findViewById(id);
      if (couponMessages == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_modalities;
      ProductAvailabilityView couponModalities = (ProductAvailabilityView) rootView.findViewById(id);
      if (couponModalities == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_no_qualifying_products;
      TextView couponNoQualifyingProducts = (TextView) rootView.findViewById(id);
      if (couponNoQualifyingProducts == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_shop_all_items_container;
      View couponShopAllItemsContainer = rootView.findViewById(id);
      if (couponShopAllItemsContainer == null) {
        break missingId;
      }
      // Fails likewise for a view missing inside the qualifying-products container.
      CouponCardQualifyingProductsBinding binding_couponShopAllItemsContainer = CouponCardQualifyingProductsBinding.bind(couponShopAllItemsContainer);

      id = com.bakersplus.mobile.R.id.featured_ll;
      LinearLayout featuredLl = (LinearLayout) rootView.findViewById(id);
      if (featuredLl == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_offer_text;
      TextView specialOfferText = (TextView) rootView.findViewById(id);
      if (specialOfferText == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view.
      return new MasterbrandPdpCouponCardBinding((CardView) rootView, barrier1, couponActions,
          couponCard, binding_couponCardCore, couponImage, couponMessages, couponModalities,
          couponNoQualifyingProducts, binding_couponShopAllItemsContainer, featuredLl,
          specialOfferText);
    }
    // getResourceName converts the numeric id into a package:type/entry string, so the message
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
