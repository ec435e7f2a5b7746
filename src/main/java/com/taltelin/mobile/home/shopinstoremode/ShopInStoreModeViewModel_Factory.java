/*
 * Produces ShopInStoreModeViewModel instances through a dagger Factory. Seven Providers are stored
 * when the factory is made. Each get() pulls one value from every Provider and passes them to
 * newInstance, which calls the view model constructor. The create method simply wraps the
 * constructor. newInstance lets a caller build the view model from ready-made dependencies without
 * any Provider.
 */
package com.taltelin.mobile.home.shopinstoremode;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.instore.service.InStoreExperienceDetection;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.instore.utils.StoreConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopInStoreModeViewModel_Factory implements Factory<ShopInStoreModeViewModel> {
  /**
   * Providers are kept unresolved, and each get() asks all seven again. How many view models share
   * one InStoreSwitcher or preferences manager depends only on how these Providers were set up.
   */
  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider;

  private final Provider<StoreConfigurationManager> storeConfigurationManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  public ShopInStoreModeViewModel_Factory(
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    // Plain assignments with no validation; the stored values are first used when get() runs.
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.inStoreExperienceDetectionProvider = inStoreExperienceDetectionProvider;
    this.storeConfigurationManagerProvider = storeConfigurationManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  @Override
  public ShopInStoreModeViewModel get() {
    // Arguments are evaluated left to right, so inStoreSwitcherProvider is asked first and
    // inStoreComponentUtilsProvider last. An exception from any Provider stops the chain before
    // the view model constructor is reached.
    return newInstance(inStoreSwitcherProvider.get(), analyticsManagerProvider.get(), configurationComponentProvider.get(), inStoreExperienceDetectionProvider.get(), storeConfigurationManagerProvider.get(), preferencesManagerProvider.get(), inStoreComponentUtilsProvider.get());
  }

  public static ShopInStoreModeViewModel_Factory create(
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreExperienceDetection> inStoreExperienceDetectionProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    // Equivalent to the public constructor; it returns a new factory on every call and keeps no
    // earlier factories.
    return new ShopInStoreModeViewModel_Factory(inStoreSwitcherProvider, analyticsManagerProvider, configurationComponentProvider, inStoreExperienceDetectionProvider, storeConfigurationManagerProvider, preferencesManagerProvider, inStoreComponentUtilsProvider);
  }

  public static ShopInStoreModeViewModel newInstance(InStoreSwitcher inStoreSwitcher,
      AnalyticsManager analyticsManager, ConfigurationComponent configurationComponent,
      InStoreExperienceDetection inStoreExperienceDetection,
      StoreConfigurationManager storeConfigurationManager,
      TaltelinPreferencesManager preferencesManager, InStoreComponentUtils inStoreComponentUtils) {
    // Parameters are passed on in declaration order, which must stay in step with the
    // ShopInStoreModeViewModel constructor. get() calls this method, so changing its parameter
    // list means changing that call too.
    return new ShopInStoreModeViewModel(inStoreSwitcher, analyticsManager, configurationComponent, inStoreExperienceDetection, storeConfigurationManager, preferencesManager, inStoreComponentUtils);
  }
}
