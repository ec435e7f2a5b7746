/*
 * Builds NuroOnboardingFeature objects from four dependencies: a configuration client, the user
 * manager component, the user modality manager and the preferences manager. get reads each
 * provider once per call, in constructor order, and passes the values to newInstance, which holds
 * the one constructor call in this file. Callers that already hold the dependencies can use
 * newInstance directly and skip the providers. create lets a component build the factory without
 * naming its constructor.
 */
package com.taltelin.mobile.onboarding.features.nuro;

import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All four providers are kept for the life of this factory and read anew on every get, so how long
 * the feature's dependencies live is decided by each provider's scope.
 */
public final class NuroOnboardingFeature_Factory implements Factory<NuroOnboardingFeature> {
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public NuroOnboardingFeature_Factory(Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NuroOnboardingFeature get() {
    // Java evaluates these arguments left to right. If a provider throws, no feature is built and
    // the providers after it in this list are not queried.
    return newInstance(configurationClientProvider.get(), userManagerComponentProvider.get(), userModalityManagerProvider.get(), preferencesManagerProvider.get());
  }

  public static NuroOnboardingFeature_Factory create(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new NuroOnboardingFeature_Factory(configurationClientProvider, userManagerComponentProvider, userModalityManagerProvider, preferencesManagerProvider);
  }

  /**
   * The four arguments are passed through unchecked, so any null handling rests with the feature's
   * constructor.
   */
  public static NuroOnboardingFeature newInstance(ConfigurationClient configurationClient,
      TaltelinUserManagerComponent userManagerComponent, UserModalityManager userModalityManager,
      TaltelinPreferencesManager preferencesManager) {
    return new NuroOnboardingFeature(configurationClient, userManagerComponent, userModalityManager, preferencesManager);
  }
}
