/*
 * Wraps an inflated coupon card layout whose root is a CardView, giving callers typed final
 * references to its child views and to two nested sub-layout bindings. Both inflate methods end in
 * bind, and bind can also be handed an already inflated view. bind looks up each required view by
 * id in a fixed order and passes them to the private constructor. If any view is absent it throws
 * instead of returning a partial binding, so every public field of a returned instance is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.coupon.common.view.CouponActionsView;
import com.taltelin.mobile.coupon.common.view.CouponMessagesView;

public final class MasterbrandCouponCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to CardView, so binding a view of another type
   * fails with ClassCastException, not the missing-view exception.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CouponActionsView couponActions;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than
   * looking it up. Changes made through couponCard and through getRoot reach one view.
   */
  @NonNull
  public final CardView couponCard;

  @NonNull
  public final ConstraintLayout couponCardCl;

  /**
   * Built by calling MasterbrandCouponCardCoreBinding.bind on the view found under the
   * coupon_card_core id. Its fields reach the title, price and expiry views inside that
   * sub-layout.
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
   * Created with CouponCardQualifyingProductsBinding.bind on the view found under the
   * coupon_shop_all_items_container id.
   */
  @NonNull
  public final CouponCardQualifyingProductsBinding couponShopAllItemsContainer;

  @NonNull
  public final LinearLayout featuredLl;

  @NonNull
  public final TextView specialOfferText;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private MasterbrandCouponCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier1,
      @NonNull CouponActionsView couponActions, @NonNull CardView couponCard,
      @NonNull ConstraintLayout couponCardCl, @NonNull MasterbrandCouponCardCoreBinding couponCardCore,
      @NonNull ImageView couponImage, @NonNull CouponMessagesView couponMessages,
      @NonNull ProductAvailabilityView couponModalities,
      @NonNull TextView couponNoQualifyingProducts,
      @NonNull CouponCardQualifyingProductsBinding couponShopAllItemsContainer,
      @NonNull LinearLayout featuredLl, @NonNull TextView specialOfferText) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.couponActions = couponActions;
    this.couponCard = couponCard;
    this.couponCardCl = couponCardCl;
    this.couponCardCore = couponCardCore;
    this.couponImage = couponImage;
    this.couponMessages = couponMessages;
    this.couponModalities = couponModalities;
    this.couponNoQualifyingProducts = couponNoQualifyingProducts;
    this.couponShopAllItemsContainer = couponShopAllItemsContainer;
    this.featuredLl = featuredLl;
    this.specialOfferText = specialOfferText;
  }

  /**
   * Returns the outermost view, which is the one to add to a hierarchy or set as content.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static MasterbrandCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static MasterbrandCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. A given parent still supplies layout params for the root, but
    // attaching is done separately below. That keeps root as the card itself rather than the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.masterbrand_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all required views are found under rootView. The view must be a
   * CardView that contains this layout's ids.
   */
  @NonNull
  public static MasterbrandCouponCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // id always holds the id of the latest lookup, so the code after the block can name the view
    // that failed. For example, if coupon_image is absent, the checks from barrier1 through
    // coupon_card_core pass, id is left at the coupon_image id, and the exception names it.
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

      // The card is rootView itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if rootView is not a CardView.
      CardView couponCard = (CardView) rootView;

      id = com.bakersplus.mobile.R.id.coupon_card_cl;
      ConstraintLayout couponCardCl = (ConstraintLayout) rootView.findViewById(id);
      if (couponCardCl == null) {
        break missingId;
      }

      id = R.id.coupon_card_core;
      View couponCardCore = rootView.findViewById(id);
      if (couponCardCore == null) {
        break missingId;
      }
      // The nested bind runs its own id checks before the remaining views here are looked up, and
      // throws its own exception naming any view missing inside the core layout.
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
      // As with the core layout, a view missing inside this container makes the nested bind throw
      // with that inner id.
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

      // Reached only after every lookup above has succeeded.
      return new MasterbrandCouponCardBinding((CardView) rootView, barrier1, couponActions,
          couponCard, couponCardCl, binding_couponCardCore, couponImage, couponMessages,
          couponModalities, couponNoQualifyingProducts, binding_couponShopAllItemsContainer,
          featuredLl, specialOfferText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
