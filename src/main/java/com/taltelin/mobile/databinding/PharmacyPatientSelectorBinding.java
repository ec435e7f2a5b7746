/*
 * Gives typed access to the pharmacy_patient_selector layout, a RelativeLayout holding two image
 * buttons. inflate builds the tree and passes its root to bind. bind resolves both buttons by ID
 * and builds the instance through the private constructor, throwing NullPointerException that
 * names the first missing button.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyPatientSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final RelativeLayout patientSelectorId;

  @NonNull
  public final ImageButton pharmacySwitchPatients;

  @NonNull
  public final ImageButton pharmacySwitchToOther;

  private PharmacyPatientSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout patientSelectorId, @NonNull ImageButton pharmacySwitchPatients,
      @NonNull ImageButton pharmacySwitchToOther) {
    this.rootView = rootView;
    this.patientSelectorId = patientSelectorId;
    this.pharmacySwitchPatients = pharmacySwitchPatients;
    this.pharmacySwitchToOther = pharmacySwitchToOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the RelativeLayout itself, as bind requires; the parent
    // only supplies layout params until the manual addView.
    View root = inflater.inflate(R.layout.pharmacy_patient_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientSelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This view is the root itself, so it needs no lookup and cannot trigger the missing-ID
      // path. A root that isn't a RelativeLayout throws ClassCastException here, before any button
      // is looked up.
      RelativeLayout patientSelectorId = (RelativeLayout) rootView;

      id = R.id.pharmacy_switch_patients;
      ImageButton pharmacySwitchPatients = rootView.findViewById(id);
      if (pharmacySwitchPatients == null) {
        break missingId;
      }

      id = R.id.pharmacy_switch_to_other;
      ImageButton pharmacySwitchToOther = rootView.findViewById(id);
      if (pharmacySwitchToOther == null) {
        break missingId;
      }

      return new PharmacyPatientSelectorBinding((RelativeLayout) rootView, patientSelectorId,
          pharmacySwitchPatients, pharmacySwitchToOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
