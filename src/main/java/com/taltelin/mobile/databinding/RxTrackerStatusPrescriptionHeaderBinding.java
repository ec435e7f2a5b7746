/*
 * Binds the prescription-header layout, whose only bound view is its ConstraintLayout root. There
 * are no child lookups. bind casts the given view and stores the same object twice, as the root
 * returned by getRoot and as the public layout field, so both always refer to one view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RxTrackerStatusPrescriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rxTrackerStatusPrescriptionHeaderLayout;

  private RxTrackerStatusPrescriptionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rxTrackerStatusPrescriptionHeaderLayout) {
    this.rootView = rootView;
    this.rxTrackerStatusPrescriptionHeaderLayout = rxTrackerStatusPrescriptionHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusPrescriptionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusPrescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rx_tracker_status_prescription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusPrescriptionHeaderBinding bind(@NonNull View rootView) {
    // No findViewById call runs here to fail first, and casting null succeeds. Without this check
    // the binding would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ConstraintLayout rxTrackerStatusPrescriptionHeaderLayout = (ConstraintLayout) rootView;

    return new RxTrackerStatusPrescriptionHeaderBinding((ConstraintLayout) rootView, rxTrackerStatusPrescriptionHeaderLayout);
  }
}
