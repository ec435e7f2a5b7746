/*
 * Constructs RxTrackerViewModel with six dependencies, all passed through its constructor. get()
 * reads each provider once and passes the values in order to newInstance, which calls the
 * constructor and nothing else. No fields are injected afterward, so the view model is complete
 * when get() returns. Because only the providers are kept, each get() call yields a new view
 * model.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerAnalytics;
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxTrackerViewModel_Factory implements Factory<RxTrackerViewModel> {
  /**
   * The field order, the constructor parameters, create() and newInstance all follow the view
   * model's constructor order. Keep all four aligned when you add or remove a dependency.
   */
  private final Provider<RxTrackerHelper> rxHelperProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  /**
   * This is the Android Context, a separate binding from TaltelinContext. Both are supplied to the
   * view model.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<RxTrackerAnalytics> rxAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public RxTrackerViewModel_Factory(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.rxHelperProvider = rxHelperProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.rxAnalyticsProvider = rxAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public RxTrackerViewModel get() {
    // Each call makes six provider reads in constructor order. A provider that fails throws here,
    // before any view model exists.
    return newInstance(rxHelperProvider.get(), taltelinContextProvider.get(), contextProvider.get(), bannerProvider.get(), rxAnalyticsProvider.get(), configurationComponentProvider.get());
  }

  public static RxTrackerViewModel_Factory create(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<RxTrackerAnalytics> rxAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new RxTrackerViewModel_Factory(rxHelperProvider, taltelinContextProvider, contextProvider, bannerProvider, rxAnalyticsProvider, configurationComponentProvider);
  }

  /**
   * Argument order must match RxTrackerViewModel's constructor. TaltelinContext and Context sit next
   * to each other, but they are different types, so swapping them fails to compile instead of
   * passing the wrong value.
   */
  public static RxTrackerViewModel newInstance(RxTrackerHelper rxHelper,
      TaltelinContext taltelinContext, Context context, TaltelinBanner banner,
      RxTrackerAnalytics rxAnalytics, ConfigurationComponent configurationComponent) {
    return new RxTrackerViewModel(rxHelper, taltelinContext, context, banner, rxAnalytics, configurationComponent);
  }
}
