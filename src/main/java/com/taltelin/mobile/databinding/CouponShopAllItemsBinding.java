/*
 * Binds coupon_shop_all_items, whose only view is a KdsStatefulButton at the root. bind casts the
 * root and stores it twice, so rootView and couponsShopAllItemsBtn always hold the same button.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class CouponShopAllItemsBinding implements ViewBinding {
  @NonNull
  private final KdsStatefulButton rootView;

  @NonNull
  public final KdsStatefulButton couponsShopAllItemsBtn;

  private CouponShopAllItemsBinding(@NonNull KdsStatefulButton rootView,
      @NonNull KdsStatefulButton couponsShopAllItemsBtn) {
    this.rootView = rootView;
    this.couponsShopAllItemsBtn = couponsShopAllItemsBtn;
  }

  @Override
  @NonNull
  public KdsStatefulButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponShopAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponShopAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the button's layout params; the add below happens only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_shop_all_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponShopAllItemsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing keeping a null root out.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById: the button is the root itself. A root of another type throws
    // ClassCastException here.
    KdsStatefulButton couponsShopAllItemsBtn = (KdsStatefulButton) rootView;
    return new CouponShopAllItemsBinding((KdsStatefulButton) rootView, couponsShopAllItemsBtn);
  }
}
