/*
 * Binds the place-order layout, a LinearLayout root holding four FrameLayout children, to final
 * fields. bind looks up the four children in a fixed order and then builds the instance; a missing
 * child ends the lookups and throws with its resource name, so no field is ever null. The inflate
 * overloads inflate this layout and pass the result to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paymentReviewCheckoutAlertFragment;

  @NonNull
  public final FrameLayout placeOrderOrderReview;

  @NonNull
  public final FrameLayout placeOrderPaymentReview;

  @NonNull
  public final FrameLayout placeOrderPromos;

  private FragmentPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout paymentReviewCheckoutAlertFragment,
      @NonNull FrameLayout placeOrderOrderReview, @NonNull FrameLayout placeOrderPaymentReview,
      @NonNull FrameLayout placeOrderPromos) {
    this.rootView = rootView;
    this.paymentReviewCheckoutAlertFragment = paymentReviewCheckoutAlertFragment;
    this.placeOrderOrderReview = placeOrderOrderReview;
    this.placeOrderPaymentReview = placeOrderPaymentReview;
    this.placeOrderPromos = placeOrderPromos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // attributes yield no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView because inflate with attachToRoot true returns the parent
    // instead of the inflated root, and bind needs the root itself. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: the first null lookup breaks to the throw with id left on that child. For
    // example, a missing place_order_promos leaves id at its id after three lookups have passed.
    missingId: {
      id = com.bakersplus.mobile.R.id.payment_review_checkout_alert_fragment;
      FrameLayout paymentReviewCheckoutAlertFragment = (FrameLayout) rootView.findViewById(id);
      if (paymentReviewCheckoutAlertFragment == null) {
        break missingId;
      }

      id = R.id.place_order_order_review;
      FrameLayout placeOrderOrderReview = (FrameLayout) rootView.findViewById(id);
      if (placeOrderOrderReview == null) {
        break missingId;
      }

      id = R.id.place_order_payment_review;
      FrameLayout placeOrderPaymentReview = (FrameLayout) rootView.findViewById(id);
      if (placeOrderPaymentReview == null) {
        break missingId;
      }

      id = R.id.place_order_promos;
      FrameLayout placeOrderPromos = (FrameLayout) rootView.findViewById(id);
      if (placeOrderPromos == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException here
      // even though all four children were found.
      return new FragmentPlaceOrderBinding((LinearLayout) rootView,
          paymentReviewCheckoutAlertFragment, placeOrderOrderReview, placeOrderPaymentReview,
          placeOrderPromos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
