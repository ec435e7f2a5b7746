/*
 * Binds the 28 id-bearing views of the modify order complete layout to final fields on a
 * LinearLayout root. Both inflate overloads inflate the layout unattached and pass the root to
 * bind. bind looks the ids up one at a time in a fixed order, storing each in id first. The first
 * lookup that returns null breaks out of the labeled block and throws NullPointerException with
 * that id's resource name. Only when all 28 are found is the root cast and the binding built; its
 * fields never change after that.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsAccordion;
import com.taltelin.mobile.R;
import com.taltelin.mobile.modifyorder.view.ModifyToolbar;

/**
 * ViewBinding class for modify_complete_fragment.xml, the modify order complete screen: toolbar,
 * loading state, and the details with order number, address, time, totals and the accordion.
 */
public final class ModifyCompleteFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ModifyToolbar is a custom view type; the layout must declare it or a subclass at
   * modify_complete_toolbar.
   */
  @NonNull
  public final ModifyToolbar modifyCompleteToolbar;

  @NonNull
  public final KdsAccordion orderCompleteAccordion;

  @NonNull
  public final TextView orderCompleteAddressHeader;

  @NonNull
  public final Button orderCompleteCalendarButton;

  @NonNull
  public final TextView orderCompleteCustomerServiceContactInfo;

  @NonNull
  public final TextView orderCompleteDateHeader;

  /**
   * Typed as NestedScrollView; the view at order_complete_details_group must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView orderCompleteDetailsGroup;

  /**
   * Each value text such as this one has a matching row field (here orderCompleteRowEbtSubtotal).
   * Both are held, so the text and the row LinearLayout can be changed independently.
   */
  @NonNull
  public final TextView orderCompleteEbtSubtotal;

  @NonNull
  public final TextView orderCompleteFee;

  @NonNull
  public final TextView orderCompleteItemCount;

  @NonNull
  public final TextView orderCompleteLearnMore;

  /**
   * A LinearLayout, distinct from the NestedScrollView details group, so the two groups are
   * separate views that can be shown or hidden separately.
   */
  @NonNull
  public final LinearLayout orderCompleteLoadingGroup;

  @NonNull
  public final TextView orderCompleteNonEbtSubtotal;

  @NonNull
  public final TextView orderCompleteOrderNumber;

  @NonNull
  public final TextView orderCompletePickupAddress;

  @NonNull
  public final TextView orderCompletePickupTime;

  /**
   * The seven Row fields are all LinearLayouts and come one after another in the constructor, so
   * their argument order must match exactly.
   */
  @NonNull
  public final LinearLayout orderCompleteRowEbtSubtotal;

  @NonNull
  public final LinearLayout orderCompleteRowFee;

  @NonNull
  public final LinearLayout orderCompleteRowItemCount;

  @NonNull
  public final LinearLayout orderCompleteRowNonEbtSubtotal;

  @NonNull
  public final LinearLayout orderCompleteRowSubtotal;

  @NonNull
  public final LinearLayout orderCompleteRowTip;

  @NonNull
  public final LinearLayout orderCompleteRowTotal;

  @NonNull
  public final TextView orderCompleteSubtotal;

  /**
   * The subtotal label is bound on its own, apart from the subtotal value, so its text can be set
   * separately.
   */
  @NonNull
  public final TextView orderCompleteSubtotalLabel;

  @NonNull
  public final TextView orderCompleteTip;

  /**
   * Separate from orderCompleteTip, so the percentage and the amount are two views.
   */
  @NonNull
  public final TextView orderCompleteTipPercent;

  @NonNull
  public final TextView orderCompleteTotal;

  /**
   * Twenty-nine parameters, many of them TextView or LinearLayout, so the compiler catches no swap
   * between same-typed arguments; bind's call must list them in exactly this order.
   */
  private ModifyCompleteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ModifyToolbar modifyCompleteToolbar, @NonNull KdsAccordion orderCompleteAccordion,
      @NonNull TextView orderCompleteAddressHeader, @NonNull Button orderCompleteCalendarButton,
      @NonNull TextView orderCompleteCustomerServiceContactInfo,
      @NonNull TextView orderCompleteDateHeader,
      @NonNull NestedScrollView orderCompleteDetailsGroup,
      @NonNull TextView orderCompleteEbtSubtotal, @NonNull TextView orderCompleteFee,
      @NonNull TextView orderCompleteItemCount, @NonNull TextView orderCompleteLearnMore,
      @NonNull LinearLayout orderCompleteLoadingGroup,
      @NonNull TextView orderCompleteNonEbtSubtotal, @NonNull TextView orderCompleteOrderNumber,
      @NonNull TextView orderCompletePickupAddress, @NonNull TextView orderCompletePickupTime,
      @NonNull LinearLayout orderCompleteRowEbtSubtotal, @NonNull LinearLayout orderCompleteRowFee,
      @NonNull LinearLayout orderCompleteRowItemCount,
      @NonNull LinearLayout orderCompleteRowNonEbtSubtotal,
      @NonNull LinearLayout orderCompleteRowSubtotal, @NonNull LinearLayout orderCompleteRowTip,
      @NonNull LinearLayout orderCompleteRowTotal, @NonNull TextView orderCompleteSubtotal,
      @NonNull TextView orderCompleteSubtotalLabel, @NonNull TextView orderCompleteTip,
      @NonNull TextView orderCompleteTipPercent, @NonNull TextView orderCompleteTotal) {
    // Each field is assigned once here and is final, so a binding cannot be repointed to another
    // tree; a new one must be made with bind.
    this.rootView = rootView;
    this.modifyCompleteToolbar = modifyCompleteToolbar;
    this.orderCompleteAccordion = orderCompleteAccordion;
    this.orderCompleteAddressHeader = orderCompleteAddressHeader;
    this.orderCompleteCalendarButton = orderCompleteCalendarButton;
    this.orderCompleteCustomerServiceContactInfo = orderCompleteCustomerServiceContactInfo;
    this.orderCompleteDateHeader = orderCompleteDateHeader;
    this.orderCompleteDetailsGroup = orderCompleteDetailsGroup;
    this.orderCompleteEbtSubtotal = orderCompleteEbtSubtotal;
    this.orderCompleteFee = orderCompleteFee;
    this.orderCompleteItemCount = orderCompleteItemCount;
    this.orderCompleteLearnMore = orderCompleteLearnMore;
    this.orderCompleteLoadingGroup = orderCompleteLoadingGroup;
    this.orderCompleteNonEbtSubtotal = orderCompleteNonEbtSubtotal;
    this.orderCompleteOrderNumber = orderCompleteOrderNumber;
    this.orderCompletePickupAddress = orderCompletePickupAddress;
    this.orderCompletePickupTime = orderCompletePickupTime;
    this.orderCompleteRowEbtSubtotal = orderCompleteRowEbtSubtotal;
    this.orderCompleteRowFee = orderCompleteRowFee;
    this.orderCompleteRowItemCount = orderCompleteRowItemCount;
    this.orderCompleteRowNonEbtSubtotal = orderCompleteRowNonEbtSubtotal;
    this.orderCompleteRowSubtotal = orderCompleteRowSubtotal;
    this.orderCompleteRowTip = orderCompleteRowTip;
    this.orderCompleteRowTotal = orderCompleteRowTotal;
    this.orderCompleteSubtotal = orderCompleteSubtotal;
    this.orderCompleteSubtotalLabel = orderCompleteSubtotalLabel;
    this.orderCompleteTip = orderCompleteTip;
    this.orderCompleteTipPercent = orderCompleteTipPercent;
    this.orderCompleteTotal = orderCompleteTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_*
    // attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static ModifyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand below means bind always receives the layout's own
    // root, whether or not it is attached; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.modify_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyCompleteFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // The order here is only the order of checking; with several views missing, only the first
      // one reached is named, so fixing it may reveal the next.
      id = R.id.modify_complete_toolbar;
      // If the id occurs more than once under the root, findViewById returns the first match in
      // traversal order and that one is bound.
      ModifyToolbar modifyCompleteToolbar = rootView.findViewById(id);
      if (modifyCompleteToolbar == null) {
        break missingId;
      }

      id = R.id.order_complete_accordion;
      KdsAccordion orderCompleteAccordion = rootView.findViewById(id);
      if (orderCompleteAccordion == null) {
        break missingId;
      }

      id = R.id.order_complete_address_header;
      TextView orderCompleteAddressHeader = rootView.findViewById(id);
      if (orderCompleteAddressHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_calendar_button;
      // Button, not TextView: the view at order_complete_calendar_button must satisfy the declared
      // type, or the implicit cast fails with ClassCastException.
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
      NestedScrollView orderCompleteDetailsGroup = rootView.findViewById(id);
      if (orderCompleteDetailsGroup == null) {
        break missingId;
      }

      id = R.id.order_complete_ebt_subtotal;
      TextView orderCompleteEbtSubtotal = rootView.findViewById(id);
      if (orderCompleteEbtSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_fee;
      TextView orderCompleteFee = rootView.findViewById(id);
      if (orderCompleteFee == null) {
        break missingId;
      }

      id = R.id.order_complete_item_count;
      TextView orderCompleteItemCount = rootView.findViewById(id);
      if (orderCompleteItemCount == null) {
        break missingId;
      }

      id = R.id.order_complete_learn_more;
      TextView orderCompleteLearnMore = rootView.findViewById(id);
      if (orderCompleteLearnMore == null) {
        break missingId;
      }

      id = R.id.order_complete_loading_group;
      // No id here is optional, so a missing loading group aborts the whole bind just as a missing
      // total would.
      LinearLayout orderCompleteLoadingGroup = rootView.findViewById(id);
      if (orderCompleteLoadingGroup == null) {
        break missingId;
      }

      id = R.id.order_complete_non_ebt_subtotal;
      TextView orderCompleteNonEbtSubtotal = rootView.findViewById(id);
      if (orderCompleteNonEbtSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_order_number;
      TextView orderCompleteOrderNumber = rootView.findViewById(id);
      if (orderCompleteOrderNumber == null) {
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

      id = R.id.order_complete_row_ebt_subtotal;
      // Each row and its value text are separate ids, so a layout that drops a row but keeps the
      // text still fails on the row.
      LinearLayout orderCompleteRowEbtSubtotal = rootView.findViewById(id);
      if (orderCompleteRowEbtSubtotal == null) {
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

      id = R.id.order_complete_row_non_ebt_subtotal;
      LinearLayout orderCompleteRowNonEbtSubtotal = rootView.findViewById(id);
      if (orderCompleteRowNonEbtSubtotal == null) {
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

      id = R.id.order_complete_tip;
      TextView orderCompleteTip = rootView.findViewById(id);
      if (orderCompleteTip == null) {
        break missingId;
      }

      id = R.id.order_complete_tip_percent;
      TextView orderCompleteTipPercent = rootView.findViewById(id);
      if (orderCompleteTipPercent == null) {
        break missingId;
      }

      id = R.id.order_complete_total;
      TextView orderCompleteTotal = rootView.findViewById(id);
      if (orderCompleteTotal == null) {
        break missingId;
      }

      // The root is cast only after all 28 lookups pass, so a non-LinearLayout root fails here
      // with ClassCastException rather than the missing-view message.
      return new ModifyCompleteFragmentBinding((LinearLayout) rootView, modifyCompleteToolbar,
          orderCompleteAccordion, orderCompleteAddressHeader, orderCompleteCalendarButton,
          orderCompleteCustomerServiceContactInfo, orderCompleteDateHeader,
          orderCompleteDetailsGroup, orderCompleteEbtSubtotal, orderCompleteFee,
          orderCompleteItemCount, orderCompleteLearnMore, orderCompleteLoadingGroup,
          orderCompleteNonEbtSubtotal, orderCompleteOrderNumber, orderCompletePickupAddress,
          orderCompletePickupTime, orderCompleteRowEbtSubtotal, orderCompleteRowFee,
          orderCompleteRowItemCount, orderCompleteRowNonEbtSubtotal, orderCompleteRowSubtotal,
          orderCompleteRowTip, orderCompleteRowTotal, orderCompleteSubtotal,
          orderCompleteSubtotalLabel, orderCompleteTip, orderCompleteTipPercent,
          orderCompleteTotal);
    }
    // id still holds the failing lookup's id, and getResourceName gives package:type/entry, so a
    // missing tip percent produces a message ending ":id/order_complete_tip_percent".
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
