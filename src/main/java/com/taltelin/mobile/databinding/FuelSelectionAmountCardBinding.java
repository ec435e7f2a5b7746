/*
 * Wraps the fuel_selection_amount_card layout, rooted at a CardView, which is exposed both through
 * getRoot and as fuelSelectionChooseAmountCard, plus four children found by id. The inflate
 * overloads build the tree and call bind. bind checks each child in turn and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding through the
 * private constructor, so no field of an instance is null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTagGroup;
import com.taltelin.mobile.R;

public final class FuelSelectionAmountCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout fuelPaymentAmountContainer;

  @NonNull
  public final ProgressBar fuelPaymentAmountProgress;

  /**
   * Typed as the design-library class, so the element under this id must be that class or a
   * subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final KdsTagGroup fuelPaymentAmountTagGroup;

  /**
   * The same object as the root, obtained by a cast rather than an id lookup.
   */
  @NonNull
  public final CardView fuelSelectionChooseAmountCard;

  @NonNull
  public final TextView fuelSelectionChooseAmountText;

  private FuelSelectionAmountCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout fuelPaymentAmountContainer,
      @NonNull ProgressBar fuelPaymentAmountProgress,
      @NonNull KdsTagGroup fuelPaymentAmountTagGroup,
      @NonNull CardView fuelSelectionChooseAmountCard,
      @NonNull TextView fuelSelectionChooseAmountText) {
    this.rootView = rootView;
    this.fuelPaymentAmountContainer = fuelPaymentAmountContainer;
    this.fuelPaymentAmountProgress = fuelPaymentAmountProgress;
    this.fuelPaymentAmountTagGroup = fuelPaymentAmountTagGroup;
    this.fuelSelectionChooseAmountCard = fuelSelectionChooseAmountCard;
    this.fuelSelectionChooseAmountText = fuelSelectionChooseAmountText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSelectionAmountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSelectionAmountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fuel_selection_amount_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSelectionAmountCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id on the missing view. For example,
      // if the container and progress bar are found but the tag group is not, id holds
      // fuel_payment_amount_tag_group and the text lookup is skipped.
      id = R.id.fuel_payment_amount_container;
      LinearLayout fuelPaymentAmountContainer = rootView.findViewById(id);
      if (fuelPaymentAmountContainer == null) {
        break missingId;
      }

      id = R.id.fuel_payment_amount_progress;
      ProgressBar fuelPaymentAmountProgress = rootView.findViewById(id);
      if (fuelPaymentAmountProgress == null) {
        break missingId;
      }

      id = R.id.fuel_payment_amount_tag_group;
      KdsTagGroup fuelPaymentAmountTagGroup = rootView.findViewById(id);
      if (fuelPaymentAmountTagGroup == null) {
        break missingId;
      }

      // This cast sits between lookups and does not touch id. A non-CardView root throws
      // ClassCastException only after the first three children have been found.
      CardView fuelSelectionChooseAmountCard = (CardView) rootView;

      id = R.id.fuel_selection_choose_amount_text;
      TextView fuelSelectionChooseAmountText = rootView.findViewById(id);
      if (fuelSelectionChooseAmountText == null) {
        break missingId;
      }

      return new FuelSelectionAmountCardBinding((CardView) rootView, fuelPaymentAmountContainer,
          fuelPaymentAmountProgress, fuelPaymentAmountTagGroup, fuelSelectionChooseAmountCard,
          fuelSelectionChooseAmountText);
    }
    // Reached only through a break; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
