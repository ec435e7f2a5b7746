/*
 * Wraps a layout whose root is itself the only bound view, a TextView used as a header. Both
 * inflate overloads end in bind, which needs no id lookups because the root is the view.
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

public final class CouponDetailQfpHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView couponDetailsItemsHeader;

  private CouponDetailQfpHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView couponDetailsItemsHeader) {
    this.rootView = rootView;
    this.couponDetailsItemsHeader = couponDetailsItemsHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailQfpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailQfpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the TextView root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_detail_qfp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailQfpHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and couponDetailsItemsHeader are the same object. A root that is not a TextView
    // throws ClassCastException here instead of producing a binding.
    TextView couponDetailsItemsHeader = (TextView) rootView;

    return new CouponDetailQfpHeaderBinding((TextView) rootView, couponDetailsItemsHeader);
  }
}
