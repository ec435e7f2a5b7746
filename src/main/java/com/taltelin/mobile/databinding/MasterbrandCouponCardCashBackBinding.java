/*
 * Binds the cash-back coupon card layout, a CardView root, to typed final fields for its child
 * views and two nested sub-layout bindings. inflate creates the view tree and passes it to bind,
 * or a caller passes an existing tree to bind directly. bind checks each required id in turn and
 * either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id it could not find.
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

public final class MasterbrandCouponCardCashBackBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object stored in couponCard, since bind uses the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CouponActionsView couponActions;

  /**
   * Never looked up by id, because bind casts the root view into this field.
   */
  @NonNull
  public final CardView couponCard;

  @NonNull
  public final ConstraintLayout couponCardCl;

  /**
   * Holds the result of MasterbrandCouponCardCoreBinding.bind on the coupon_card_core child,
   * giving access to the views of that included layout.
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
   * Result of CouponCardQualifyingProductsBinding.bind on the coupon_shop_all_items_container
   * child.
   */
  @NonNull
  public final CouponCardQualifyingProductsBinding couponShopAllItemsContainer;

  @NonNull
  public final LinearLayout featuredLl;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private MasterbrandCouponCardCashBackBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier1, @NonNull CouponActionsView couponActions,
      @NonNull CardView couponCard, @NonNull ConstraintLayout couponCardCl,
      @NonNull MasterbrandCouponCardCoreBinding couponCardCore, @NonNull ImageView couponImage,
      @NonNull CouponMessagesView couponMessages,
      @NonNull ProductAvailabilityView couponModalities,
      @NonNull TextView couponNoQualifyingProducts,
      @NonNull CouponCardQualifyingProductsBinding couponShopAllItemsContainer,
      @NonNull LinearLayout featuredLl) {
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
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterbrandCouponCardCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so a parent is required in that
   * case.
   */
  @NonNull
  public static MasterbrandCouponCardCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card root instead of the parent. The
    // parent is still used to build the root's layout params, and attaching happens in the next
    // step if requested.
    View root = inflater.inflate(R.layout.masterbrand_coupon_card_cash_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. The root must be a CardView, and each listed id
   * must resolve to a view of the cast type.
   */
  @NonNull
  public static MasterbrandCouponCardCashBackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Checks run top to bottom, and only the first missing view is reported. With barrier1 present
    // and coupon_actions absent, id holds the coupon_actions id when the break fires.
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

      // rootView needs no null check because it is a non-null parameter. The cast fails with
      // ClassCastException for a non-card root.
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
      // A child missing inside the core layout makes this nested call throw with that inner id.
      // Views later in this block are then never looked up.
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
      // Fails the same way for a view missing inside the qualifying-products container.
      CouponCardQualifyingProductsBinding binding_couponShopAllItemsContainer = CouponCardQualifyingProductsBinding.bind(couponShopAllItemsContainer);

      id = com.bakersplus.mobile.R.id.featured_ll;
      LinearLayout featuredLl = (LinearLayout) rootView.findViewById(id);
      if (featuredLl == null) {
        break missingId;
      }

      // Every local here is non-null at this point, which is what lets the fields be declared
      // @NonNull.
      return new MasterbrandCouponCardCashBackBinding((CardView) rootView, barrier1, couponActions,
          couponCard, couponCardCl, binding_couponCardCore, couponImage, couponMessages,
          couponModalities, couponNoQualifyingProducts, binding_couponShopAllItemsContainer,
          featuredLl);
    }
    // Converts the numeric id left in id into a readable package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
