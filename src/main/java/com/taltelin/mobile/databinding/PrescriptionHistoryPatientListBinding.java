/*
 * Wraps the prescription_history_patient_list layout, whose LinearLayout root holds one required
 * RecyclerView. inflate inflates the layout and passes it to bind, which returns a binding when
 * the RecyclerView is found and throws otherwise.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrescriptionHistoryPatientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView patientListRecycler;

  private PrescriptionHistoryPatientListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView patientListRecycler) {
    this.rootView = rootView;
    this.patientListRecycler = patientListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the addView below does
    // the attach, and parent must then be non-null.
    View root = inflater.inflate(R.layout.prescription_history_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryPatientListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the RecyclerView can sit at any
      // depth.
      id = R.id.patient_list_recycler;
      RecyclerView patientListRecycler = rootView.findViewById(id);
      if (patientListRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PrescriptionHistoryPatientListBinding((LinearLayout) rootView,
          patientListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
