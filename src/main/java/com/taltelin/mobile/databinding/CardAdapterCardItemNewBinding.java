/*
 * Holds the views of a payment card row: a FrameLayout root with container, text, image,
 * radio-button and KdsMessage children. bind checks thirteen children in a fixed order and stops
 * at the first missing one, throwing a NullPointerException that names it. Only a complete set
 * reaches the private constructor. The inflate overloads create the layout and pass its root to
 * bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class CardAdapterCardItemNewBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardDataContainer;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView expired;

  @NonNull
  public final KdsMessage kdsAchUnavailableMessage;

  @NonNull
  public final LinearLayout paymentCardInfoContainer;

  @NonNull
  public final TextView paymentCardLastFour;

  @NonNull
  public final ImageView paymentCardLogo;

  @NonNull
  public final ImageView paymentCardMore;

  @NonNull
  public final TextView paymentCardName;

  @NonNull
  public final TextView paymentCardNoBillingAddress;

  @NonNull
  public final ImageView paymentCardPreferred;

  @NonNull
  public final LinearLayout paymentCardTextContainer;

  @NonNull
  public final RadioButton paymentRadioButton;

  /**
   * Takes the root plus all thirteen children in the order bind finds them; it is private so that
   * no instance exists with an unchecked field.
   */
  private CardAdapterCardItemNewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardDataContainer, @NonNull TextView expirationDate,
      @NonNull TextView expired, @NonNull KdsMessage kdsAchUnavailableMessage,
      @NonNull LinearLayout paymentCardInfoContainer, @NonNull TextView paymentCardLastFour,
      @NonNull ImageView paymentCardLogo, @NonNull ImageView paymentCardMore,
      @NonNull TextView paymentCardName, @NonNull TextView paymentCardNoBillingAddress,
      @NonNull ImageView paymentCardPreferred, @NonNull LinearLayout paymentCardTextContainer,
      @NonNull RadioButton paymentRadioButton) {
    this.rootView = rootView;
    this.cardDataContainer = cardDataContainer;
    this.expirationDate = expirationDate;
    this.expired = expired;
    this.kdsAchUnavailableMessage = kdsAchUnavailableMessage;
    this.paymentCardInfoContainer = paymentCardInfoContainer;
    this.paymentCardLastFour = paymentCardLastFour;
    this.paymentCardLogo = paymentCardLogo;
    this.paymentCardMore = paymentCardMore;
    this.paymentCardName = paymentCardName;
    this.paymentCardNoBillingAddress = paymentCardNoBillingAddress;
    this.paymentCardPreferred = paymentCardPreferred;
    this.paymentCardTextContainer = paymentCardTextContainer;
    this.paymentRadioButton = paymentRadioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdapterCardItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAdapterCardItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachment is always false in this call; the
    // optional addView below performs the actual attach, and throws on a null parent.
    View root = inflater.inflate(R.layout.card_adapter_card_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdapterCardItemNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so a break leaves it naming the missing child
    // for the message below.
    int id;
    // Every lookup follows the same pattern: set id, find the view, break out on null. Reaching
    // the return means none of the thirteen were null.
    missingId: {
      id = com.bakersplus.mobile.R.id.card_data_container;
      ConstraintLayout cardDataContainer = rootView.findViewById(id);
      if (cardDataContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.expiration_date;
      TextView expirationDate = rootView.findViewById(id);
      if (expirationDate == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.expired;
      TextView expired = rootView.findViewById(id);
      if (expired == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kds_ach_unavailable_message;
      // The type of each lookup comes from the variable it is assigned to; if a view with this id
      // has another class, the assignment throws ClassCastException instead of breaking out of the
      // block.
      KdsMessage kdsAchUnavailableMessage = rootView.findViewById(id);
      if (kdsAchUnavailableMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_info_container;
      LinearLayout paymentCardInfoContainer = rootView.findViewById(id);
      if (paymentCardInfoContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_last_four;
      TextView paymentCardLastFour = rootView.findViewById(id);
      if (paymentCardLastFour == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_logo;
      ImageView paymentCardLogo = rootView.findViewById(id);
      if (paymentCardLogo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_more;
      ImageView paymentCardMore = rootView.findViewById(id);
      if (paymentCardMore == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_name;
      TextView paymentCardName = rootView.findViewById(id);
      if (paymentCardName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_no_billing_address;
      TextView paymentCardNoBillingAddress = rootView.findViewById(id);
      if (paymentCardNoBillingAddress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_preferred;
      ImageView paymentCardPreferred = rootView.findViewById(id);
      if (paymentCardPreferred == null) {
        break missingId;
      }

      id = R.id.payment_card_text_container;
      LinearLayout paymentCardTextContainer = rootView.findViewById(id);
      if (paymentCardTextContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_radio_button;
      RadioButton paymentRadioButton = rootView.findViewById(id);
      if (paymentRadioButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have succeeded.
      return new CardAdapterCardItemNewBinding((FrameLayout) rootView, cardDataContainer,
          expirationDate, expired, kdsAchUnavailableMessage, paymentCardInfoContainer,
          paymentCardLastFour, paymentCardLogo, paymentCardMore, paymentCardName,
          paymentCardNoBillingAddress, paymentCardPreferred, paymentCardTextContainer,
          paymentRadioButton);
    }
    // Resolves the leftover id to its resource name so the exception states which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
