/*
 * Binds the cash_out_decimal layout, a FrameLayout root wrapping a single TextView with ID
 * digit_tv. inflate creates the tree and bind checks for that one view, throwing a
 * NullPointerException that names the ID when the view is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CashOutDecimalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView digitTv;

  private CashOutDecimalBinding(@NonNull FrameLayout rootView, @NonNull TextView digitTv) {
    this.rootView = rootView;
    this.digitTv = digitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns a detached root that the caller must
    // add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_out_decimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutDecimalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.digit_tv;
      TextView digitTv = rootView.findViewById(id);
      if (digitTv == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new CashOutDecimalBinding((FrameLayout) rootView, digitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
