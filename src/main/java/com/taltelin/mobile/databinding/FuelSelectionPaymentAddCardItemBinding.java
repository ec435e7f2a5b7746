/*
 * Wraps the fuel_selection_payment_add_card_item layout. Its root ConstraintLayout is exposed both
 * through getRoot and as fuelPaymentAddCardContainer, and two child views are found by id. bind
 * checks add_card_text, then card_icon, and throws a NullPointerException naming whichever is
 * absent first. The inflate overloads just build the tree and delegate to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FuelSelectionPaymentAddCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCardText;

  @NonNull
  public final ImageView cardIcon;

  /**
   * The same object as rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout fuelPaymentAddCardContainer;

  private FuelSelectionPaymentAddCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCardText, @NonNull ImageView cardIcon,
      @NonNull ConstraintLayout fuelPaymentAddCardContainer) {
    this.rootView = rootView;
    this.addCardText = addCardText;
    this.cardIcon = cardIcon;
    this.fuelPaymentAddCardContainer = fuelPaymentAddCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSelectionPaymentAddCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSelectionPaymentAddCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fuel_selection_payment_add_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSelectionPaymentAddCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_card_text;
      TextView addCardText = rootView.findViewById(id);
      if (addCardText == null) {
        break missingId;
      }

      // If add_card_text was found but this lookup fails, id holds card_icon at the break and the
      // message names it.
      id = R.id.card_icon;
      ImageView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once both children exist.
      ConstraintLayout fuelPaymentAddCardContainer = (ConstraintLayout) rootView;

      return new FuelSelectionPaymentAddCardItemBinding((ConstraintLayout) rootView, addCardText,
          cardIcon, fuelPaymentAddCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
