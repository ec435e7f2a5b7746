/*
 * Supplies a FilterSubGroupDao to Dagger by passing a CouponDatabase to the module. get() resolves
 * the database from its Provider, then calls the static provideFilterSubGroupDao. That method asks
 * the module for the DAO and fails on null.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.coupon.db.CouponDatabase;
import com.taltelin.mobile.digitalcoupons.dao.FilterSubGroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponProviderModule_ProvideFilterSubGroupDaoFactory implements Factory<FilterSubGroupDao> {
  private final CouponProviderModule module;

  private final Provider<CouponDatabase> couponDatabaseProvider;

  public CouponProviderModule_ProvideFilterSubGroupDaoFactory(CouponProviderModule module,
      Provider<CouponDatabase> couponDatabaseProvider) {
    this.module = module;
    this.couponDatabaseProvider = couponDatabaseProvider;
  }

  @Override
  public FilterSubGroupDao get() {
    // No DAO is stored; each call resolves a database and asks the module again.
    return provideFilterSubGroupDao(module, couponDatabaseProvider.get());
  }

  public static CouponProviderModule_ProvideFilterSubGroupDaoFactory create(
      CouponProviderModule module, Provider<CouponDatabase> couponDatabaseProvider) {
    return new CouponProviderModule_ProvideFilterSubGroupDaoFactory(module, couponDatabaseProvider);
  }

  public static FilterSubGroupDao provideFilterSubGroupDao(CouponProviderModule module,
      CouponDatabase couponDatabase) {
    // A null DAO from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideFilterSubGroupDao(couponDatabase));
  }
}
