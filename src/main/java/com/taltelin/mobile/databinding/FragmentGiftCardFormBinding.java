/*
 * Holds typed references to the gift card form's views: a check-balance button and two
 * KdsGenericInput fields, one for the card number and one for the PIN, alongside the
 * ConstraintLayout root. Both inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind finds each child by ID and only then calls the private constructor, so
 * every instance has all three views set. A layout missing any of them makes bind throw a
 * NullPointerException naming the absent resource.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class FragmentGiftCardFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkBalanceButton;

  @NonNull
  public final KdsGenericInput giftCardNumberField;

  @NonNull
  public final KdsGenericInput giftCardPinField;

  private FragmentGiftCardFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkBalanceButton, @NonNull KdsGenericInput giftCardNumberField,
      @NonNull KdsGenericInput giftCardPinField) {
    this.rootView = rootView;
    this.checkBalanceButton = checkBalanceButton;
    this.giftCardNumberField = giftCardNumberField;
    this.giftCardPinField = giftCardPinField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the root gets layout parameters from parent without
    // being added to it; the addView below does the attaching, and with attachToParent true a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_gift_card_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the search, so breaking out on the first null leaves id
    // holding the missing view's ID; only that first absent view is reported.
    missingId: {
      id = com.bakersplus.mobile.R.id.check_balance_button;
      Button checkBalanceButton = rootView.findViewById(id);
      if (checkBalanceButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.gift_card_number_field;
      KdsGenericInput giftCardNumberField = rootView.findViewById(id);
      if (giftCardNumberField == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.gift_card_pin_field;
      KdsGenericInput giftCardPinField = rootView.findViewById(id);
      if (giftCardPinField == null) {
        break missingId;
      }

      return new FragmentGiftCardFormBinding((ConstraintLayout) rootView, checkBalanceButton,
          giftCardNumberField, giftCardPinField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
