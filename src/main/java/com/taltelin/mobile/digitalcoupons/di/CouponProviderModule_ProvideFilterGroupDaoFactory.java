/*
 * Supplies a FilterGroupDao to Dagger by giving the module a CouponDatabase from the injected
 * Provider. get() and the static provideFilterGroupDao share one path: resolve or accept a
 * database, call the module, and reject a null DAO.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.coupon.db.CouponDatabase;
import com.taltelin.mobile.digitalcoupons.dao.FilterGroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponProviderModule_ProvideFilterGroupDaoFactory implements Factory<FilterGroupDao> {
  private final CouponProviderModule module;

  private final Provider<CouponDatabase> couponDatabaseProvider;

  public CouponProviderModule_ProvideFilterGroupDaoFactory(CouponProviderModule module,
      Provider<CouponDatabase> couponDatabaseProvider) {
    this.module = module;
    this.couponDatabaseProvider = couponDatabaseProvider;
  }

  @Override
  public FilterGroupDao get() {
    // The database provider is queried on every call, and a new module call follows each time.
    return provideFilterGroupDao(module, couponDatabaseProvider.get());
  }

  public static CouponProviderModule_ProvideFilterGroupDaoFactory create(
      CouponProviderModule module, Provider<CouponDatabase> couponDatabaseProvider) {
    return new CouponProviderModule_ProvideFilterGroupDaoFactory(module, couponDatabaseProvider);
  }

  public static FilterGroupDao provideFilterGroupDao(CouponProviderModule module,
      CouponDatabase couponDatabase) {
    // Throws NullPointerException if the module returns null, so injected FilterGroupDao values
    // are never null.
    return Preconditions.checkNotNullFromProvides(module.provideFilterGroupDao(couponDatabase));
  }
}
