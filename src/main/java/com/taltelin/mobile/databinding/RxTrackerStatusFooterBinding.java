/*
 * Gives typed access to the three text views of the tracker status footer layout. inflate builds
 * the layout and passes the root to bind, which finds each view by id in a fixed order. A missing
 * view makes bind throw a NullPointerException naming it; the binding is built only when all three
 * lookups succeed.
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

/**
 * Implementing ViewBinding lets generic code reach this footer's root through getRoot.
 */
public final class RxTrackerStatusFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rxTrackerStatusFooterTextAmountDue;

  @NonNull
  public final TextView rxTrackerStatusFooterTextCostLabel;

  @NonNull
  public final TextView rxTrackerStatusFooterTextCostValue;

  /**
   * Only bind calls this, and only after checking that none of the three text views is null.
   */
  private RxTrackerStatusFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rxTrackerStatusFooterTextAmountDue,
      @NonNull TextView rxTrackerStatusFooterTextCostLabel,
      @NonNull TextView rxTrackerStatusFooterTextCostValue) {
    this.rootView = rootView;
    this.rxTrackerStatusFooterTextAmountDue = rxTrackerStatusFooterTextAmountDue;
    this.rxTrackerStatusFooterTextCostLabel = rxTrackerStatusFooterTextCostLabel;
    this.rxTrackerStatusFooterTextCostValue = rxTrackerStatusFooterTextCostValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, while attaching is left to the check
    // below so it happens only on request.
    View root = inflater.inflate(R.layout.rx_tracker_status_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and reaches the error lines after it, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.rx_tracker_status_footer_text_amount_due;
      TextView rxTrackerStatusFooterTextAmountDue = rootView.findViewById(R.id.rx_tracker_status_footer_text_amount_due);
      if (rxTrackerStatusFooterTextAmountDue == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_footer_text_cost_label;
      TextView rxTrackerStatusFooterTextCostLabel = rootView.findViewById(R.id.rx_tracker_status_footer_text_cost_label);
      if (rxTrackerStatusFooterTextCostLabel == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_footer_text_cost_value;
      TextView rxTrackerStatusFooterTextCostValue = rootView.findViewById(R.id.rx_tracker_status_footer_text_cost_value);
      if (rxTrackerStatusFooterTextCostValue == null) {
        break missingId;
      }

      // The cast assumes the footer root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new RxTrackerStatusFooterBinding((ConstraintLayout) rootView,
          rxTrackerStatusFooterTextAmountDue, rxTrackerStatusFooterTextCostLabel,
          rxTrackerStatusFooterTextCostValue);
    }
    // Example: if the amount-due view were absent, id would still hold its resource id, and the
    // message would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
