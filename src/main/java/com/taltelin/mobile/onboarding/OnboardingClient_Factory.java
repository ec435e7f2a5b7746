/*
 * Builds an OnboardingClient from three dependencies: an onboarding manager, a two-factor feature
 * and an app-update feature. The injection graph gets this factory through create, which stores
 * one provider per dependency, and then calls get whenever a client is needed. get pulls one value
 * from each provider and passes them to newInstance, which runs the constructor. The stored
 * providers are final, so a factory's sources cannot change after it is built.
 */
package com.taltelin.mobile.onboarding;

import com.taltelin.mobile.onboarding.features.TwoFactorOnboardingFeature;
import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateOnboardingFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingClient_Factory implements Factory<OnboardingClient> {
  private final Provider<OnboardingManager> onboardingManagerProvider;

  private final Provider<TwoFactorOnboardingFeature> twoFactorOnboardingFeatureProvider;

  private final Provider<AppUpdateOnboardingFeature> appUpdateOnboardingFeatureProvider;

  public OnboardingClient_Factory(
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<TwoFactorOnboardingFeature> twoFactorOnboardingFeatureProvider,
      Provider<AppUpdateOnboardingFeature> appUpdateOnboardingFeatureProvider) {
    this.onboardingManagerProvider = onboardingManagerProvider;
    this.twoFactorOnboardingFeatureProvider = twoFactorOnboardingFeatureProvider;
    this.appUpdateOnboardingFeatureProvider = appUpdateOnboardingFeatureProvider;
  }

  @Override
  public OnboardingClient get() {
    // Every call asks each provider again, so whether the manager and features are shared or new
    // each time depends on how they are bound elsewhere, not on this method.
    return newInstance(
        onboardingManagerProvider.get(),
        twoFactorOnboardingFeatureProvider.get(),
        appUpdateOnboardingFeatureProvider.get());
  }

  public static OnboardingClient_Factory create(
      Provider<OnboardingManager> onboardingManagerProvider,
      Provider<TwoFactorOnboardingFeature> twoFactorOnboardingFeatureProvider,
      Provider<AppUpdateOnboardingFeature> appUpdateOnboardingFeatureProvider) {
    return new OnboardingClient_Factory(
        onboardingManagerProvider,
        twoFactorOnboardingFeatureProvider,
        appUpdateOnboardingFeatureProvider);
  }

  /**
   * Builds directly from instances the caller already has. The three parameter types all differ,
   * so a swapped argument fails to compile rather than reaching the wrong constructor slot.
   */
  public static OnboardingClient newInstance(
      OnboardingManager onboardingManager,
      TwoFactorOnboardingFeature twoFactorOnboardingFeature,
      AppUpdateOnboardingFeature appUpdateOnboardingFeature) {
    return new OnboardingClient(
        onboardingManager, twoFactorOnboardingFeature, appUpdateOnboardingFeature);
  }
}
