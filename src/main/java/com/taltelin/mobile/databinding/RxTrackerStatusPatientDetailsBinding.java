/*
 * Binds the patient-details layout, a LinearLayout with two TextViews, to typed final fields.
 * inflate always inflates detached, adds the view to the parent itself when asked, and hands the
 * result to bind. bind is also the entry point for an already inflated view and refuses to build a
 * binding unless both children are found.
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

public final class RxTrackerStatusPatientDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rxTrackerStatusPatientDetailsPatientName;

  @NonNull
  public final TextView rxTrackerStatusPatientDetailsRxCount;

  private RxTrackerStatusPatientDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rxTrackerStatusPatientDetailsPatientName,
      @NonNull TextView rxTrackerStatusPatientDetailsRxCount) {
    this.rootView = rootView;
    this.rxTrackerStatusPatientDetailsPatientName = rxTrackerStatusPatientDetailsPatientName;
    this.rxTrackerStatusPatientDetailsRxCount = rxTrackerStatusPatientDetailsRxCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is left unattached and gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rx_tracker_status_patient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusPatientDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Both IDs must be found before the constructor runs. If only the count view is missing, id
    // still holds its ID after the break and the exception names it.
    missingId: {
      id = R.id.rx_tracker_status_patient_details_patient_name;
      TextView rxTrackerStatusPatientDetailsPatientName = rootView.findViewById(id);
      if (rxTrackerStatusPatientDetailsPatientName == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_patient_details_rx_count;
      TextView rxTrackerStatusPatientDetailsRxCount = rootView.findViewById(id);
      if (rxTrackerStatusPatientDetailsRxCount == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new RxTrackerStatusPatientDetailsBinding((LinearLayout) rootView,
          rxTrackerStatusPatientDetailsPatientName, rxTrackerStatusPatientDetailsRxCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
