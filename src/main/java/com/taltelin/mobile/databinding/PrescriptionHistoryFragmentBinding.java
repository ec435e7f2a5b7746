/*
 * Holds typed references to the required views of the prescription_history_fragment layout under a
 * LinearLayout root: the patient card and its contents, a switch button, a progress bar and the
 * history RecyclerView. Callers get an instance from inflate, which inflates the layout and passes
 * it to bind, or from bind on an existing view. bind resolves the views in the order of its id
 * assignments and stops at the first one it cannot find. The fields are public and final, set once
 * by the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrescriptionHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView patientCard;

  @NonNull
  public final ConstraintLayout patientContainer;

  @NonNull
  public final TextView patientDob;

  @NonNull
  public final TextView patientGender;

  @NonNull
  public final ImageView patientLogo;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final Button patientSwitch;

  @NonNull
  public final ProgressBar prescriptionHistoryProgress;

  @NonNull
  public final RecyclerView prescriptionHistoryRecycler;

  /**
   * Private, so instances come only from bind, which passes a non-null argument for every view.
   */
  private PrescriptionHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView patientCard, @NonNull ConstraintLayout patientContainer,
      @NonNull TextView patientDob, @NonNull TextView patientGender, @NonNull ImageView patientLogo,
      @NonNull TextView patientName, @NonNull Button patientSwitch,
      @NonNull ProgressBar prescriptionHistoryProgress,
      @NonNull RecyclerView prescriptionHistoryRecycler) {
    this.rootView = rootView;
    this.patientCard = patientCard;
    this.patientContainer = patientContainer;
    this.patientDob = patientDob;
    this.patientGender = patientGender;
    this.patientLogo = patientLogo;
    this.patientName = patientName;
    this.patientSwitch = patientSwitch;
    this.prescriptionHistoryProgress = prescriptionHistoryProgress;
    this.prescriptionHistoryRecycler = prescriptionHistoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: a given parent is used only to build layout parameters
    // for the root. Attaching happens through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.prescription_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from patient_card to prescription_history_recycler. For example, if
      // patient_dob and patient_logo are both absent, id is left at patient_dob and patient_logo
      // is never searched.
      id = R.id.patient_card;
      CardView patientCard = rootView.findViewById(id);
      if (patientCard == null) {
        break missingId;
      }

      id = R.id.patient_container;
      // findViewById searches the whole subtree of rootView, so a view is found at any depth below
      // the root, not only among its direct children.
      ConstraintLayout patientContainer = rootView.findViewById(id);
      if (patientContainer == null) {
        break missingId;
      }

      id = R.id.patient_dob;
      TextView patientDob = rootView.findViewById(id);
      if (patientDob == null) {
        break missingId;
      }

      id = R.id.patient_gender;
      TextView patientGender = rootView.findViewById(id);
      if (patientGender == null) {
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

      id = R.id.patient_switch;
      Button patientSwitch = rootView.findViewById(id);
      if (patientSwitch == null) {
        break missingId;
      }

      id = R.id.prescription_history_progress;
      ProgressBar prescriptionHistoryProgress = rootView.findViewById(id);
      if (prescriptionHistoryProgress == null) {
        break missingId;
      }

      id = R.id.prescription_history_recycler;
      RecyclerView prescriptionHistoryRecycler = rootView.findViewById(id);
      if (prescriptionHistoryRecycler == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all nine views were found; any
      // other root type throws ClassCastException.
      return new PrescriptionHistoryFragmentBinding((LinearLayout) rootView, patientCard,
          patientContainer, patientDob, patientGender, patientLogo, patientName, patientSwitch,
          prescriptionHistoryProgress, prescriptionHistoryRecycler);
    }
    // Reached only by a break out of the labelled block, because the successful path has already
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
