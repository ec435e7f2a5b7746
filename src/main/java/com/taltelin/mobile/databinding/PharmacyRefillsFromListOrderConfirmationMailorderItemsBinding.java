/*
 * Binds the pharmacy_refills_from_list_order_confirmation_mailorder_items layout, giving typed
 * access to ten views under a LinearLayout root: seven TextViews, one ImageView and two
 * LinearLayouts. inflate builds the tree and passes its root to bind, which looks the ten ids up
 * in a fixed order and constructs an instance only when every one resolves. The instance holds
 * view references and no other state. Setting text, images or children on those views is left to
 * callers.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListOrderConfirmationMailorderItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressCityStateZipId;

  @NonNull
  public final TextView addressLabelId;

  @NonNull
  public final TextView addressStreetId;

  @NonNull
  public final ImageView billingCardImageId;

  @NonNull
  public final TextView billingCardNicknameId;

  @NonNull
  public final TextView billingEndingCharactersId;

  @NonNull
  public final TextView billingExpirationDateId;

  @NonNull
  public final LinearLayout parentListOfRefillsId;

  @NonNull
  public final TextView shippingMethodDataId;

  @NonNull
  public final LinearLayout successfulSubmitId;

  /**
   * Private. bind is the only caller, and it passes arguments in the same order as the fields are
   * declared.
   */
  private PharmacyRefillsFromListOrderConfirmationMailorderItemsBinding(
      @NonNull LinearLayout rootView, @NonNull TextView addressCityStateZipId,
      @NonNull TextView addressLabelId, @NonNull TextView addressStreetId,
      @NonNull ImageView billingCardImageId, @NonNull TextView billingCardNicknameId,
      @NonNull TextView billingEndingCharactersId, @NonNull TextView billingExpirationDateId,
      @NonNull LinearLayout parentListOfRefillsId, @NonNull TextView shippingMethodDataId,
      @NonNull LinearLayout successfulSubmitId) {
    this.rootView = rootView;
    this.addressCityStateZipId = addressCityStateZipId;
    this.addressLabelId = addressLabelId;
    this.addressStreetId = addressStreetId;
    this.billingCardImageId = billingCardImageId;
    this.billingCardNicknameId = billingCardNicknameId;
    this.billingEndingCharactersId = billingEndingCharactersId;
    this.billingExpirationDateId = billingExpirationDateId;
    this.parentListOfRefillsId = parentListOfRefillsId;
    this.shippingMethodDataId = shippingMethodDataId;
    this.successfulSubmitId = successfulSubmitId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListOrderConfirmationMailorderItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result's root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderConfirmationMailorderItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. When attachToParent is
    // true, the next step adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_order_confirmation_mailorder_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderConfirmationMailorderItemsBinding bind(
      @NonNull View rootView) {
    // Holds the most recently tried id, which is the failing one whenever the block is left by
    // break.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id name, so when several views are missing, only the
      // earliest name in that order is reported.
      id = R.id.addressCityStateZipId;
      TextView addressCityStateZipId = rootView.findViewById(id);
      if (addressCityStateZipId == null) {
        break missingId;
      }

      id = R.id.addressLabelId;
      TextView addressLabelId = rootView.findViewById(id);
      if (addressLabelId == null) {
        break missingId;
      }

      id = R.id.addressStreetId;
      TextView addressStreetId = rootView.findViewById(id);
      if (addressStreetId == null) {
        break missingId;
      }

      id = R.id.billingCardImageId;
      // findViewById is generic, so a view under this id that is not an ImageView throws
      // ClassCastException here rather than breaking out of the block.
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

      id = R.id.parentListOfRefillsId;
      LinearLayout parentListOfRefillsId = rootView.findViewById(id);
      if (parentListOfRefillsId == null) {
        break missingId;
      }

      id = R.id.shippingMethodDataId;
      TextView shippingMethodDataId = rootView.findViewById(id);
      if (shippingMethodDataId == null) {
        break missingId;
      }

      id = R.id.successfulSubmitId;
      // This is the last lookup. When it succeeds, all ten references are non-null and the
      // constructor below cannot receive a null.
      LinearLayout successfulSubmitId = rootView.findViewById(id);
      if (successfulSubmitId == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new PharmacyRefillsFromListOrderConfirmationMailorderItemsBinding(
          (LinearLayout) rootView, addressCityStateZipId, addressLabelId, addressStreetId,
          billingCardImageId, billingCardNicknameId, billingEndingCharactersId,
          billingExpirationDateId, parentListOfRefillsId, shippingMethodDataId,
          successfulSubmitId);
    }
    // For example, with all address and billing views present but shippingMethodDataId absent, id
    // holds shippingMethodDataId and successfulSubmitId is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the name from getResourceName, so it reads as the
    // prefix followed by a name like package:id/shippingMethodDataId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
