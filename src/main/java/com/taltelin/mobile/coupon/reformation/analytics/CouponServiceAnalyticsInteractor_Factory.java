/*
 * Supplies CouponServiceAnalyticsInteractor, which needs no dependencies. The factory itself is
 * shared, but each get() call builds a new interactor.
 */
package com.taltelin.mobile.coupon.reformation.analytics;

import dagger.internal.Factory;

public final class CouponServiceAnalyticsInteractor_Factory implements Factory<CouponServiceAnalyticsInteractor> {
  @Override
  public CouponServiceAnalyticsInteractor get() {
    return newInstance();
  }

  public static CouponServiceAnalyticsInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponServiceAnalyticsInteractor newInstance() {
    return new CouponServiceAnalyticsInteractor();
  }

  /**
   * The JVM initializes this holder class only on first use, so the single factory is built the
   * first time create() runs, and later calls return that same object.
   */
  private static final class InstanceHolder {
    private static final CouponServiceAnalyticsInteractor_Factory INSTANCE = new CouponServiceAnalyticsInteractor_Factory();
  }
}
