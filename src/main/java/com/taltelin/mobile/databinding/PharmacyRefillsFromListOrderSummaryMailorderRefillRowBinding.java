/*
 * Binds the mail-order refill row on the order summary to eight children under a RelativeLayout
 * root: an ImageView, three LinearLayouts and four TextViews. Both inflate overloads lead to bind,
 * which checks each child in declaration order. bind either builds an instance with all eight
 * references fixed or throws NullPointerException naming the first absent id. Compared with the
 * confirmation row binding, this adds the image and its container and a prescription layout. It
 * shares the patient and prescription text ids with that binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListOrderSummaryMailorderRefillRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pharmacyRefillImageId;

  @NonNull
  public final LinearLayout pharmacyRefillImageLayoutId;

  @NonNull
  public final LinearLayout pharmacyRefillPatientLayoutId;

  @NonNull
  public final TextView pharmacyRefillPatientNameId;

  @NonNull
  public final TextView pharmacyRefillPrescriptionLastFilledId;

  @NonNull
  public final LinearLayout pharmacyRefillPrescriptionLayoutId;

  @NonNull
  public final TextView pharmacyRefillPrescriptionNameId;

  @NonNull
  public final TextView pharmacyRefillPrescriptionNumberId;

  /**
   * Private so that bind is the only caller, and bind calls it only after all eight lookups found
   * a view, which upholds the NonNull field annotations.
   */
  private PharmacyRefillsFromListOrderSummaryMailorderRefillRowBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView pharmacyRefillImageId,
      @NonNull LinearLayout pharmacyRefillImageLayoutId,
      @NonNull LinearLayout pharmacyRefillPatientLayoutId,
      @NonNull TextView pharmacyRefillPatientNameId,
      @NonNull TextView pharmacyRefillPrescriptionLastFilledId,
      @NonNull LinearLayout pharmacyRefillPrescriptionLayoutId,
      @NonNull TextView pharmacyRefillPrescriptionNameId,
      @NonNull TextView pharmacyRefillPrescriptionNumberId) {
    this.rootView = rootView;
    this.pharmacyRefillImageId = pharmacyRefillImageId;
    this.pharmacyRefillImageLayoutId = pharmacyRefillImageLayoutId;
    this.pharmacyRefillPatientLayoutId = pharmacyRefillPatientLayoutId;
    this.pharmacyRefillPatientNameId = pharmacyRefillPatientNameId;
    this.pharmacyRefillPrescriptionLastFilledId = pharmacyRefillPrescriptionLastFilledId;
    this.pharmacyRefillPrescriptionLayoutId = pharmacyRefillPrescriptionLayoutId;
    this.pharmacyRefillPrescriptionNameId = pharmacyRefillPrescriptionNameId;
    this.pharmacyRefillPrescriptionNumberId = pharmacyRefillPrescriptionNumberId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryMailorderRefillRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryMailorderRefillRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so its result is the row root that bind needs. parent
    // is passed only so the root receives layout params suited to that container.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_order_summary_mailorder_refill_row, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryMailorderRefillRowBinding bind(
      @NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so when a lookup returns null the break leaves id
    // naming exactly that view. For example, if the prescription layout is missing, five lookups
    // have succeeded, the block exits at the sixth, and the prescription name and number lookups
    // never run. findViewById also matches views nested deeper than direct children.
    missingId: {
      id = R.id.pharmacyRefillImageId;
      ImageView pharmacyRefillImageId = rootView.findViewById(id);
      if (pharmacyRefillImageId == null) {
        break missingId;
      }

      id = R.id.pharmacyRefillImageLayoutId;
      LinearLayout pharmacyRefillImageLayoutId = rootView.findViewById(id);
      if (pharmacyRefillImageLayoutId == null) {
        break missingId;
      }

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

      id = R.id.pharmacyRefillPrescriptionLayoutId;
      LinearLayout pharmacyRefillPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyRefillPrescriptionLayoutId == null) {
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

      // The cast needs the root to be a RelativeLayout and throws ClassCastException for any other
      // root type, even though all lookups passed.
      return new PharmacyRefillsFromListOrderSummaryMailorderRefillRowBinding((RelativeLayout) rootView,
          pharmacyRefillImageId, pharmacyRefillImageLayoutId, pharmacyRefillPatientLayoutId,
          pharmacyRefillPatientNameId, pharmacyRefillPrescriptionLastFilledId,
          pharmacyRefillPrescriptionLayoutId, pharmacyRefillPrescriptionNameId,
          pharmacyRefillPrescriptionNumberId);
    }
    // Reached only through a break from the labelled block; getResourceName gives a readable name
    // for id, and the method throws rather than return partial bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
