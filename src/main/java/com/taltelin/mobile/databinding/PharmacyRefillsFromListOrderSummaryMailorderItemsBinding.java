/*
 * Binds the mail-order items summary layout to four LinearLayout containers and a Button. inflate
 * builds the layout and calls bind, which looks up the five children by id in order. bind then
 * returns them as public final fields or throws naming the first id it could not find. The
 * containers are exposed as plain LinearLayouts, so whatever fills them is up to the caller.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListOrderSummaryMailorderItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentListOfAddressesId;

  @NonNull
  public final LinearLayout parentListOfBillingCardsId;

  @NonNull
  public final LinearLayout parentListOfCartItemsId;

  @NonNull
  public final LinearLayout parentListOfShippingMethodsId;

  @NonNull
  public final Button submitRefillsButton;

  /**
   * Constructor is private, so an instance exists only after bind has found every child view.
   */
  private PharmacyRefillsFromListOrderSummaryMailorderItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentListOfAddressesId,
      @NonNull LinearLayout parentListOfBillingCardsId,
      @NonNull LinearLayout parentListOfCartItemsId,
      @NonNull LinearLayout parentListOfShippingMethodsId, @NonNull Button submitRefillsButton) {
    this.rootView = rootView;
    this.parentListOfAddressesId = parentListOfAddressesId;
    this.parentListOfBillingCardsId = parentListOfBillingCardsId;
    this.parentListOfCartItemsId = parentListOfCartItemsId;
    this.parentListOfShippingMethodsId = parentListOfShippingMethodsId;
    this.submitRefillsButton = submitRefillsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryMailorderItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryMailorderItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets back the inflated root, not parent. That root is
    // what bind must receive, and attaching is done by addView instead.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_order_summary_mailorder_items, parent, false);
    // parent has to be non-null whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryMailorderItemsBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step writes id and then searches. The first null result breaks out with id still set to
    // that step's id, and the remaining steps are skipped. A missing shipping methods container,
    // for example, stops the block before the submit button is looked up.
    missingId: {
      id = R.id.parentListOfAddressesId;
      LinearLayout parentListOfAddressesId = rootView.findViewById(id);
      if (parentListOfAddressesId == null) {
        break missingId;
      }

      id = R.id.parentListOfBillingCardsId;
      LinearLayout parentListOfBillingCardsId = rootView.findViewById(id);
      if (parentListOfBillingCardsId == null) {
        break missingId;
      }

      id = R.id.parentListOfCartItemsId;
      LinearLayout parentListOfCartItemsId = rootView.findViewById(id);
      if (parentListOfCartItemsId == null) {
        break missingId;
      }

      id = R.id.parentListOfShippingMethodsId;
      LinearLayout parentListOfShippingMethodsId = rootView.findViewById(id);
      if (parentListOfShippingMethodsId == null) {
        break missingId;
      }

      id = R.id.submitRefillsButton;
      Button submitRefillsButton = rootView.findViewById(id);
      if (submitRefillsButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type throws
      // ClassCastException here.
      return new PharmacyRefillsFromListOrderSummaryMailorderItemsBinding((LinearLayout) rootView,
          parentListOfAddressesId, parentListOfBillingCardsId, parentListOfCartItemsId,
          parentListOfShippingMethodsId, submitRefillsButton);
    }
    // Runs only after a break; the resource name of id goes into the NullPointerException message
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
