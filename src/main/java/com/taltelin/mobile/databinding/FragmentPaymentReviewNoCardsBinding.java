/*
 * Binds a layout rooted in a LinearLayout that holds a required button and image view, exposing
 * both as fields. The one-argument inflate delegates with no parent; the three-argument form
 * inflates, optionally attaches, then calls bind, which throws naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPaymentReviewNoCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentEditButton;

  @NonNull
  public final ImageView paymentEditButtonLogo;

  private FragmentPaymentReviewNoCardsBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentEditButton, @NonNull ImageView paymentEditButtonLogo) {
    this.rootView = rootView;
    this.paymentEditButton = paymentEditButton;
    this.paymentEditButtonLogo = paymentEditButtonLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReviewNoCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_review_no_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReviewNoCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run button first, then logo, so when both are missing the button's id is the one
    // reported.
    missingId: {
      id = com.bakersplus.mobile.R.id.payment_edit_button;
      Button paymentEditButton = rootView.findViewById(id);
      if (paymentEditButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_edit_button_logo;
      ImageView paymentEditButtonLogo = rootView.findViewById(id);
      if (paymentEditButtonLogo == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentPaymentReviewNoCardsBinding((LinearLayout) rootView, paymentEditButton,
          paymentEditButtonLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
