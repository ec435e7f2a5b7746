/*
 * Constructs LocationServicesDialogViewModel objects from four dependencies: the preferences
 * manager, a banner, a Context and the analytics manager. get pulls one value from each provider
 * in the order the constructor declares them and hands them to newInstance, which makes the one
 * constructor call in this file.
 */
package com.taltelin.mobile.onboarding.features.location;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServicesDialogViewModel_Factory implements Factory<LocationServicesDialogViewModel> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * The field name says application context, but this factory passes on whatever Context the
   * provider returns without inspecting it.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LocationServicesDialogViewModel_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LocationServicesDialogViewModel get() {
    // Arguments go in constructor order: preferences, banner, context, analytics. All four types
    // differ, so passing them in the wrong order would fail at compile time.
    return newInstance(preferencesManagerProvider.get(), taltelinBannerProvider.get(), applicationContextProvider.get(), analyticsManagerProvider.get());
  }

  public static LocationServicesDialogViewModel_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<Context> applicationContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LocationServicesDialogViewModel_Factory(preferencesManagerProvider, taltelinBannerProvider, applicationContextProvider, analyticsManagerProvider);
  }

  /**
   * Adds no checks of its own; null arguments reach the view model's constructor unchanged.
   */
  public static LocationServicesDialogViewModel newInstance(
      TaltelinPreferencesManager preferencesManager, TaltelinBanner taltelinBanner,
      Context applicationContext, AnalyticsManager analyticsManager) {
    return new LocationServicesDialogViewModel(preferencesManager, taltelinBanner, applicationContext, analyticsManager);
  }
}
