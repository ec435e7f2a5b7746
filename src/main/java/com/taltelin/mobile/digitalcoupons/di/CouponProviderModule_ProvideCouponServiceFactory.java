/*
 * Builds the CouponService for Dagger from a Retrofit instance through the module. get() resolves
 * Retrofit from its Provider on each call and passes it to the static provideCouponService, which
 * returns the module's result after a null check.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.digitalcoupons.service.ws.CouponService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponProviderModule_ProvideCouponServiceFactory implements Factory<CouponService> {
  private final CouponProviderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CouponProviderModule_ProvideCouponServiceFactory(CouponProviderModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponService get() {
    // No instance is kept; every call resolves Retrofit and asks the module for a service again.
    return provideCouponService(module, retrofitProvider.get());
  }

  public static CouponProviderModule_ProvideCouponServiceFactory create(CouponProviderModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CouponProviderModule_ProvideCouponServiceFactory(module, retrofitProvider);
  }

  public static CouponService provideCouponService(CouponProviderModule module,
      Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCouponService(retrofit));
  }
}
