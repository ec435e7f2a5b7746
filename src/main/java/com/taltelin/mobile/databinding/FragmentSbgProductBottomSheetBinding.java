/*
 * Binds the product bottom-sheet layout to typed view fields. inflate turns the layout resource
 * into a view tree, and bind walks that tree once, looking up each required child by ID and
 * casting it to its expected class. Every field is final and is set only by the private
 * constructor, so a binding exists only after bind has found all 24 looked-up children. The first
 * absent child aborts binding with a NullPointerException that names its resource. The root
 * CoordinatorLayout is held twice, as rootView for getRoot and as sbgProductBottomSheetHallow, so
 * both refer to the same instance.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponView;

public final class FragmentSbgProductBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemQuantityInBag;

  @NonNull
  public final LinearLayout priceAndInBag;

  @NonNull
  public final KdsMessage sbgExceptionAlertMessage;

  @NonNull
  public final Barrier sbgImageBarrier;

  @NonNull
  public final ProgressBar sbgImagePb;

  @NonNull
  public final KdsStatefulButton sbgProduceAddToCartButton;

  @NonNull
  public final KdsStatefulButton sbgProduceWeighNow;

  @NonNull
  public final KdsStatefulButton sbgProductAddToCartButton;

  @NonNull
  public final ConstraintLayout sbgProductBottomSheet;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field is always identical
   * to getRoot().
   */
  @NonNull
  public final CoordinatorLayout sbgProductBottomSheetHallow;

  @NonNull
  public final ImageButton sbgProductClose;

  @NonNull
  public final ConstraintLayout sbgProductContentLayout;

  @NonNull
  public final ProductCardCouponView sbgProductCouponView;

  @NonNull
  public final ImageView sbgProductImage;

  @NonNull
  public final ConstraintLayout sbgProductInfoContainer;

  @NonNull
  public final KdsPrice sbgProductKdsPrice;

  @NonNull
  public final TextView sbgProductName;

  @NonNull
  public final KdsStepper sbgProductStepper;

  @NonNull
  public final ConstraintLayout sbgProductStepperContainer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The constructor
   * just stores the references and does no checks of its own.
   */
  private FragmentSbgProductBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline guideline, @NonNull TextView itemQuantityInBag,
      @NonNull LinearLayout priceAndInBag, @NonNull KdsMessage sbgExceptionAlertMessage,
      @NonNull Barrier sbgImageBarrier, @NonNull ProgressBar sbgImagePb,
      @NonNull KdsStatefulButton sbgProduceAddToCartButton,
      @NonNull KdsStatefulButton sbgProduceWeighNow,
      @NonNull KdsStatefulButton sbgProductAddToCartButton,
      @NonNull ConstraintLayout sbgProductBottomSheet,
      @NonNull CoordinatorLayout sbgProductBottomSheetHallow,
      @NonNull ImageButton sbgProductClose, @NonNull ConstraintLayout sbgProductContentLayout,
      @NonNull ProductCardCouponView sbgProductCouponView, @NonNull ImageView sbgProductImage,
      @NonNull ConstraintLayout sbgProductInfoContainer, @NonNull KdsPrice sbgProductKdsPrice,
      @NonNull TextView sbgProductName, @NonNull KdsStepper sbgProductStepper,
      @NonNull ConstraintLayout sbgProductStepperContainer, @NonNull Guideline startGuideline,
      @NonNull Barrier topBarrier, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.guideline = guideline;
    this.itemQuantityInBag = itemQuantityInBag;
    this.priceAndInBag = priceAndInBag;
    this.sbgExceptionAlertMessage = sbgExceptionAlertMessage;
    this.sbgImageBarrier = sbgImageBarrier;
    this.sbgImagePb = sbgImagePb;
    this.sbgProduceAddToCartButton = sbgProduceAddToCartButton;
    this.sbgProduceWeighNow = sbgProduceWeighNow;
    this.sbgProductAddToCartButton = sbgProductAddToCartButton;
    this.sbgProductBottomSheet = sbgProductBottomSheet;
    this.sbgProductBottomSheetHallow = sbgProductBottomSheetHallow;
    this.sbgProductClose = sbgProductClose;
    this.sbgProductContentLayout = sbgProductContentLayout;
    this.sbgProductCouponView = sbgProductCouponView;
    this.sbgProductImage = sbgProductImage;
    this.sbgProductInfoContainer = sbgProductInfoContainer;
    this.sbgProductKdsPrice = sbgProductKdsPrice;
    this.sbgProductName = sbgProductName;
    this.sbgProductStepper = sbgProductStepper;
    this.sbgProductStepperContainer = sbgProductStepperContainer;
    this.startGuideline = startGuideline;
    this.topBarrier = topBarrier;
    this.topGuideline = topGuideline;
  }

  /**
   * The CoordinatorLayout return type narrows the View declared by ViewBinding, so callers need no
   * cast to use coordinator features.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentSbgProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here whatever the flag says, so inflate returns the layout root
    // rather than the parent. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_sbg_product_bottom_sheet, parent, false);
    // Attaching is done by hand, so when attachToParent is true parent must be non-null, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a lookup then fails, the view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a CoordinatorLayout whose subtree
   * holds every ID below; otherwise a cast throws ClassCastException or a NullPointerException is
   * raised.
   */
  @NonNull
  public static FragmentSbgProductBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, skipping the
    // return, with id still holding the ID that was not found. For example, if bottom_guideline
    // and end_guideline resolve but guideline does not, id equals the guideline ID when control
    // reaches getResourceName.
    missingId: {
      id = R.id.bottom_guideline;
      // findViewById searches rootView and all its descendants, so nested children are found. A
      // view of the wrong class is not reported as missing; the cast throws ClassCastException
      // instead.
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.item_quantity_in_bag;
      TextView itemQuantityInBag = (TextView) rootView.findViewById(id);
      if (itemQuantityInBag == null) {
        break missingId;
      }

      id = R.id.price_and_in_bag;
      LinearLayout priceAndInBag = (LinearLayout) rootView.findViewById(id);
      if (priceAndInBag == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_exception_alert_message;
      KdsMessage sbgExceptionAlertMessage = (KdsMessage) rootView.findViewById(id);
      if (sbgExceptionAlertMessage == null) {
        break missingId;
      }

      id = R.id.sbg_image_barrier;
      Barrier sbgImageBarrier = (Barrier) rootView.findViewById(id);
      if (sbgImageBarrier == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_image_pb;
      ProgressBar sbgImagePb = (ProgressBar) rootView.findViewById(id);
      if (sbgImagePb == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_produce_add_to_cart_button;
      KdsStatefulButton sbgProduceAddToCartButton = (KdsStatefulButton) rootView.findViewById(id);
      if (sbgProduceAddToCartButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_produce_weigh_now;
      KdsStatefulButton sbgProduceWeighNow = (KdsStatefulButton) rootView.findViewById(id);
      if (sbgProduceWeighNow == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_add_to_cart_button;
      KdsStatefulButton sbgProductAddToCartButton = (KdsStatefulButton) rootView.findViewById(id);
      if (sbgProductAddToCartButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_bottom_sheet;
      ConstraintLayout sbgProductBottomSheet = (ConstraintLayout) rootView.findViewById(id);
      if (sbgProductBottomSheet == null) {
        break missingId;
      }

      // The root itself fills this field, so it gets no lookup and no null check, and id keeps the
      // previous lookup's value.
      CoordinatorLayout sbgProductBottomSheetHallow = (CoordinatorLayout) rootView;

      id = com.bakersplus.mobile.R.id.sbg_product_close;
      ImageButton sbgProductClose = (ImageButton) rootView.findViewById(id);
      if (sbgProductClose == null) {
        break missingId;
      }

      id = R.id.sbg_product_content_layout;
      ConstraintLayout sbgProductContentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sbgProductContentLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_coupon_view;
      ProductCardCouponView sbgProductCouponView = (ProductCardCouponView) rootView.findViewById(id);
      if (sbgProductCouponView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_image;
      ImageView sbgProductImage = (ImageView) rootView.findViewById(id);
      if (sbgProductImage == null) {
        break missingId;
      }

      id = R.id.sbg_product_info_container;
      ConstraintLayout sbgProductInfoContainer = (ConstraintLayout) rootView.findViewById(id);
      if (sbgProductInfoContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_kds_price;
      KdsPrice sbgProductKdsPrice = (KdsPrice) rootView.findViewById(id);
      if (sbgProductKdsPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_name;
      TextView sbgProductName = (TextView) rootView.findViewById(id);
      if (sbgProductName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_stepper;
      KdsStepper sbgProductStepper = (KdsStepper) rootView.findViewById(id);
      if (sbgProductStepper == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_stepper_container;
      ConstraintLayout sbgProductStepperContainer = (ConstraintLayout) rootView.findViewById(id);
      if (sbgProductStepperContainer == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = (Barrier) rootView.findViewById(id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast again here for the rootView
      // field.
      return new FragmentSbgProductBottomSheetBinding((CoordinatorLayout) rootView, bottomGuideline,
          endGuideline, guideline, itemQuantityInBag, priceAndInBag, sbgExceptionAlertMessage,
          sbgImageBarrier, sbgImagePb, sbgProduceAddToCartButton, sbgProduceWeighNow,
          sbgProductAddToCartButton, sbgProductBottomSheet, sbgProductBottomSheetHallow,
          sbgProductClose, sbgProductContentLayout, sbgProductCouponView, sbgProductImage,
          sbgProductInfoContainer, sbgProductKdsPrice, sbgProductName, sbgProductStepper,
          sbgProductStepperContainer, startGuideline, topBarrier, topGuideline);
    }
    // Runs only after a break. getResourceName turns the last attempted id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
