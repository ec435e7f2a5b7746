/*
 * Supplies LocationOnboardingFeature instances by reading a TaltelinPreferencesManager from a
 * provider and handing it to the feature's constructor. get routes through newInstance, so both
 * paths build the feature the same way, and create only wraps this factory's constructor.
 */
package com.taltelin.mobile.onboarding.features.location;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationOnboardingFeature_Factory implements Factory<LocationOnboardingFeature> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public LocationOnboardingFeature_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LocationOnboardingFeature get() {
    // Every call yields a new feature, while the preferences manager may be shared, depending on
    // the provider's scope.
    return newInstance(preferencesManagerProvider.get());
  }

  public static LocationOnboardingFeature_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new LocationOnboardingFeature_Factory(preferencesManagerProvider);
  }

  public static LocationOnboardingFeature newInstance(TaltelinPreferencesManager preferencesManager) {
    return new LocationOnboardingFeature(preferencesManager);
  }
}
