/*
 * Wraps the spinner_text_view_add_or_transfer layout, whose root is a single TextView, in a
 * binding. bind has no child to look up, so it only checks for null and casts the root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SpinnerTextViewAddOrTransferBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView as rootView, since the layout consists of that one view.
   */
  @NonNull
  public final TextView pharmacyCallMyDocOrTransfer;

  private SpinnerTextViewAddOrTransferBinding(@NonNull TextView rootView,
      @NonNull TextView pharmacyCallMyDocOrTransfer) {
    this.rootView = rootView;
    this.pharmacyCallMyDocOrTransfer = pharmacyCallMyDocOrTransfer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextViewAddOrTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextViewAddOrTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_text_view_add_or_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextViewAddOrTransferBinding bind(@NonNull View rootView) {
    // An explicit null check with the message "rootView". A root that is not a TextView passes
    // this check and fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView pharmacyCallMyDocOrTransfer = (TextView) rootView;

    return new SpinnerTextViewAddOrTransferBinding((TextView) rootView,
        pharmacyCallMyDocOrTransfer);
  }
}
