/*
 * Creates AmpAlertsServiceManager from an AmpAlertsApi and a TaltelinBanner, each taken from a
 * provider held since construction. get resolves both providers and calls newInstance, so every
 * request builds a fresh manager. newInstance can be called directly when both values are already
 * in hand.
 */
package com.taltelin.mobile.alerts.network;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmpAlertsServiceManager_Factory implements Factory<AmpAlertsServiceManager> {
  private final Provider<AmpAlertsApi> alertApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public AmpAlertsServiceManager_Factory(Provider<AmpAlertsApi> alertApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.alertApiProvider = alertApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public AmpAlertsServiceManager get() {
    // The API is resolved before the banner, following the constructor's parameter order.
    return newInstance(alertApiProvider.get(), taltelinBannerProvider.get());
  }

  public static AmpAlertsServiceManager_Factory create(Provider<AmpAlertsApi> alertApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new AmpAlertsServiceManager_Factory(alertApiProvider, taltelinBannerProvider);
  }

  public static AmpAlertsServiceManager newInstance(AmpAlertsApi alertApi,
      TaltelinBanner taltelinBanner) {
    return new AmpAlertsServiceManager(alertApi, taltelinBanner);
  }
}
