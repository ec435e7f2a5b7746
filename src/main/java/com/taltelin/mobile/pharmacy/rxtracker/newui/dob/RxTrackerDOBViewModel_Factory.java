/*
 * Builds RxTrackerDOBViewModel instances for Dagger from six dependencies. The constructor only
 * stores providers, and nothing is resolved until get(). That method pulls one value from each
 * provider and passes them to newInstance in the order of the view model's constructor. The
 * helper, analytics and banner types it needs are each bound elsewhere in the graph, so this class
 * only wires them together.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.dob;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerAnalytics;
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerDOBViewModel_Factory implements Factory<RxTrackerDOBViewModel> {
  private final Provider<RxTrackerHelper> rxHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<RxTrackerAnalytics> rxTrackerAnalyticsProvider;

  // Stores the six providers unchanged and calls none of them. A null provider would therefore not
  // fail here but only later, inside get().
  public RxTrackerDOBViewModel_Factory(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<TaltelinContext> taltelinContextProvider,
      Provider<RxTrackerAnalytics> rxTrackerAnalyticsProvider) {
    this.rxHelperProvider = rxHelperProvider;
    this.contextProvider = contextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.bannerProvider = bannerProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.rxTrackerAnalyticsProvider = rxTrackerAnalyticsProvider;
  }

  // Each call asks all six providers again and returns a new view model, whether or not the
  // providers themselves hand back shared instances.
  @Override
  public RxTrackerDOBViewModel get() {
    return newInstance(rxHelperProvider.get(), contextProvider.get(), configurationComponentProvider.get(), bannerProvider.get(), taltelinContextProvider.get(), rxTrackerAnalyticsProvider.get());
  }

  // Static entry point used in place of the constructor; it adds no checks of its own.
  public static RxTrackerDOBViewModel_Factory create(Provider<RxTrackerHelper> rxHelperProvider,
      Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<TaltelinContext> taltelinContextProvider,
      Provider<RxTrackerAnalytics> rxTrackerAnalyticsProvider) {
    return new RxTrackerDOBViewModel_Factory(rxHelperProvider, contextProvider, configurationComponentProvider, bannerProvider, taltelinContextProvider, rxTrackerAnalyticsProvider);
  }

  // Builds the view model from values already resolved, so callers can skip providers entirely;
  // arguments pass straight through with no null checks.
  public static RxTrackerDOBViewModel newInstance(RxTrackerHelper rxHelper, Context context,
      ConfigurationComponent configurationComponent, TaltelinBanner banner,
      TaltelinContext taltelinContext, RxTrackerAnalytics rxTrackerAnalytics) {
    return new RxTrackerDOBViewModel(rxHelper, context, configurationComponent, banner, taltelinContext, rxTrackerAnalytics);
  }
}
