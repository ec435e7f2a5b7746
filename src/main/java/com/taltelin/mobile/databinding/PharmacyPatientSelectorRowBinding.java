/*
 * Gives typed access to one row of the patient selector, a LinearLayout whose single required
 * child is the patient name TextView. inflate builds the row and passes it to bind. bind looks the
 * TextView up by ID and throws NullPointerException naming patientNameId if it is absent.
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

public final class PharmacyPatientSelectorRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientNameId;

  private PharmacyPatientSelectorRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientNameId) {
    this.rootView = rootView;
    this.patientNameId = patientNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientSelectorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientSelectorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the row itself for bind; the manual addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.pharmacy_patient_selector_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientSelectorRowBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the break can fire only for patientNameId, so id always names
    // it on the error path.
    missingId: {
      id = R.id.patientNameId;
      TextView patientNameId = rootView.findViewById(id);
      if (patientNameId == null) {
        break missingId;
      }

      return new PharmacyPatientSelectorRowBinding((LinearLayout) rootView, patientNameId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
