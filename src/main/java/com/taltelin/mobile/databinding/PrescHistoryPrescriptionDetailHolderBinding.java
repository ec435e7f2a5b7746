/*
 * Gives typed access to the amount and date TextViews of the
 * presc_history_prescription_detail_holder layout, whose root is a ConstraintLayout. Both inflate
 * overloads feed into bind, which resolves the two views by id. It returns a binding only when
 * both exist, and otherwise throws with the resource name of the missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrescHistoryPrescriptionDetailHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phPrescDetailAmt;

  @NonNull
  public final TextView phPrescDetailDate;

  private PrescHistoryPrescriptionDetailHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phPrescDetailAmt, @NonNull TextView phPrescDetailDate) {
    this.rootView = rootView;
    this.phPrescDetailAmt = phPrescDetailAmt;
    this.phPrescDetailDate = phPrescDetailDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescHistoryPrescriptionDetailHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescHistoryPrescriptionDetailHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets a null parent be used when
    // attachToParent is false; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.presc_history_prescription_detail_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescHistoryPrescriptionDetailHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ph_presc_detail_amt;
      TextView phPrescDetailAmt = rootView.findViewById(id);
      if (phPrescDetailAmt == null) {
        break missingId;
      }

      // Reached only when the amount view was found. If the date view is absent, id still holds
      // ph_presc_detail_date when the block is left, so the message names that id.
      id = R.id.ph_presc_detail_date;
      TextView phPrescDetailDate = rootView.findViewById(id);
      if (phPrescDetailDate == null) {
        break missingId;
      }

      return new PrescHistoryPrescriptionDetailHolderBinding((ConstraintLayout) rootView,
          phPrescDetailAmt, phPrescDetailDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
