/*
 * Wraps an inflated scheduling_error_retry tree, exposing its LinearLayout root both through
 * getRoot and as feesErrorView, so callers can show or hide the whole block through either
 * reference.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for scheduling_error_retry.xml, the fees error block. feesErrorView is the root
 * itself, shown and hidden as a whole.
 */
public final class SchedulingErrorRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feesErrorView;

  private SchedulingErrorRetryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feesErrorView) {
    this.rootView = rootView;
    this.feesErrorView = feesErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; the view is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.scheduling_error_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulingErrorRetryBinding bind(@NonNull View rootView) {
    // feesErrorView is the root itself, so it needs no lookup.
    LinearLayout feesErrorView = (LinearLayout) rootView;

    return new SchedulingErrorRetryBinding((LinearLayout) rootView, feesErrorView);
  }
}
