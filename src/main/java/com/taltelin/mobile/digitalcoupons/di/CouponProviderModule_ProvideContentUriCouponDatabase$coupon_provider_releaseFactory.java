/*
 * Supplies the coupon database content Uri to Dagger by calling a module method that takes no
 * arguments. The factory holds only the module, so get() and the static provide method do the same
 * work, and the static form needs no factory instance.
 */
package com.taltelin.mobile.digitalcoupons.di;

import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponProviderModule_ProvideContentUriCouponDatabase$coupon_provider_releaseFactory implements Factory<Uri> {
  private final CouponProviderModule module;

  public CouponProviderModule_ProvideContentUriCouponDatabase$coupon_provider_releaseFactory(
      CouponProviderModule module) {
    this.module = module;
  }

  @Override
  public Uri get() {
    return provideContentUriCouponDatabase$coupon_provider_release(module);
  }

  public static CouponProviderModule_ProvideContentUriCouponDatabase$coupon_provider_releaseFactory create(
      CouponProviderModule module) {
    return new CouponProviderModule_ProvideContentUriCouponDatabase$coupon_provider_releaseFactory(module);
  }

  public static Uri provideContentUriCouponDatabase$coupon_provider_release(
      CouponProviderModule module) {
    // A null Uri from the module raises NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(module.provideContentUriCouponDatabase$coupon_provider_release());
  }
}
