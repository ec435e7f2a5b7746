/*
 * Supplies AppUpdateOnboardingFeature instances by reading an AppUpdateDisplayUtil from a provider
 * and passing it to the feature's constructor. Both get and newInstance end in the same
 * constructor call, and create just wraps this factory's constructor.
 */
package com.taltelin.mobile.onboarding.features.appupdate;

import com.taltelin.mobile.onboarding.app_update_available.AppUpdateDisplayUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateOnboardingFeature_Factory implements Factory<AppUpdateOnboardingFeature> {
  private final Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider;

  public AppUpdateOnboardingFeature_Factory(
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    this.appUpdateDisplayUtilProvider = appUpdateDisplayUtilProvider;
  }

  @Override
  public AppUpdateOnboardingFeature get() {
    // The provider is queried on every get; this factory never caches the value or the feature it
    // builds.
    return newInstance(appUpdateDisplayUtilProvider.get());
  }

  public static AppUpdateOnboardingFeature_Factory create(
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    return new AppUpdateOnboardingFeature_Factory(appUpdateDisplayUtilProvider);
  }

  public static AppUpdateOnboardingFeature newInstance(AppUpdateDisplayUtil appUpdateDisplayUtil) {
    return new AppUpdateOnboardingFeature(appUpdateDisplayUtil);
  }
}
