/*
 * Supplies a CouponSubGroupMapperDao to Dagger through the module's provideSubGroupMapperDao,
 * using a CouponDatabase from the injected Provider. get() resolves the database and delegates to
 * the static method. That static method can also be called directly with a database, and it
 * rejects a null result.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.coupon.db.CouponDatabase;
import com.taltelin.mobile.digitalcoupons.dao.CouponSubGroupMapperDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponProviderModule_ProvideSubGroupMapperDaoFactory implements Factory<CouponSubGroupMapperDao> {
  private final CouponProviderModule module;

  private final Provider<CouponDatabase> couponDatabaseProvider;

  public CouponProviderModule_ProvideSubGroupMapperDaoFactory(CouponProviderModule module,
      Provider<CouponDatabase> couponDatabaseProvider) {
    this.module = module;
    this.couponDatabaseProvider = couponDatabaseProvider;
  }

  @Override
  public CouponSubGroupMapperDao get() {
    // Each get() fetches a database and calls the module anew; the factory caches nothing.
    return provideSubGroupMapperDao(module, couponDatabaseProvider.get());
  }

  public static CouponProviderModule_ProvideSubGroupMapperDaoFactory create(
      CouponProviderModule module, Provider<CouponDatabase> couponDatabaseProvider) {
    return new CouponProviderModule_ProvideSubGroupMapperDaoFactory(module, couponDatabaseProvider);
  }

  public static CouponSubGroupMapperDao provideSubGroupMapperDao(CouponProviderModule module,
      CouponDatabase couponDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never get a null mapper DAO.
    return Preconditions.checkNotNullFromProvides(module.provideSubGroupMapperDao(couponDatabase));
  }
}
