/*
 * Wraps a layout whose root is a single TextView, exposed as couponDetailEmpty and also returned
 * by getRoot. inflate adds the view to parent only on request and then calls bind, which casts the
 * root with no child lookups.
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

public final class CouponDetailQfpZeroStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView couponDetailEmpty;

  private CouponDetailQfpZeroStateBinding(@NonNull TextView rootView,
      @NonNull TextView couponDetailEmpty) {
    this.rootView = rootView;
    this.couponDetailEmpty = couponDetailEmpty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailQfpZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailQfpZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the TextView itself, which the cast in bind
    // relies on; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.coupon_detail_qfp_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailQfpZeroStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so changes made through either field affect one view.
    TextView couponDetailEmpty = (TextView) rootView;

    return new CouponDetailQfpZeroStateBinding((TextView) rootView, couponDetailEmpty);
  }
}
