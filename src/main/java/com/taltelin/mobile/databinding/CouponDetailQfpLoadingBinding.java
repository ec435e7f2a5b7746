/*
 * Wraps a layout made of a single ProgressBar, exposing it both as the root and as
 * couponDetailsProgress. The inflate overloads inflate the layout, optionally add it to parent,
 * and hand the root to bind, which only checks for null and casts.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponDetailQfpLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar couponDetailsProgress;

  private CouponDetailQfpLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar couponDetailsProgress) {
    this.rootView = rootView;
    this.couponDetailsProgress = couponDetailsProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailQfpLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailQfpLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_detail_qfp_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailQfpLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter, before the cast below is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this one ProgressBar; a root of another type throws
    // ClassCastException.
    ProgressBar couponDetailsProgress = (ProgressBar) rootView;

    return new CouponDetailQfpLoadingBinding((ProgressBar) rootView, couponDetailsProgress);
  }
}
