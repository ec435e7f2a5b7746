/*
 * Binds the mail-order refill row layout on the confirmation screen to five typed child views: one
 * LinearLayout and four TextViews. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each required child by id. It then either builds an instance whose final
 * fields never change or throws, naming the first id it could not find. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListOrderConfirmationMailorderRefillRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pharmacyRefillPatientLayoutId;

  @NonNull
  public final TextView pharmacyRefillPatientNameId;

  @NonNull
  public final TextView pharmacyRefillPrescriptionLastFilledId;

  @NonNull
  public final TextView pharmacyRefillPrescriptionNameId;

  @NonNull
  public final TextView pharmacyRefillPrescriptionNumberId;

  /**
   * Private, so every instance comes from bind, which reaches this point only after all five
   * lookups returned non-null views.
   */
  private PharmacyRefillsFromListOrderConfirmationMailorderRefillRowBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout pharmacyRefillPatientLayoutId,
      @NonNull TextView pharmacyRefillPatientNameId,
      @NonNull TextView pharmacyRefillPrescriptionLastFilledId,
      @NonNull TextView pharmacyRefillPrescriptionNameId,
      @NonNull TextView pharmacyRefillPrescriptionNumberId) {
    this.rootView = rootView;
    this.pharmacyRefillPatientLayoutId = pharmacyRefillPatientLayoutId;
    this.pharmacyRefillPatientNameId = pharmacyRefillPatientNameId;
    this.pharmacyRefillPrescriptionLastFilledId = pharmacyRefillPrescriptionLastFilledId;
    this.pharmacyRefillPrescriptionNameId = pharmacyRefillPrescriptionNameId;
    this.pharmacyRefillPrescriptionNumberId = pharmacyRefillPrescriptionNumberId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListOrderConfirmationMailorderRefillRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater makes no parent-based layout params for the root, and the
    // row stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderConfirmationMailorderRefillRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attachToRoot false, so it returns the row root rather than
    // the parent. Passing parent still lets the root get layout params from it, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_order_confirmation_mailorder_refill_row, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderConfirmationMailorderRefillRowBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first
    // missing view and skips the later lookups. For example, if the patient name view is absent,
    // the block exits after the second lookup and the message names that id.
    missingId: {
      id = R.id.pharmacyRefillPatientLayoutId;
      LinearLayout pharmacyRefillPatientLayoutId = rootView.findViewById(id);
      if (pharmacyRefillPatientLayoutId == null) {
        break missingId;
      }

      id = R.id.pharmacyRefillPatientNameId;
      TextView pharmacyRefillPatientNameId = rootView.findViewById(id);
      if (pharmacyRefillPatientNameId == null) {
        break missingId;
      }

      id = R.id.pharmacyRefillPrescriptionLastFilledId;
      TextView pharmacyRefillPrescriptionLastFilledId = rootView.findViewById(id);
      if (pharmacyRefillPrescriptionLastFilledId == null) {
        break missingId;
      }

      id = R.id.pharmacyRefillPrescriptionNameId;
      TextView pharmacyRefillPrescriptionNameId = rootView.findViewById(id);
      if (pharmacyRefillPrescriptionNameId == null) {
        break missingId;
      }

      id = R.id.pharmacyRefillPrescriptionNumberId;
      TextView pharmacyRefillPrescriptionNumberId = rootView.findViewById(id);
      if (pharmacyRefillPrescriptionNumberId == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups succeed.
      return new PharmacyRefillsFromListOrderConfirmationMailorderRefillRowBinding((LinearLayout) rootView,
          pharmacyRefillPatientLayoutId, pharmacyRefillPatientNameId,
          pharmacyRefillPrescriptionLastFilledId, pharmacyRefillPrescriptionNameId,
          pharmacyRefillPrescriptionNumberId);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
