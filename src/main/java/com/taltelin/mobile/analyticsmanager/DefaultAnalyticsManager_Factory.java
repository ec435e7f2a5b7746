/*
 * Builds DefaultAnalyticsManager objects for Dagger from a held BannerAnalytics provider. create
 * wraps a provider in a factory, and newInstance builds a manager directly from a ready value.
 */
package com.taltelin.mobile.analyticsmanager;

import com.taltelin.analytics.BannerAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAnalyticsManager_Factory implements Factory<DefaultAnalyticsManager> {
  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public DefaultAnalyticsManager_Factory(Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  @Override
  public DefaultAnalyticsManager get() {
    // The provider is asked on every call, so each get returns a new manager. Whether the
    // BannerAnalytics inside it is shared depends on the provider's scope.
    return newInstance(bannerAnalyticsProvider.get());
  }

  public static DefaultAnalyticsManager_Factory create(
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new DefaultAnalyticsManager_Factory(bannerAnalyticsProvider);
  }

  public static DefaultAnalyticsManager newInstance(BannerAnalytics bannerAnalytics) {
    return new DefaultAnalyticsManager(bannerAnalytics);
  }
}
