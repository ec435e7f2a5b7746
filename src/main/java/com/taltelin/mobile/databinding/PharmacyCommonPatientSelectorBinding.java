/*
 * Binds the pharmacy_common_patient_selector layout: a LinearLayout root holding one Spinner. Both
 * inflate overloads end in bind, which finds the spinner by id and throws with its resource name
 * if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyCommonPatientSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerPharmacyPatientFilter;

  private PharmacyCommonPatientSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerPharmacyPatientFilter) {
    this.rootView = rootView;
    this.spinnerPharmacyPatientFilter = spinnerPharmacyPatientFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCommonPatientSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCommonPatientSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.pharmacy_common_patient_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCommonPatientSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is looked up, so a break can only mean spinnerPharmacyPatientFilter was not
    // found.
    missingId: {
      id = R.id.spinnerPharmacyPatientFilter;
      // The generic lookup fails with ClassCastException if the view with this id is not a
      // Spinner.
      Spinner spinnerPharmacyPatientFilter = rootView.findViewById(R.id.spinnerPharmacyPatientFilter);
      if (spinnerPharmacyPatientFilter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the inflated root is a different view
      // type.
      return new PharmacyCommonPatientSelectorBinding((LinearLayout) rootView,
          spinnerPharmacyPatientFilter);
    }
    // Reached only by the break, turning the spinner's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
