/*
 * Supplies a CouponEspotDao to Dagger by handing a CouponDatabase from the injected Provider to
 * the module. get() resolves the database and delegates to the static provide method. That method
 * can also be called directly with an existing database, and it rejects a null result.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.coupon.db.CouponDatabase;
import com.taltelin.mobile.coupon.espot.db.CouponEspotDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponProviderModule_ProvideCouponEspotDao$coupon_provider_releaseFactory implements Factory<CouponEspotDao> {
  private final CouponProviderModule module;

  /**
   * This provider is read on every get(), so the DAO is built from whatever database the provider
   * returns at that moment.
   */
  private final Provider<CouponDatabase> couponDatabaseProvider;

  public CouponProviderModule_ProvideCouponEspotDao$coupon_provider_releaseFactory(
      CouponProviderModule module, Provider<CouponDatabase> couponDatabaseProvider) {
    this.module = module;
    this.couponDatabaseProvider = couponDatabaseProvider;
  }

  @Override
  public CouponEspotDao get() {
    return provideCouponEspotDao$coupon_provider_release(module, couponDatabaseProvider.get());
  }

  public static CouponProviderModule_ProvideCouponEspotDao$coupon_provider_releaseFactory create(
      CouponProviderModule module, Provider<CouponDatabase> couponDatabaseProvider) {
    return new CouponProviderModule_ProvideCouponEspotDao$coupon_provider_releaseFactory(module, couponDatabaseProvider);
  }

  public static CouponEspotDao provideCouponEspotDao$coupon_provider_release(
      CouponProviderModule module, CouponDatabase couponDatabase) {
    // A null DAO from the module becomes a NullPointerException here rather than a later failure
    // at the point of use.
    return Preconditions.checkNotNullFromProvides(module.provideCouponEspotDao$coupon_provider_release(couponDatabase));
  }
}
