/*
 * Binds the medicine-details layout to typed final fields: a LinearLayout root with five TextViews
 * for titles and values, a plain View used as a separator and a KdsTags component. Callers get an
 * instance only through inflate or bind. inflate always creates the view detached, adds it to the
 * parent itself when asked, and then defers to bind. bind resolves all seven children in a fixed
 * order and builds the binding only when every one is found, so each public field stays non-null
 * for the binding's whole life.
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

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

public final class RxTrackerStatusMedicineDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyRxTrackerMedicineAmountValue;

  @NonNull
  public final TextView pharmacyRxTrackerMedicineEstPickupTitle;

  @NonNull
  public final TextView pharmacyRxTrackerMedicineEstPickupValue;

  @NonNull
  public final TextView rxTrackerStatusMedicineAmountTitle;

  @NonNull
  public final View rxTrackerStatusMedicineSeparator;

  @NonNull
  public final KdsTags rxTrackerStatusMedicineStatus;

  @NonNull
  public final TextView rxTrackerStatusMedicineTitle;

  private RxTrackerStatusMedicineDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pharmacyRxTrackerMedicineAmountValue,
      @NonNull TextView pharmacyRxTrackerMedicineEstPickupTitle,
      @NonNull TextView pharmacyRxTrackerMedicineEstPickupValue,
      @NonNull TextView rxTrackerStatusMedicineAmountTitle,
      @NonNull View rxTrackerStatusMedicineSeparator, @NonNull KdsTags rxTrackerStatusMedicineStatus,
      @NonNull TextView rxTrackerStatusMedicineTitle) {
    this.rootView = rootView;
    this.pharmacyRxTrackerMedicineAmountValue = pharmacyRxTrackerMedicineAmountValue;
    this.pharmacyRxTrackerMedicineEstPickupTitle = pharmacyRxTrackerMedicineEstPickupTitle;
    this.pharmacyRxTrackerMedicineEstPickupValue = pharmacyRxTrackerMedicineEstPickupValue;
    this.rxTrackerStatusMedicineAmountTitle = rxTrackerStatusMedicineAmountTitle;
    this.rxTrackerStatusMedicineSeparator = rxTrackerStatusMedicineSeparator;
    this.rxTrackerStatusMedicineStatus = rxTrackerStatusMedicineStatus;
    this.rxTrackerStatusMedicineTitle = rxTrackerStatusMedicineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusMedicineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusMedicineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.rx_tracker_status_medicine_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException
      // before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusMedicineDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several children are missing the earliest one is
    // reported. For example, if both the amount value and the est-pickup title are absent, the
    // error names the amount value.
    missingId: {
      id = R.id.pharmacy_rx_tracker_medicine_amount_value;
      TextView pharmacyRxTrackerMedicineAmountValue = rootView.findViewById(id);
      if (pharmacyRxTrackerMedicineAmountValue == null) {
        break missingId;
      }

      id = R.id.pharmacy_rx_tracker_medicine_est_pickup_title;
      TextView pharmacyRxTrackerMedicineEstPickupTitle = rootView.findViewById(id);
      if (pharmacyRxTrackerMedicineEstPickupTitle == null) {
        break missingId;
      }

      id = R.id.pharmacy_rx_tracker_medicine_est_pickup_value;
      TextView pharmacyRxTrackerMedicineEstPickupValue = rootView.findViewById(id);
      if (pharmacyRxTrackerMedicineEstPickupValue == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_medicine_amount_title;
      TextView rxTrackerStatusMedicineAmountTitle = rootView.findViewById(id);
      if (rxTrackerStatusMedicineAmountTitle == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_medicine_separator;
      // Typed as a plain View, so any widget with this ID passes the check. The typed lookups
      // around it throw ClassCastException instead if the layout puts a different widget class
      // behind their IDs.
      View rxTrackerStatusMedicineSeparator = rootView.findViewById(id);
      if (rxTrackerStatusMedicineSeparator == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_medicine_status;
      KdsTags rxTrackerStatusMedicineStatus = rootView.findViewById(id);
      if (rxTrackerStatusMedicineStatus == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_medicine_title;
      TextView rxTrackerStatusMedicineTitle = rootView.findViewById(id);
      if (rxTrackerStatusMedicineTitle == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout; bind on any other root type throws
      // ClassCastException even when all seven children are present.
      return new RxTrackerStatusMedicineDetailsBinding((LinearLayout) rootView,
          pharmacyRxTrackerMedicineAmountValue, pharmacyRxTrackerMedicineEstPickupTitle,
          pharmacyRxTrackerMedicineEstPickupValue, rxTrackerStatusMedicineAmountTitle,
          rxTrackerStatusMedicineSeparator, rxTrackerStatusMedicineStatus,
          rxTrackerStatusMedicineTitle);
    }
    // Only a break reaches this line, so id still holds the last ID assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
