/*
 * Builds RxTrackerStatusViewModel instances for Dagger from five dependencies. One of them is an
 * RxTrackerStatusUtil, which RxTrackerStatusUtil_Factory can itself build from the same Context
 * and TaltelinBanner types. Providers are stored at construction and only read in get(), which
 * resolves each one and forwards them to newInstance in constructor order.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.status;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerAnalytics;
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerStatusUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerStatusViewModel_Factory implements Factory<RxTrackerStatusViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<RxTrackerAnalytics> rxAnalyticsProvider;

  private final Provider<RxTrackerStatusUtil> rxTrackerStatusUtilProvider;

  // Keeps the five providers as given; nothing is resolved yet.
  public RxTrackerStatusViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<TaltelinContext> taltelinContextProvider,
      Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<RxTrackerStatusUtil> rxTrackerStatusUtilProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.rxAnalyticsProvider = rxAnalyticsProvider;
    this.rxTrackerStatusUtilProvider = rxTrackerStatusUtilProvider;
  }

  // Every call reads all five providers and returns a new view model. Whether the Context and
  // banner passed here are the same objects the status util received depends on how those bindings
  // are scoped.
  @Override
  public RxTrackerStatusViewModel get() {
    return newInstance(contextProvider.get(), bannerProvider.get(), taltelinContextProvider.get(), rxAnalyticsProvider.get(), rxTrackerStatusUtilProvider.get());
  }

  // Static wrapper around the constructor, adding no checks.
  public static RxTrackerStatusViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<TaltelinContext> taltelinContextProvider,
      Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<RxTrackerStatusUtil> rxTrackerStatusUtilProvider) {
    return new RxTrackerStatusViewModel_Factory(contextProvider, bannerProvider, taltelinContextProvider, rxAnalyticsProvider, rxTrackerStatusUtilProvider);
  }

  // Direct construction path for values already resolved, with arguments passed through unchecked.
  public static RxTrackerStatusViewModel newInstance(Context context, TaltelinBanner banner,
      TaltelinContext taltelinContext, RxTrackerAnalytics rxAnalytics,
      RxTrackerStatusUtil rxTrackerStatusUtil) {
    return new RxTrackerStatusViewModel(context, banner, taltelinContext, rxAnalytics, rxTrackerStatusUtil);
  }
}
