/*
 * Creates ImportantAlertViewModel from a TaltelinBanner, an AmpAlertsServiceManager and a
 * Telemeter. The three providers are captured at construction and read only inside get, which then
 * delegates to newInstance. As a result, none of the dependencies is resolved until a view model
 * is actually requested.
 */
package com.taltelin.mobile.alerts.model;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger generated code for providing an instance for a {@link ImportantAlertViewModel}
 */
public final class ImportantAlertViewModel_Factory implements Factory<ImportantAlertViewModel> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public ImportantAlertViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    this.bannerProvider = bannerProvider;
    this.ampAlertsServiceManagerProvider = ampAlertsServiceManagerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ImportantAlertViewModel get() {
    // Each call yields a distinct view model, while whether the banner, manager or telemeter are
    // shared between calls depends on how their providers are scoped.
    return newInstance(bannerProvider.get(), ampAlertsServiceManagerProvider.get(), telemeterProvider.get());
  }

  public static ImportantAlertViewModel_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<AmpAlertsServiceManager> ampAlertsServiceManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    return new ImportantAlertViewModel_Factory(bannerProvider, ampAlertsServiceManagerProvider, telemeterProvider);
  }

  public static ImportantAlertViewModel newInstance(TaltelinBanner banner,
      AmpAlertsServiceManager ampAlertsServiceManager, Telemeter telemeter) {
    // There are no checks on the arguments, so a null reaches the constructor as it is.
    return new ImportantAlertViewModel(banner, ampAlertsServiceManager, telemeter);
  }
}
