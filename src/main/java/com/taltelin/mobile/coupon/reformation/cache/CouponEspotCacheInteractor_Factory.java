/*
 * Builds CouponEspotCacheInteractor around a single CouponEspotRepository. The factory stores that
 * repository's provider, and each get() asks it once and wraps the result in a new interactor
 * through newInstance.
 */
package com.taltelin.mobile.coupon.reformation.cache;

import com.taltelin.mobile.coupon.espot.repo.CouponEspotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponEspotCacheInteractor_Factory implements Factory<CouponEspotCacheInteractor> {
  private final Provider<CouponEspotRepository> couponEspotRepositoryProvider;

  public CouponEspotCacheInteractor_Factory(
      Provider<CouponEspotRepository> couponEspotRepositoryProvider) {
    this.couponEspotRepositoryProvider = couponEspotRepositoryProvider;
  }

  @Override
  public CouponEspotCacheInteractor get() {
    // The interactor shares a repository across get() calls only if the provider returns the same
    // object each time; this factory caches nothing of its own.
    return newInstance(couponEspotRepositoryProvider.get());
  }

  public static CouponEspotCacheInteractor_Factory create(
      Provider<CouponEspotRepository> couponEspotRepositoryProvider) {
    return new CouponEspotCacheInteractor_Factory(couponEspotRepositoryProvider);
  }

  public static CouponEspotCacheInteractor newInstance(
      CouponEspotRepository couponEspotRepository) {
    return new CouponEspotCacheInteractor(couponEspotRepository);
  }
}
