/*
 * Holds direct references to the views of the order details card: the add-to-calendar button,
 * eight text views for the header, details, order number, total and pickup time, and the CardView
 * root. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * required child by id, stops at the first one it cannot find, and throws a NullPointerException
 * that names it. Otherwise it calls the private constructor once with every view. The root must be
 * a CardView, and that same card object is exposed both through getRoot and through
 * orderCompleteOrderInformationCard.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderCompleteOrderDetailsCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button orderCompleteAddToCalendarButton;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final CardView orderCompleteOrderInformationCard;

  @NonNull
  public final TextView orderCompleteOrderInformationHeader;

  @NonNull
  public final TextView orderCompleteOrderInformationOrderDetails;

  @NonNull
  public final TextView orderCompleteOrderInformationOrderNumber;

  @NonNull
  public final TextView orderCompleteOrderInformationOrderNumberText;

  @NonNull
  public final TextView orderCompleteOrderInformationOrderTotal;

  @NonNull
  public final TextView orderCompleteOrderInformationOrderTotalText;

  @NonNull
  public final TextView orderCompletePickupTimeHeader;

  @NonNull
  public final TextView orderCompletePickupTimeValue;

  private OrderCompleteOrderDetailsCardBinding(@NonNull CardView rootView,
      @NonNull Button orderCompleteAddToCalendarButton,
      @NonNull CardView orderCompleteOrderInformationCard,
      @NonNull TextView orderCompleteOrderInformationHeader,
      @NonNull TextView orderCompleteOrderInformationOrderDetails,
      @NonNull TextView orderCompleteOrderInformationOrderNumber,
      @NonNull TextView orderCompleteOrderInformationOrderNumberText,
      @NonNull TextView orderCompleteOrderInformationOrderTotal,
      @NonNull TextView orderCompleteOrderInformationOrderTotalText,
      @NonNull TextView orderCompletePickupTimeHeader,
      @NonNull TextView orderCompletePickupTimeValue) {
    this.rootView = rootView;
    this.orderCompleteAddToCalendarButton = orderCompleteAddToCalendarButton;
    this.orderCompleteOrderInformationCard = orderCompleteOrderInformationCard;
    this.orderCompleteOrderInformationHeader = orderCompleteOrderInformationHeader;
    this.orderCompleteOrderInformationOrderDetails = orderCompleteOrderInformationOrderDetails;
    this.orderCompleteOrderInformationOrderNumber = orderCompleteOrderInformationOrderNumber;
    this.orderCompleteOrderInformationOrderNumberText = orderCompleteOrderInformationOrderNumberText;
    this.orderCompleteOrderInformationOrderTotal = orderCompleteOrderInformationOrderTotal;
    this.orderCompleteOrderInformationOrderTotalText = orderCompleteOrderInformationOrderTotalText;
    this.orderCompletePickupTimeHeader = orderCompletePickupTimeHeader;
    this.orderCompletePickupTimeValue = orderCompletePickupTimeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteOrderDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteOrderDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view; the add happens on the next line if requested. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_complete_order_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a lookup fails the exception is thrown with the card already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static OrderCompleteOrderDetailsCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets each failed lookup break out to the shared error path after it;
    // reaching the return inside the block means every view was found. id is set before each
    // break, so the throw reports the lookup that failed.
    missingId: {
      // findViewById searches the root and all of its descendants, so a view with this id anywhere
      // in the card satisfies the check.
      id = com.bakersplus.mobile.R.id.order_complete_add_to_calendar_button;
      Button orderCompleteAddToCalendarButton = rootView.findViewById(id);
      if (orderCompleteAddToCalendarButton == null) {
        break missingId;
      }

      // The root itself serves as this card. The cast throws ClassCastException if the root is not
      // a CardView, but only after the button has been found.
      CardView orderCompleteOrderInformationCard = (CardView) rootView;

      id = com.bakersplus.mobile.R.id.order_complete_order_information_header;
      TextView orderCompleteOrderInformationHeader = rootView.findViewById(id);
      if (orderCompleteOrderInformationHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_complete_order_information_order_details;
      TextView orderCompleteOrderInformationOrderDetails = rootView.findViewById(id);
      if (orderCompleteOrderInformationOrderDetails == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_complete_order_information_order_number;
      TextView orderCompleteOrderInformationOrderNumber = rootView.findViewById(id);
      if (orderCompleteOrderInformationOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_complete_order_information_order_number_text;
      TextView orderCompleteOrderInformationOrderNumberText = rootView.findViewById(id);
      if (orderCompleteOrderInformationOrderNumberText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_complete_order_information_order_total;
      TextView orderCompleteOrderInformationOrderTotal = rootView.findViewById(id);
      if (orderCompleteOrderInformationOrderTotal == null) {
        break missingId;
      }

      id = R.id.order_complete_order_information_order_total_text;
      TextView orderCompleteOrderInformationOrderTotalText = rootView.findViewById(id);
      if (orderCompleteOrderInformationOrderTotalText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_complete_pickup_time_header;
      TextView orderCompletePickupTimeHeader = rootView.findViewById(id);
      if (orderCompletePickupTimeHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_complete_pickup_time_value;
      TextView orderCompletePickupTimeValue = rootView.findViewById(id);
      if (orderCompletePickupTimeValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it ends up as the same object held in
      // orderCompleteOrderInformationCard.
      return new OrderCompleteOrderDetailsCardBinding((CardView) rootView,
          orderCompleteAddToCalendarButton, orderCompleteOrderInformationCard,
          orderCompleteOrderInformationHeader, orderCompleteOrderInformationOrderDetails,
          orderCompleteOrderInformationOrderNumber, orderCompleteOrderInformationOrderNumberText,
          orderCompleteOrderInformationOrderTotal, orderCompleteOrderInformationOrderTotalText,
          orderCompletePickupTimeHeader, orderCompletePickupTimeValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing pickup time value is reported by a name ending in
    // id/order_complete_pickup_time_value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; as an unchecked exception it needs no
    // catch at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
