/*
 * Supplies a CouponEspotApi to Dagger through the module's provideCouponsToaApi method, which
 * builds it from a Retrofit instance. get() resolves Retrofit from its Provider and delegates to
 * the static method of the same name. That method checks the module's result for null.
 */
package com.taltelin.mobile.digitalcoupons.di;

import com.taltelin.mobile.coupon.espot.api.CouponEspotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponProviderModule_ProvideCouponsToaApi$coupon_provider_releaseFactory implements Factory<CouponEspotApi> {
  private final CouponProviderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CouponProviderModule_ProvideCouponsToaApi$coupon_provider_releaseFactory(
      CouponProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponEspotApi get() {
    // Every call resolves Retrofit and invokes the module again; the factory holds no built API.
    return provideCouponsToaApi$coupon_provider_release(module, retrofitProvider.get());
  }

  public static CouponProviderModule_ProvideCouponsToaApi$coupon_provider_releaseFactory create(
      CouponProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new CouponProviderModule_ProvideCouponsToaApi$coupon_provider_releaseFactory(module, retrofitProvider);
  }

  public static CouponEspotApi provideCouponsToaApi$coupon_provider_release(
      CouponProviderModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideCouponsToaApi$coupon_provider_release(retrofit));
  }
}
