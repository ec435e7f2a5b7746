/*
 * Supplies RxTrackerAnalytics to Dagger by wrapping a BannerAnalytics dependency. The provider is
 * stored at construction and read only inside get(), which then hands the value to newInstance.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils;

import com.taltelin.analytics.BannerAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerAnalytics_Factory implements Factory<RxTrackerAnalytics> {
  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public RxTrackerAnalytics_Factory(Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  // A new RxTrackerAnalytics results from every call; this class does no caching.
  @Override
  public RxTrackerAnalytics get() {
    return newInstance(bannerAnalyticsProvider.get());
  }

  public static RxTrackerAnalytics_Factory create(
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new RxTrackerAnalytics_Factory(bannerAnalyticsProvider);
  }

  public static RxTrackerAnalytics newInstance(BannerAnalytics bannerAnalytics) {
    return new RxTrackerAnalytics(bannerAnalytics);
  }
}
