/*
 * Binds a billing card row layout with a RelativeLayout root to an ImageView, three TextViews and
 * a CheckBox. Both inflate overloads end in bind, which checks all five children in a fixed order.
 * bind then wraps them in an instance whose fields are set once or throws naming the first absent
 * id. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListOrderSummaryBillingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView billingCardImageId;

  @NonNull
  public final TextView billingCardNicknameId;

  @NonNull
  public final TextView billingEndingCharactersId;

  @NonNull
  public final TextView billingExpirationDateId;

  @NonNull
  public final CheckBox billingSelectionId;

  /**
   * Private so that only bind, having found all five views, can create an instance.
   */
  private PharmacyRefillsFromListOrderSummaryBillingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView billingCardImageId, @NonNull TextView billingCardNicknameId,
      @NonNull TextView billingEndingCharactersId, @NonNull TextView billingExpirationDateId,
      @NonNull CheckBox billingSelectionId) {
    this.rootView = rootView;
    this.billingCardImageId = billingCardImageId;
    this.billingCardNicknameId = billingCardNicknameId;
    this.billingEndingCharactersId = billingEndingCharactersId;
    this.billingExpirationDateId = billingExpirationDateId;
    this.billingSelectionId = billingSelectionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryBillingRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the row to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryBillingRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so it returns the row itself; attaching to parent happens
    // separately below, and parent supplies layout params even when not attaching.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_order_summary_billing_row, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryBillingRowBinding bind(
      @NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the failure path. Because id is assigned before each
    // findViewById, it identifies the first missing child. If the expiration date view is missing,
    // the card image, nickname and ending-characters lookups have already succeeded and the
    // CheckBox is never searched for.
    missingId: {
      id = R.id.billingCardImageId;
      ImageView billingCardImageId = rootView.findViewById(id);
      if (billingCardImageId == null) {
        break missingId;
      }

      id = R.id.billingCardNicknameId;
      TextView billingCardNicknameId = rootView.findViewById(id);
      if (billingCardNicknameId == null) {
        break missingId;
      }

      id = R.id.billingEndingCharactersId;
      TextView billingEndingCharactersId = rootView.findViewById(id);
      if (billingEndingCharactersId == null) {
        break missingId;
      }

      id = R.id.billingExpirationDateId;
      TextView billingExpirationDateId = rootView.findViewById(id);
      if (billingExpirationDateId == null) {
        break missingId;
      }

      id = R.id.billingSelectionId;
      CheckBox billingSelectionId = rootView.findViewById(id);
      if (billingSelectionId == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout root is some other view
      // type.
      return new PharmacyRefillsFromListOrderSummaryBillingRowBinding((RelativeLayout) rootView,
          billingCardImageId, billingCardNicknameId, billingEndingCharactersId,
          billingExpirationDateId, billingSelectionId);
    }
    // Converts the failing id into its resource name for the message, then throws
    // NullPointerException instead of returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
