/*
 * Builds AppUpdateAvailableOnboardingPresenter objects by taking an analytics manager and an
 * app-update display helper from two providers and passing them to the presenter's constructor.
 * get reads both providers on every call and delegates to newInstance. newInstance can also be
 * called directly when the dependencies are already at hand, and create is a static wrapper around
 * the constructor.
 */
package com.taltelin.mobile.onboarding.features.appupdate;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.onboarding.app_update_available.AppUpdateDisplayUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateAvailableOnboardingPresenter_Factory implements Factory<AppUpdateAvailableOnboardingPresenter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider;

  public AppUpdateAvailableOnboardingPresenter_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appUpdateDisplayUtilProvider = appUpdateDisplayUtilProvider;
  }

  @Override
  public AppUpdateAvailableOnboardingPresenter get() {
    // Each call builds a new presenter. Whether its dependencies are shared between presenters
    // depends only on how the providers are scoped, not on this factory.
    return newInstance(analyticsManagerProvider.get(), appUpdateDisplayUtilProvider.get());
  }

  public static AppUpdateAvailableOnboardingPresenter_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    return new AppUpdateAvailableOnboardingPresenter_Factory(analyticsManagerProvider, appUpdateDisplayUtilProvider);
  }

  public static AppUpdateAvailableOnboardingPresenter newInstance(
      AnalyticsManager analyticsManager, AppUpdateDisplayUtil appUpdateDisplayUtil) {
    return new AppUpdateAvailableOnboardingPresenter(analyticsManager, appUpdateDisplayUtil);
  }
}
