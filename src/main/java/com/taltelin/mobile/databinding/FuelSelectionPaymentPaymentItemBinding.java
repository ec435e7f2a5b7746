/*
 * Holds typed references to the views of the fuel_selection_payment_payment_item layout, whose
 * root is a ConstraintLayout. It can inflate that layout itself or bind a root that is already in
 * a view tree, and the payment card binding uses the second path for its payment_item child. bind
 * checks the required ids one at a time and throws a NullPointerException naming the first one
 * that is absent. The root's type is not checked by id; a wrong type fails with a
 * ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class FuelSelectionPaymentPaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout cardDataContainer;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView expired;

  @NonNull
  public final LinearLayout paymentCardInfoContainer;

  @NonNull
  public final TextView paymentCardLastFour;

  @NonNull
  public final ImageView paymentCardLogo;

  @NonNull
  public final TextView paymentCardName;

  @NonNull
  public final TextView paymentCardNoBillingAddress;

  @NonNull
  public final ImageView paymentCardPreferred;

  @NonNull
  public final LinearLayout paymentCardTextContainer;

  /**
   * Its type comes from the design components package. The result of the lookup is cast on
   * assignment, so a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final KdsMessage paymentNotAcceptedMessage;

  private FuelSelectionPaymentPaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardDataContainer, @NonNull TextView expirationDate,
      @NonNull TextView expired, @NonNull LinearLayout paymentCardInfoContainer,
      @NonNull TextView paymentCardLastFour, @NonNull ImageView paymentCardLogo,
      @NonNull TextView paymentCardName, @NonNull TextView paymentCardNoBillingAddress,
      @NonNull ImageView paymentCardPreferred, @NonNull LinearLayout paymentCardTextContainer,
      @NonNull KdsMessage paymentNotAcceptedMessage) {
    this.rootView = rootView;
    this.cardDataContainer = cardDataContainer;
    this.expirationDate = expirationDate;
    this.expired = expired;
    this.paymentCardInfoContainer = paymentCardInfoContainer;
    this.paymentCardLastFour = paymentCardLastFour;
    this.paymentCardLogo = paymentCardLogo;
    this.paymentCardName = paymentCardName;
    this.paymentCardNoBillingAddress = paymentCardNoBillingAddress;
    this.paymentCardPreferred = paymentCardPreferred;
    this.paymentCardTextContainer = paymentCardTextContainer;
    this.paymentNotAcceptedMessage = paymentNotAcceptedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSelectionPaymentPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSelectionPaymentPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_selection_payment_payment_item, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so a view that then fails binding is already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSelectionPaymentPaymentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block early by break is the only way to reach the throw. The normal path always
    // returns from inside the block.
    missingId: {
      // No lookup is needed because this view is the root itself. The cast runs before any id is
      // assigned, so a root of the wrong type never reaches the named error.
      ConstraintLayout cardDataContainer = (ConstraintLayout) rootView;

      id = R.id.expiration_date;
      // findViewById searches the root and all of its descendants, so each id must be unique
      // within this row or only one match is returned.
      TextView expirationDate = rootView.findViewById(R.id.expiration_date);
      if (expirationDate == null) {
        break missingId;
      }

      // The order of the checks decides what is reported. If both expiration_date and expired are
      // missing, only expiration_date is named.
      id = R.id.expired;
      TextView expired = rootView.findViewById(R.id.expired);
      if (expired == null) {
        break missingId;
      }

      id = R.id.payment_card_info_container;
      LinearLayout paymentCardInfoContainer = rootView.findViewById(R.id.payment_card_info_container);
      if (paymentCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.payment_card_last_four;
      TextView paymentCardLastFour = rootView.findViewById(R.id.payment_card_last_four);
      if (paymentCardLastFour == null) {
        break missingId;
      }

      id = R.id.payment_card_logo;
      ImageView paymentCardLogo = rootView.findViewById(R.id.payment_card_logo);
      if (paymentCardLogo == null) {
        break missingId;
      }

      id = R.id.payment_card_name;
      TextView paymentCardName = rootView.findViewById(R.id.payment_card_name);
      if (paymentCardName == null) {
        break missingId;
      }

      id = R.id.payment_card_no_billing_address;
      TextView paymentCardNoBillingAddress = rootView.findViewById(R.id.payment_card_no_billing_address);
      if (paymentCardNoBillingAddress == null) {
        break missingId;
      }

      id = R.id.payment_card_preferred;
      ImageView paymentCardPreferred = rootView.findViewById(R.id.payment_card_preferred);
      if (paymentCardPreferred == null) {
        break missingId;
      }

      id = R.id.payment_card_text_container;
      LinearLayout paymentCardTextContainer = rootView.findViewById(R.id.payment_card_text_container);
      if (paymentCardTextContainer == null) {
        break missingId;
      }

      id = R.id.payment_not_accepted_message;
      KdsMessage paymentNotAcceptedMessage = rootView.findViewById(R.id.payment_not_accepted_message);
      if (paymentNotAcceptedMessage == null) {
        break missingId;
      }

      return new FuelSelectionPaymentPaymentItemBinding((ConstraintLayout) rootView,
          cardDataContainer, expirationDate, expired, paymentCardInfoContainer,
          paymentCardLastFour, paymentCardLogo, paymentCardName, paymentCardNoBillingAddress,
          paymentCardPreferred, paymentCardTextContainer, paymentNotAcceptedMessage);
    }
    // getResourceName returns the qualified resource name, so a missing expired view yields a
    // message ending in id/expired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
