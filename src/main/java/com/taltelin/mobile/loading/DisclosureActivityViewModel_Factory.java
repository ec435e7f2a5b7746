/*
 * Builds DisclosureActivityViewModel for Dagger from a fraud-check service, an analytics manager
 * and the banner. The three providers are stored once. get() asks each for a value in that order,
 * and newInstance passes the values to the view model constructor, producing a new instance per
 * call.
 */
package com.taltelin.mobile.loading;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisclosureActivityViewModel_Factory implements Factory<DisclosureActivityViewModel> {
  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public DisclosureActivityViewModel_Factory(
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<TaltelinBanner> bannerProvider) {
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public DisclosureActivityViewModel get() {
    // An exception from any provider aborts the call before the view model exists, and the
    // providers after it in the argument list are not queried.
    return newInstance(inAuthFraudServiceProvider.get(), analyticsManagerProvider.get(), bannerProvider.get());
  }

  public static DisclosureActivityViewModel_Factory create(
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<TaltelinBanner> bannerProvider) {
    return new DisclosureActivityViewModel_Factory(inAuthFraudServiceProvider, analyticsManagerProvider, bannerProvider);
  }

  // Parameter order mirrors the view model constructor; the three distinct types turn any mismatch
  // into a compile error.
  public static DisclosureActivityViewModel newInstance(InAuthFraudService inAuthFraudService,
      AnalyticsManager analyticsManager, TaltelinBanner banner) {
    return new DisclosureActivityViewModel(inAuthFraudService, analyticsManager, banner);
  }
}
