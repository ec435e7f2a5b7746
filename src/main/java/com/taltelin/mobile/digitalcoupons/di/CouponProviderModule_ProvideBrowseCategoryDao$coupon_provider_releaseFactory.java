/*
 * Supplies a BrowseCategoryDao to Dagger by asking the module to build one from a CouponDatabase.
 * get() pulls a database from the injected Provider and passes it to the static provide method,
 * which calls the module and rejects a null result. create() and the static method let a generated
 * component build the factory, or call the module directly, without going through get().
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.coupon.browse.db.BrowseCategoryDao;
import com.taltelin.mobile.coupon.db.CouponDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponProviderModule_ProvideBrowseCategoryDao$coupon_provider_releaseFactory implements Factory<BrowseCategoryDao> {
  private final CouponProviderModule module;

  private final Provider<CouponDatabase> couponDatabaseProvider;

  public CouponProviderModule_ProvideBrowseCategoryDao$coupon_provider_releaseFactory(
      CouponProviderModule module, Provider<CouponDatabase> couponDatabaseProvider) {
    this.module = module;
    this.couponDatabaseProvider = couponDatabaseProvider;
  }

  @Override
  public BrowseCategoryDao get() {
    // Nothing is cached here: each get() asks the provider for a database and calls the module
    // again.
    return provideBrowseCategoryDao$coupon_provider_release(module, couponDatabaseProvider.get());
  }

  public static CouponProviderModule_ProvideBrowseCategoryDao$coupon_provider_releaseFactory create(
      CouponProviderModule module, Provider<CouponDatabase> couponDatabaseProvider) {
    return new CouponProviderModule_ProvideBrowseCategoryDao$coupon_provider_releaseFactory(module, couponDatabaseProvider);
  }

  public static BrowseCategoryDao provideBrowseCategoryDao$coupon_provider_release(
      CouponProviderModule module, CouponDatabase couponDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null DAO.
    return Preconditions.checkNotNullFromProvides(module.provideBrowseCategoryDao$coupon_provider_release(couponDatabase));
  }
}
