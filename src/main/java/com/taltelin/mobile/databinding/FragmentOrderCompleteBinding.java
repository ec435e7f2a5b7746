/*
 * Binds the order-completion layout, whose FrameLayout root holds 33 required child views: text
 * views for amounts, labels and headers, a calendar Button, a NestedScrollView details group,
 * LinearLayout rows and a loading group, and a plain View divider. inflate builds the tree and
 * passes the root to bind. bind looks each view up by id in alphabetical order of id name and
 * hands them all to the private constructor, which stores them in public final fields. bind either
 * returns a complete binding or throws a NullPointerException naming the first absent view, so
 * callers never see a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Instances come only from bind, since the constructor is private; callers read the views directly
 * from the fields rather than through getters.
 */
public final class FragmentOrderCompleteBinding implements ViewBinding {
  /**
   * Root view of the layout, typed FrameLayout because bind casts to it; getRoot returns it with
   * that narrower type in place of ViewBinding's View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Most views are typed TextView even where the name says button, so the layout may use any
   * TextView subclass for them, and callers get only TextView methods.
   */
  @NonNull
  public final TextView checkoutWebviewLoadingText;

  @NonNull
  public final TextView orderCompleteAddressHeader;

  /**
   * Unlike the other button-named views, this one is a Button, so the layout must declare a Button
   * or a subclass for this id.
   */
  @NonNull
  public final Button orderCompleteCalendarButton;

  @NonNull
  public final TextView orderCompleteCustomerServiceContactInfo;

  @NonNull
  public final TextView orderCompleteDateHeader;

  @NonNull
  public final NestedScrollView orderCompleteDetailsGroup;

  @NonNull
  public final TextView orderCompleteFaqsButton;

  @NonNull
  public final TextView orderCompleteFee;

  @NonNull
  public final TextView orderCompleteFeeLabel;

  @NonNull
  public final TextView orderCompleteItemCount;

  @NonNull
  public final TextView orderCompleteItemCountLabel;

  @NonNull
  public final TextView orderCompleteLearnMore;

  @NonNull
  public final LinearLayout orderCompleteLoadingGroup;

  @NonNull
  public final TextView orderCompleteOrderNumber;

  @NonNull
  public final TextView orderCompletePaymentButton;

  @NonNull
  public final TextView orderCompletePickupAddress;

  @NonNull
  public final TextView orderCompletePickupTime;

  /**
   * The row fields are LinearLayouts with their own ids; bind does not check that the fee, tip or
   * total text views lie inside them, only that each id exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout orderCompleteRowFee;

  @NonNull
  public final LinearLayout orderCompleteRowItemCount;

  @NonNull
  public final LinearLayout orderCompleteRowSubtotal;

  @NonNull
  public final LinearLayout orderCompleteRowTip;

  @NonNull
  public final LinearLayout orderCompleteRowTotal;

  @NonNull
  public final TextView orderCompleteSubtotal;

  @NonNull
  public final TextView orderCompleteSubtotalLabel;

  @NonNull
  public final TextView orderCompleteThanksHeader;

  @NonNull
  public final TextView orderCompleteTip;

  @NonNull
  public final TextView orderCompleteTipLabel;

  @NonNull
  public final TextView orderCompleteTipPercent;

  @NonNull
  public final TextView orderCompleteTotal;

  @NonNull
  public final TextView orderCompleteTotalLabel;

  @NonNull
  public final TextView orderCompleteWhatsNextButton;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup and no type cast
   * can fail for it.
   */
  @NonNull
  public final View orderCompleteWhenYouArriveBottomDivider;

  @NonNull
  public final TextView orderCompleteWhenYouArriveButton;

