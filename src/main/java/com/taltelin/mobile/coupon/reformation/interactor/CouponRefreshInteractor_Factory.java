/*
 * Supplies CouponRefreshInteractor instances for Dagger. create stores providers for the web
 * service adapter and the analytics interactor. Each get pulls one value from each provider and
 * passes them, in that order, to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.coupon.reformation.interactor;

import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor;
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponRefreshInteractor_Factory implements Factory<CouponRefreshInteractor> {
  private final Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider;

  private final Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider;

  public CouponRefreshInteractor_Factory(
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider) {
    this.couponWebServiceAdapterProvider = couponWebServiceAdapterProvider;
    this.couponServiceAnalyticsInteractorProvider = couponServiceAnalyticsInteractorProvider;
  }

  @Override
  public CouponRefreshInteractor get() {
    // Builds a new interactor on every call. Whether the two dependencies are shared between calls
    // depends only on how their providers are scoped.
    return newInstance(couponWebServiceAdapterProvider.get(), couponServiceAnalyticsInteractorProvider.get());
  }

  public static CouponRefreshInteractor_Factory create(
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider) {
    return new CouponRefreshInteractor_Factory(couponWebServiceAdapterProvider, couponServiceAnalyticsInteractorProvider);
  }

  // Lets a caller that already holds resolved dependencies build the interactor without going
  // through providers.
  public static CouponRefreshInteractor newInstance(CouponWebServiceAdapter couponWebServiceAdapter,
      CouponServiceAnalyticsInteractor couponServiceAnalyticsInteractor) {
    return new CouponRefreshInteractor(couponWebServiceAdapter, couponServiceAnalyticsInteractor);
  }
}
