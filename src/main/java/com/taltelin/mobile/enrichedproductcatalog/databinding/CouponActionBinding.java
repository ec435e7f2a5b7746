/*
 * Wraps the coupon action layout, whose root view is itself a KdsStatefulButton, and exposes that
 * button both as the root and as couponActionButton. The inflate overloads inflate the layout and
 * funnel into bind, which checks the view for null and casts it without any child lookup.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.enrichedproductcatalog.R;

import java.util.Objects;

public final class CouponActionBinding implements ViewBinding {
  @NonNull
  private final KdsStatefulButton rootView;

  @NonNull
  public final KdsStatefulButton couponActionButton;

  private CouponActionBinding(@NonNull KdsStatefulButton rootView,
      @NonNull KdsStatefulButton couponActionButton) {
    this.rootView = rootView;
    this.couponActionButton = couponActionButton;
  }

  @Override
  @NonNull
  public KdsStatefulButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params from that parent while leaving the
   * actual add to the next step; with attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static CouponActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponActionBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The button is the root itself, so both fields end up pointing at the same object; a root of
    // any other type fails here with ClassCastException.
    KdsStatefulButton couponActionButton = (KdsStatefulButton) rootView;

    return new CouponActionBinding((KdsStatefulButton) rootView, couponActionButton);
  }
}
