/*
 * Builds FaqTopics instances for dependency injection. On each request it takes a
 * ConfigurationClient and a TaltelinBanner from their providers and passes them to the FaqTopics
 * constructor.
 */
package com.taltelin.mobile.moreinfo.domain;

import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqTopics_Factory implements Factory<FaqTopics> {
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public FaqTopics_Factory(Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the two dependencies are shared
   * depends on how those providers are scoped. The factory caches nothing and returns a new
   * FaqTopics each time.
   */
  @Override
  public FaqTopics get() {
    return newInstance(configurationClientProvider.get(), taltelinBannerProvider.get());
  }

  public static FaqTopics_Factory create(Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new FaqTopics_Factory(configurationClientProvider, taltelinBannerProvider);
  }

  public static FaqTopics newInstance(ConfigurationClient configurationClient,
      TaltelinBanner taltelinBanner) {
    return new FaqTopics(configurationClient, taltelinBanner);
  }
}
