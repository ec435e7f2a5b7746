/*
 * Builds a TwoFactorOnboardingFeature from four dependencies: a preferences manager, a
 * configuration client, a pay user and a customer profile repository. create stores one provider
 * for each, and get reads all four and passes them to newInstance, which calls the constructor.
 * The feature built here is one of the three values OnboardingClient_Factory reads when it builds
 * a client.
 */
package com.taltelin.mobile.onboarding.features;

import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.krogerpay.TaltelinPayUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorOnboardingFeature_Factory implements Factory<TwoFactorOnboardingFeature> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<TaltelinPayUser> taltelinPayUserProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public TwoFactorOnboardingFeature_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.taltelinPayUserProvider = taltelinPayUserProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public TwoFactorOnboardingFeature get() {
    // The reads run in the order preferences, configuration, pay user, profile repository,
    // matching the constructor. A throwing provider stops construction before later providers are
    // read.
    return newInstance(
        preferencesManagerProvider.get(),
        configurationClientProvider.get(),
        taltelinPayUserProvider.get(),
        customerProfileRepositoryProvider.get());
  }

  public static TwoFactorOnboardingFeature_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    // Does the same as the public constructor and is the static entry point used to obtain a
    // factory from its providers.
    return new TwoFactorOnboardingFeature_Factory(preferencesManagerProvider, configurationClientProvider, taltelinPayUserProvider, customerProfileRepositoryProvider);
  }

  /**
   * Builds straight from existing instances. All four parameter types differ, so passing them in
   * the wrong order is a compile error rather than a silent mix-up.
   */
  public static TwoFactorOnboardingFeature newInstance(
      TaltelinPreferencesManager preferencesManager, ConfigurationClient configurationClient,
      TaltelinPayUser taltelinPayUser, CustomerProfileRepository customerProfileRepository) {
    return new TwoFactorOnboardingFeature(preferencesManager, configurationClient, taltelinPayUser, customerProfileRepository);
  }
}
