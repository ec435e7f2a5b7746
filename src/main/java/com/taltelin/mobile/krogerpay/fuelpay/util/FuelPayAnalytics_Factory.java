/*
 * Supplies FuelPayAnalytics objects by taking a BannerAnalytics from the stored provider each time
 * get is called and wrapping it in a new FuelPayAnalytics.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util;

import com.taltelin.analytics.BannerAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPayAnalytics_Factory implements Factory<FuelPayAnalytics> {
  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public FuelPayAnalytics_Factory(Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  /**
   * Makes one provider lookup per call; whether two results share a BannerAnalytics depends only
   * on what that provider returns.
   */
  @Override
  public FuelPayAnalytics get() {
    return newInstance(bannerAnalyticsProvider.get());
  }

  public static FuelPayAnalytics_Factory create(Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new FuelPayAnalytics_Factory(bannerAnalyticsProvider);
  }

  public static FuelPayAnalytics newInstance(BannerAnalytics bannerAnalytics) {
    return new FuelPayAnalytics(bannerAnalytics);
  }
}
