/*
 * Builds SbgTransferToScoConfirmationViewModel instances from four providers: the bag manager, a
 * BannerAnalytics source, session preferences and configuration. get() resolves the four providers
 * in that order and passes them to newInstance, which calls the view model constructor. create is
 * a static shortcut for the constructor.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgTransferToScoConfirmationViewModel_Factory implements Factory<SbgTransferToScoConfirmationViewModel> {
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  /**
   * Holds a BannerAnalytics provider, whose value becomes the view model's second constructor
   * argument.
   */
  private final Provider<BannerAnalytics> analyticsManagerProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Providers are kept unresolved until get(), so building this factory creates none of the four
   * dependencies.
   */
  public SbgTransferToScoConfirmationViewModel_Factory(
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> analyticsManagerProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  /**
   * Makes four provider lookups per call, left to right. A failure in any of them stops
   * construction and propagates out of get().
   */
  @Override
  public SbgTransferToScoConfirmationViewModel get() {
    return newInstance(sbgBagManagerProvider.get(), analyticsManagerProvider.get(), sbgCurrentSessionPreferencesProvider.get(), configurationComponentProvider.get());
  }

  public static SbgTransferToScoConfirmationViewModel_Factory create(
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> analyticsManagerProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new SbgTransferToScoConfirmationViewModel_Factory(sbgBagManagerProvider, analyticsManagerProvider, sbgCurrentSessionPreferencesProvider, configurationComponentProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies, and no provider is touched on this
   * path.
   */
  public static SbgTransferToScoConfirmationViewModel newInstance(SbgBagManager sbgBagManager,
      BannerAnalytics analyticsManager,
      SbgCurrentSessionPreferences sbgCurrentSessionPreferences,
      ConfigurationComponent configurationComponent) {
    return new SbgTransferToScoConfirmationViewModel(sbgBagManager, analyticsManager, sbgCurrentSessionPreferences, configurationComponent);
  }
}
