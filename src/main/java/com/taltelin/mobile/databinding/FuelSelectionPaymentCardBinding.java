/*
 * Holds typed references to the views of the fuel_selection_payment_card layout, whose root is a
 * CardView, plus two nested bindings for the add-card row and the payment row. Both inflate
 * overloads end in bind, which also accepts a root that is already inflated. bind finds each
 * required child by id and builds the instance only when every lookup succeeds. A missing child
 * stops binding with a NullPointerException that names the first absent id, so the layout and this
 * class must keep the same ids and view types.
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

import com.taltelin.mobile.R;

public final class FuelSelectionPaymentCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FuelSelectionPaymentAddCardItemBinding addCardItem;

  @NonNull
  public final LinearLayout fuelPaymentContainer;

  @NonNull
  public final TextView fuelPaymentHeader;

  @NonNull
  public final View fuelPaymentHeaderRuler;

  @NonNull
  public final ProgressBar fuelPaymentProgressBar;

  /**
   * This is the same CardView object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final CardView fuelSelectionPaymentCard;

  /**
   * Wraps the payment_item child, and that binding's bind casts the child to ConstraintLayout, so
   * the layout must give payment_item that type.
   */
  @NonNull
  public final FuelSelectionPaymentPaymentItemBinding paymentItem;

  private FuelSelectionPaymentCardBinding(@NonNull CardView rootView,
      @NonNull FuelSelectionPaymentAddCardItemBinding addCardItem,
      @NonNull LinearLayout fuelPaymentContainer, @NonNull TextView fuelPaymentHeader,
      @NonNull View fuelPaymentHeaderRuler, @NonNull ProgressBar fuelPaymentProgressBar,
      @NonNull CardView fuelSelectionPaymentCard,
      @NonNull FuelSelectionPaymentPaymentItemBinding paymentItem) {
    this.rootView = rootView;
    this.addCardItem = addCardItem;
    this.fuelPaymentContainer = fuelPaymentContainer;
    this.fuelPaymentHeader = fuelPaymentHeader;
    this.fuelPaymentHeaderRuler = fuelPaymentHeaderRuler;
    this.fuelPaymentProgressBar = fuelPaymentProgressBar;
    this.fuelSelectionPaymentCard = fuelSelectionPaymentCard;
    this.paymentItem = paymentItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSelectionPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSelectionPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // done separately below. With attachToParent true, parent must be non-null because it is
    // dereferenced there.
    View root = inflater.inflate(R.layout.fuel_selection_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSelectionPaymentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw with
    // id still set to that lookup's id.
    missingId: {
      View addCardItem;
      id = R.id.add_card_item;
      addCardItem = rootView.findViewById(R.id.add_card_item);
      if (addCardItem == null) {
        break missingId;
      }
      FuelSelectionPaymentAddCardItemBinding binding_addCardItem = FuelSelectionPaymentAddCardItemBinding.bind(addCardItem);

      id = R.id.fuel_payment_container;
      LinearLayout fuelPaymentContainer = rootView.findViewById(R.id.fuel_payment_container);
      if (fuelPaymentContainer == null) {
        break missingId;
      }

      id = R.id.fuel_payment_header;
      TextView fuelPaymentHeader = rootView.findViewById(R.id.fuel_payment_header);
      if (fuelPaymentHeader == null) {
        break missingId;
      }

      id = R.id.fuel_payment_header_ruler;
      View fuelPaymentHeaderRuler = rootView.findViewById(R.id.fuel_payment_header_ruler);
      if (fuelPaymentHeaderRuler == null) {
        break missingId;
      }

      id = R.id.fuel_payment_progress_bar;
      ProgressBar fuelPaymentProgressBar = rootView.findViewById(R.id.fuel_payment_progress_bar);
      if (fuelPaymentProgressBar == null) {
        break missingId;
      }

      // This cast assigns no id. If the root is not a CardView it throws ClassCastException
      // instead of the named error.
      CardView fuelSelectionPaymentCard = (CardView) rootView;

      id = R.id.payment_item;
      View paymentItem = rootView.findViewById(R.id.payment_item);
      if (paymentItem == null) {
        break missingId;
      }
      // If a view is missing inside the payment row, the nested bind throws first and names that
      // inner id, not payment_item.
      FuelSelectionPaymentPaymentItemBinding binding_paymentItem = FuelSelectionPaymentPaymentItemBinding.bind(paymentItem);

      return new FuelSelectionPaymentCardBinding((CardView) rootView, binding_addCardItem,
          fuelPaymentContainer, fuelPaymentHeader, fuelPaymentHeaderRuler, fuelPaymentProgressBar,
          fuelSelectionPaymentCard, binding_paymentItem);
    }
    // Example: if fuel_payment_header and payment_item are both absent, the header is checked
    // first, so the message names it and payment_item is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
