/*
 * Builds LoyaltyServiceManager instances for the dependency graph. The six providers are stored as
 * given and are only resolved inside get(), which fetches one value from each and hands them to
 * newInstance in constructor order. The static create and newInstance methods let other wiring
 * code build the factory, or the manager itself, without calling get().
 */
package com.taltelin.mobile.loyalty.service;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyServiceManager_Factory implements Factory<LoyaltyServiceManager> {
  /**
   * Providers are stored instead of values, so each dependency is looked up lazily at each get()
   * call rather than when the factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<LoyaltyApi> loyaltyApiProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<Telemeter> telemeterProvider;

  public LoyaltyServiceManager_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public LoyaltyServiceManager get() {
    // Argument order must match the LoyaltyServiceManager constructor: context, banner, API,
    // configuration, customer profile repository, telemeter. If any provider throws, construction
    // stops before the constructor runs.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), loyaltyApiProvider.get(), configurationComponentProvider.get(), customerProfileRepositoryProvider.get(), telemeterProvider.get());
  }

  /**
   * Builds the factory the same way as the constructor, giving callers a single static entry
   * point.
   */
  public static LoyaltyServiceManager_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider) {
    return new LoyaltyServiceManager_Factory(contextProvider, taltelinBannerProvider, loyaltyApiProvider, configurationComponentProvider, customerProfileRepositoryProvider, telemeterProvider);
  }

  /**
   * Passes the values to the constructor unchanged, with no null checks at this step.
   */
  public static LoyaltyServiceManager newInstance(Context context, TaltelinBanner taltelinBanner,
      LoyaltyApi loyaltyApi, ConfigurationComponent configurationComponent,
      CustomerProfileRepository customerProfileRepository, Telemeter telemeter) {
    return new LoyaltyServiceManager(context, taltelinBanner, loyaltyApi, configurationComponent, customerProfileRepository, telemeter);
  }
}
