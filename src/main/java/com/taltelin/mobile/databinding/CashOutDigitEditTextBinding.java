/*
 * Binds the cash_out_digit_edit_text layout, a FrameLayout root with one TextView, digitTv.
 * inflate creates the view tree from this layout resource and passes it to bind. bind accepts any
 * FrameLayout root that contains a view with ID digit_tv.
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

public final class CashOutDigitEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView digitTv;

  private CashOutDigitEditTextBinding(@NonNull FrameLayout rootView, @NonNull TextView digitTv) {
    this.rootView = rootView;
    this.digitTv = digitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutDigitEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutDigitEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below attaches the root and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cash_out_digit_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutDigitEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, control skips to the end of the block, where id still holds
      // digit_tv for the exception message.
      id = R.id.digit_tv;
      TextView digitTv = rootView.findViewById(id);
      if (digitTv == null) {
        break missingId;
      }

      return new CashOutDigitEditTextBinding((FrameLayout) rootView, digitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
