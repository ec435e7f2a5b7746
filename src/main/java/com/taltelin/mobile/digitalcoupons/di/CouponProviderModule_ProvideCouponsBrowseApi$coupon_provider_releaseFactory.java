/*
 * Supplies a BrowseCategoryApi to Dagger, built by the module from a Retrofit instance. get()
 * resolves Retrofit from the injected Provider and delegates to the static provide method.
 * create() and that static method let a component wire the factory, or call the module directly,
 * and a null result from the module is rejected.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.coupon.browse.api.BrowseCategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponProviderModule_ProvideCouponsBrowseApi$coupon_provider_releaseFactory implements Factory<BrowseCategoryApi> {
  private final CouponProviderModule module;

  /**
   * Read on each get(), so every API object is built from the Retrofit instance this provider
   * returns at that time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CouponProviderModule_ProvideCouponsBrowseApi$coupon_provider_releaseFactory(
      CouponProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrowseCategoryApi get() {
    // Each call repeats the module call; nothing is cached in this factory.
    return provideCouponsBrowseApi$coupon_provider_release(module, retrofitProvider.get());
  }

  public static CouponProviderModule_ProvideCouponsBrowseApi$coupon_provider_releaseFactory create(
      CouponProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new CouponProviderModule_ProvideCouponsBrowseApi$coupon_provider_releaseFactory(module, retrofitProvider);
  }

  public static BrowseCategoryApi provideCouponsBrowseApi$coupon_provider_release(
      CouponProviderModule module, Retrofit retrofit) {
    // A null from the module raises NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideCouponsBrowseApi$coupon_provider_release(retrofit));
  }
}
