/*
 * Turns a TaltelinContext into a CouponDatabase for Dagger. get() resolves the context from its
 * Provider, then delegates to the static provideCouponDatabase, which calls the module and fails
 * on a null result.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.coupon.db.CouponDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CouponDatabase from the TaltelinContext. The DAO factories in this package all receive
 * their database through a Provider of this type.
 */
public final class CouponProviderModule_ProvideCouponDatabaseFactory implements Factory<CouponDatabase> {
  private final CouponProviderModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public CouponProviderModule_ProvideCouponDatabaseFactory(CouponProviderModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public CouponDatabase get() {
    // Each call resolves the context and asks the module for a database anew; this class keeps no
    // instance between calls.
    return provideCouponDatabase(module, taltelinContextProvider.get());
  }

  public static CouponProviderModule_ProvideCouponDatabaseFactory create(
      CouponProviderModule module, Provider<TaltelinContext> taltelinContextProvider) {
    return new CouponProviderModule_ProvideCouponDatabaseFactory(module, taltelinContextProvider);
  }

  public static CouponDatabase provideCouponDatabase(CouponProviderModule module,
      TaltelinContext taltelinContext) {
    // Throws NullPointerException if the module returns null, so anything calling get() on this
    // factory never sees a null database.
    return Preconditions.checkNotNullFromProvides(module.provideCouponDatabase(taltelinContext));
  }
}