  /**
   * Parameter order must match the argument order in bind: with most parameters typed TextView,
   * swapping two, say orderCompleteFee and orderCompleteFeeLabel, still compiles but stores each
   * view in the other's field.
   */
  private FragmentOrderCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView checkoutWebviewLoadingText,
      @NonNull TextView orderCompleteAddressHeader, @NonNull Button orderCompleteCalendarButton,
      @NonNull TextView orderCompleteCustomerServiceContactInfo,
      @NonNull TextView orderCompleteDateHeader,
      @NonNull NestedScrollView orderCompleteDetailsGroup,
      @NonNull TextView orderCompleteFaqsButton, @NonNull TextView orderCompleteFee,
      @NonNull TextView orderCompleteFeeLabel, @NonNull TextView orderCompleteItemCount,
      @NonNull TextView orderCompleteItemCountLabel, @NonNull TextView orderCompleteLearnMore,
      @NonNull LinearLayout orderCompleteLoadingGroup,
      @NonNull TextView orderCompleteOrderNumber, @NonNull TextView orderCompletePaymentButton,
      @NonNull TextView orderCompletePickupAddress, @NonNull TextView orderCompletePickupTime,
      @NonNull LinearLayout orderCompleteRowFee,
      @NonNull LinearLayout orderCompleteRowItemCount,
      @NonNull LinearLayout orderCompleteRowSubtotal, @NonNull LinearLayout orderCompleteRowTip,
      @NonNull LinearLayout orderCompleteRowTotal, @NonNull TextView orderCompleteSubtotal,
      @NonNull TextView orderCompleteSubtotalLabel,
      @NonNull TextView orderCompleteThanksHeader, @NonNull TextView orderCompleteTip,
      @NonNull TextView orderCompleteTipLabel, @NonNull TextView orderCompleteTipPercent,
      @NonNull TextView orderCompleteTotal, @NonNull TextView orderCompleteTotalLabel,
      @NonNull TextView orderCompleteWhatsNextButton,
      @NonNull View orderCompleteWhenYouArriveBottomDivider,
      @NonNull TextView orderCompleteWhenYouArriveButton) {
    this.rootView = rootView;
    this.checkoutWebviewLoadingText = checkoutWebviewLoadingText;
    this.orderCompleteAddressHeader = orderCompleteAddressHeader;
    this.orderCompleteCalendarButton = orderCompleteCalendarButton;
    this.orderCompleteCustomerServiceContactInfo = orderCompleteCustomerServiceContactInfo;
    this.orderCompleteDateHeader = orderCompleteDateHeader;
    this.orderCompleteDetailsGroup = orderCompleteDetailsGroup;
    this.orderCompleteFaqsButton = orderCompleteFaqsButton;
    this.orderCompleteFee = orderCompleteFee;
    this.orderCompleteFeeLabel = orderCompleteFeeLabel;
    this.orderCompleteItemCount = orderCompleteItemCount;
    this.orderCompleteItemCountLabel = orderCompleteItemCountLabel;
    this.orderCompleteLearnMore = orderCompleteLearnMore;
    this.orderCompleteLoadingGroup = orderCompleteLoadingGroup;
    this.orderCompleteOrderNumber = orderCompleteOrderNumber;
    this.orderCompletePaymentButton = orderCompletePaymentButton;
    this.orderCompletePickupAddress = orderCompletePickupAddress;
    this.orderCompletePickupTime = orderCompletePickupTime;
    this.orderCompleteRowFee = orderCompleteRowFee;
    this.orderCompleteRowItemCount = orderCompleteRowItemCount;
    this.orderCompleteRowSubtotal = orderCompleteRowSubtotal;
    this.orderCompleteRowTip = orderCompleteRowTip;
    this.orderCompleteRowTotal = orderCompleteRowTotal;
    this.orderCompleteSubtotal = orderCompleteSubtotal;
    this.orderCompleteSubtotalLabel = orderCompleteSubtotalLabel;
    this.orderCompleteThanksHeader = orderCompleteThanksHeader;
    this.orderCompleteTip = orderCompleteTip;
    this.orderCompleteTipLabel = orderCompleteTipLabel;
    this.orderCompleteTipPercent = orderCompleteTipPercent;
    this.orderCompleteTotal = orderCompleteTotal;
    this.orderCompleteTotalLabel = orderCompleteTotalLabel;
    this.orderCompleteWhatsNextButton = orderCompleteWhatsNextButton;
    this.orderCompleteWhenYouArriveBottomDivider = orderCompleteWhenYouArriveBottomDivider;
    this.orderCompleteWhenYouArriveButton = orderCompleteWhenYouArriveButton;
  }

  /**
   * Returns the same FrameLayout on every call, the one bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the layout file are not turned into layout
   * params, so a caller adding it to a container must supply them.
   */
  @NonNull
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attaching, because inflate with true would return the
    // parent, not this layout's root; passing the parent still lets inflate build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_order_complete, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is itself a FrameLayout and whose subtree contains all 33 ids, so it
   * also works on a root that was inflated elsewhere.
   */
  @NonNull
  public static FragmentOrderCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups follow the constructor's field order, so the id left after a break is the
      // first missing one in that sequence, not necessarily the only one.
      id = R.id.checkout_webview_loading_text;
      TextView checkoutWebviewLoadingText = rootView.findViewById(id);
      if (checkoutWebviewLoadingText == null) {
        break missingId;
      }

      id = R.id.order_complete_address_header;
      TextView orderCompleteAddressHeader = rootView.findViewById(id);
      if (orderCompleteAddressHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_calendar_button;
      // findViewById is generic, so the cast to Button happens at this assignment, and a
      // non-Button view with this id throws ClassCastException instead of reaching the
      // missing-view error.
      Button orderCompleteCalendarButton = rootView.findViewById(id);
      if (orderCompleteCalendarButton == null) {
        break missingId;
      }

      id = R.id.order_complete_customer_service_contact_info;
      TextView orderCompleteCustomerServiceContactInfo = rootView.findViewById(id);
      if (orderCompleteCustomerServiceContactInfo == null) {
        break missingId;
      }

      id = R.id.order_complete_date_header;
      TextView orderCompleteDateHeader = rootView.findViewById(id);
      if (orderCompleteDateHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_details_group;
      // The details group must be the androidx NestedScrollView or a subclass, not the platform
      // ScrollView, or this assignment throws ClassCastException.
      NestedScrollView orderCompleteDetailsGroup = rootView.findViewById(id);
      if (orderCompleteDetailsGroup == null) {
        break missingId;
      }

      id = R.id.order_complete_faqs_button;
      TextView orderCompleteFaqsButton = rootView.findViewById(id);
      if (orderCompleteFaqsButton == null) {
        break missingId;
      }

      id = R.id.order_complete_fee;
      TextView orderCompleteFee = rootView.findViewById(id);
      if (orderCompleteFee == null) {
        break missingId;
      }

      id = R.id.order_complete_fee_label;
      TextView orderCompleteFeeLabel = rootView.findViewById(id);
      if (orderCompleteFeeLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_item_count;
      TextView orderCompleteItemCount = rootView.findViewById(id);
      if (orderCompleteItemCount == null) {
        break missingId;
      }

      id = R.id.order_complete_item_count_label;
      TextView orderCompleteItemCountLabel = rootView.findViewById(id);
      if (orderCompleteItemCountLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_learn_more;
      TextView orderCompleteLearnMore = rootView.findViewById(id);
      if (orderCompleteLearnMore == null) {
        break missingId;
      }

      id = R.id.order_complete_loading_group;
      LinearLayout orderCompleteLoadingGroup = rootView.findViewById(id);
      if (orderCompleteLoadingGroup == null) {
        break missingId;
      }

      id = R.id.order_complete_order_number;
      TextView orderCompleteOrderNumber = rootView.findViewById(id);
      if (orderCompleteOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_complete_payment_button;
      TextView orderCompletePaymentButton = rootView.findViewById(id);
      if (orderCompletePaymentButton == null) {
        break missingId;
      }

      id = R.id.order_complete_pickup_address;
      TextView orderCompletePickupAddress = rootView.findViewById(id);
      if (orderCompletePickupAddress == null) {
        break missingId;
      }

      id = R.id.order_complete_pickup_time;
      TextView orderCompletePickupTime = rootView.findViewById(id);
      if (orderCompletePickupTime == null) {
        break missingId;
      }

      id = R.id.order_complete_row_fee;
      LinearLayout orderCompleteRowFee = rootView.findViewById(id);
      if (orderCompleteRowFee == null) {
        break missingId;
      }

      id = R.id.order_complete_row_item_count;
      LinearLayout orderCompleteRowItemCount = rootView.findViewById(id);
      if (orderCompleteRowItemCount == null) {
        break missingId;
      }

      id = R.id.order_complete_row_subtotal;
      LinearLayout orderCompleteRowSubtotal = rootView.findViewById(id);
      if (orderCompleteRowSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_row_tip;
      LinearLayout orderCompleteRowTip = rootView.findViewById(id);
      if (orderCompleteRowTip == null) {
        break missingId;
      }

      id = R.id.order_complete_row_total;
      LinearLayout orderCompleteRowTotal = rootView.findViewById(id);
      if (orderCompleteRowTotal == null) {
        break missingId;
      }

      id = R.id.order_complete_subtotal;
      TextView orderCompleteSubtotal = rootView.findViewById(id);
      if (orderCompleteSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_subtotal_label;
      TextView orderCompleteSubtotalLabel = rootView.findViewById(id);
      if (orderCompleteSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_thanks_header;
      TextView orderCompleteThanksHeader = rootView.findViewById(id);
      if (orderCompleteThanksHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_tip;
      TextView orderCompleteTip = rootView.findViewById(id);
      if (orderCompleteTip == null) {
        break missingId;
      }

      id = R.id.order_complete_tip_label;
      TextView orderCompleteTipLabel = rootView.findViewById(id);
      if (orderCompleteTipLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_tip_percent;
      // Tip, tip label and tip percent are three separate TextViews found in that order, so a
      // missing tip percent is reported only when the tip and tip label are both present.
      TextView orderCompleteTipPercent = rootView.findViewById(id);
      if (orderCompleteTipPercent == null) {
        break missingId;
      }

      id = R.id.order_complete_total;
      TextView orderCompleteTotal = rootView.findViewById(id);
      if (orderCompleteTotal == null) {
        break missingId;
      }

      id = R.id.order_complete_total_label;
      TextView orderCompleteTotalLabel = rootView.findViewById(id);
      if (orderCompleteTotalLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_whats_next_button;
      TextView orderCompleteWhatsNextButton = rootView.findViewById(id);
      if (orderCompleteWhatsNextButton == null) {
        break missingId;
      }

      id = R.id.order_complete_when_you_arrive_bottom_divider;
      View orderCompleteWhenYouArriveBottomDivider = rootView.findViewById(id);
      if (orderCompleteWhenYouArriveBottomDivider == null) {
        break missingId;
      }

      id = R.id.order_complete_when_you_arrive_button;
      TextView orderCompleteWhenYouArriveButton = rootView.findViewById(id);
      if (orderCompleteWhenYouArriveButton == null) {
        break missingId;
      }

      // The root is cast only after all 33 lookups succeed, so a missing view is reported before a
      // wrong root type; a root that is not a FrameLayout then throws ClassCastException.
      return new FragmentOrderCompleteBinding((FrameLayout) rootView, checkoutWebviewLoadingText,
          orderCompleteAddressHeader, orderCompleteCalendarButton,
          orderCompleteCustomerServiceContactInfo, orderCompleteDateHeader,
          orderCompleteDetailsGroup, orderCompleteFaqsButton, orderCompleteFee, orderCompleteFeeLabel,
          orderCompleteItemCount, orderCompleteItemCountLabel, orderCompleteLearnMore,
          orderCompleteLoadingGroup, orderCompleteOrderNumber, orderCompletePaymentButton,
          orderCompletePickupAddress, orderCompletePickupTime, orderCompleteRowFee,
          orderCompleteRowItemCount, orderCompleteRowSubtotal, orderCompleteRowTip,
          orderCompleteRowTotal, orderCompleteSubtotal, orderCompleteSubtotalLabel,
          orderCompleteThanksHeader, orderCompleteTip, orderCompleteTipLabel, orderCompleteTipPercent,
          orderCompleteTotal, orderCompleteTotalLabel, orderCompleteWhatsNextButton,
          orderCompleteWhenYouArriveBottomDivider, orderCompleteWhenYouArriveButton);
    }
    // For example, if every view up to the fee label is found but orderCompleteItemCount is not,
    // id holds order_complete_item_count, and the message ends with that id's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so the @NonNull result of bind
    // and inflate always holds; a caller that wants to recover must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
