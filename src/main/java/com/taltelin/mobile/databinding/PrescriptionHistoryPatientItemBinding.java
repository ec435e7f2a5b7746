/*
 * Binds the four views of a prescription_history_patient_item entry: two TextViews and two
 * ImageViews under a ConstraintLayout root. inflate builds the view tree and forwards it to bind,
 * which looks up each id in turn. bind returns a binding only when all four views are found, and
 * otherwise throws an exception that names the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrescriptionHistoryPatientItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView patientDob;

  @NonNull
  public final ImageView patientLogo;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final ImageView patientSelectedIcon;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded, so each field is
   * non-null.
   */
  private PrescriptionHistoryPatientItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView patientDob, @NonNull ImageView patientLogo, @NonNull TextView patientName,
      @NonNull ImageView patientSelectedIcon) {
    this.rootView = rootView;
    this.patientDob = patientDob;
    this.patientLogo = patientLogo;
    this.patientName = patientName;
    this.patientSelectedIcon = patientSelectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryPatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryPatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A non-null parent is needed only when attachToParent is true,
    // for the addView call.
    View root = inflater.inflate(R.layout.prescription_history_patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryPatientItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.patient_dob;
      TextView patientDob = rootView.findViewById(id);
      if (patientDob == null) {
        break missingId;
      }

      id = R.id.patient_logo;
      ImageView patientLogo = rootView.findViewById(id);
      if (patientLogo == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = rootView.findViewById(id);
      if (patientName == null) {
        break missingId;
      }

      // Checked last, so a layout missing both patient_name and patient_selected_icon reports only
      // patient_name.
      id = R.id.patient_selected_icon;
      ImageView patientSelectedIcon = rootView.findViewById(id);
      if (patientSelectedIcon == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout.
      return new PrescriptionHistoryPatientItemBinding((ConstraintLayout) rootView, patientDob,
          patientLogo, patientName, patientSelectedIcon);
    }
    // getResourceName converts the id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
