/*
 * Inflates or wraps the prescription history fill-details layout and hands back its list view and
 * progress bar as typed fields. Both inflate overloads pass the new root to bind, which checks
 * both children by ID and throws on the first one missing. A returned binding therefore always
 * holds both views and a FrameLayout root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrescHistoryFillDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list view; its adapter and layout manager must be supplied by the caller, since nothing
   * here sets them.
   */
  @NonNull
  public final RecyclerView phFillDetailsRecycler;

  /**
   * Sits in the same FrameLayout as the list, so the two views can overlap within the root.
   */
  @NonNull
  public final ProgressBar prescriptionDetailsProgress;

  private PrescHistoryFillDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView phFillDetailsRecycler,
      @NonNull ProgressBar prescriptionDetailsProgress) {
    this.rootView = rootView;
    this.phFillDetailsRecycler = phFillDetailsRecycler;
    this.prescriptionDetailsProgress = prescriptionDetailsProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind gets the layout root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.presc_history_fill_details, parent, false);
    // A true flag with a null parent throws NullPointerException on the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // The recycler is checked first, so if both views are missing only ph_fill_details_recycler is
    // reported.
    missingId: {
      RecyclerView phFillDetailsRecycler = rootView.findViewById(R.id.ph_fill_details_recycler);
      if (phFillDetailsRecycler == null) {
        id = R.id.ph_fill_details_recycler;
        break missingId;
      }

      ProgressBar prescriptionDetailsProgress = rootView.findViewById(R.id.prescription_details_progress);
      if (prescriptionDetailsProgress == null) {
        id = R.id.prescription_details_progress;
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root throws ClassCastException.
      return new PrescHistoryFillDetailsBinding((FrameLayout) rootView, phFillDetailsRecycler,
          prescriptionDetailsProgress);
    }
    // Converts the ID into a name such as package:id/prescription_details_progress for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
