/*
 * Supplies SbgEntranceViewModel instances from eleven providers: session preferences, modality,
 * configuration, store configuration, the product and exception caches, customer profile,
 * analytics, the in-store switcher, the bag manager and a modality preference parser. Construction
 * only stores the providers. get() resolves all eleven at request time in declaration order and
 * forwards them to newInstance, which calls the view model constructor. Nothing is cached here, so
 * each get() builds a new view model, while any sharing of the underlying dependencies is decided
 * by the providers' own bindings.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository;
import com.taltelin.mobile.esbg.repository.ProductCacheRepository;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.instore.utils.StoreConfigurationManager;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.utils.ModalityPrefsParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgEntranceViewModel_Factory implements Factory<SbgEntranceViewModel> {
  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<StoreConfigurationManager> storeConfigurationManagerProvider;

  private final Provider<ProductCacheRepository> productCacheRepositoryProvider;

  private final Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  /**
   * The bag manager provider sits near the end of the list. Moving it would change when the bag
   * manager is resolved relative to the others in get(), which only matters if a provider has side
   * effects.
   */
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  /**
   * Takes providers rather than instances, so none of the eleven dependencies is created when the
   * factory itself is built. Null providers are stored as given and fail only when get()
   * dereferences them.
   */
  public SbgEntranceViewModel_Factory(
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<ProductCacheRepository> productCacheRepositoryProvider,
      Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.storeConfigurationManagerProvider = storeConfigurationManagerProvider;
    this.productCacheRepositoryProvider = productCacheRepositoryProvider;
    this.sbgExceptionsCacheRepositoryProvider = sbgExceptionsCacheRepositoryProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
  }

  /**
   * One get() call triggers exactly eleven provider lookups, evaluated left to right. For
   * instance, the session preferences provider is always consulted before the bag manager
   * provider. If one lookup throws, the later providers are never asked and no view model is
   * returned.
   */
  @Override
  public SbgEntranceViewModel get() {
    return newInstance(sbgCurrentSessionPreferencesProvider.get(), userModalityManagerProvider.get(), configurationComponentProvider.get(), storeConfigurationManagerProvider.get(), productCacheRepositoryProvider.get(), sbgExceptionsCacheRepositoryProvider.get(), customerProfileRepositoryProvider.get(), analyticsManagerProvider.get(), inStoreSwitcherProvider.get(), sbgBagManagerProvider.get(), modalityPrefsParserProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list. It keeps no registry,
   * so two calls give two independent factories.
   */
  public static SbgEntranceViewModel_Factory create(
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<ProductCacheRepository> productCacheRepositoryProvider,
      Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    return new SbgEntranceViewModel_Factory(sbgCurrentSessionPreferencesProvider, userModalityManagerProvider, configurationComponentProvider, storeConfigurationManagerProvider, productCacheRepositoryProvider, sbgExceptionsCacheRepositoryProvider, customerProfileRepositoryProvider, analyticsManagerProvider, inStoreSwitcherProvider, sbgBagManagerProvider, modalityPrefsParserProvider);
  }

  /**
   * Builds the view model from ready-made dependencies, bypassing the providers entirely. get()
   * resolves the providers and delegates here, so a change to this parameter list must be mirrored
   * in get(), in the constructor and in create.
   */
  public static SbgEntranceViewModel newInstance(SbgCurrentSessionPreferences sbgCurrentSessionPreferences,
      UserModalityManager userModalityManager, ConfigurationComponent configurationComponent,
      StoreConfigurationManager storeConfigurationManager,
      ProductCacheRepository productCacheRepository,
      ExceptionsCacheRepository sbgExceptionsCacheRepository,
      CustomerProfileRepository customerProfileRepository, AnalyticsManager analyticsManager,
      InStoreSwitcher inStoreSwitcher, SbgBagManager sbgBagManager,
      ModalityPrefsParser modalityPrefsParser) {
    return new SbgEntranceViewModel(sbgCurrentSessionPreferences, userModalityManager, configurationComponent, storeConfigurationManager, productCacheRepository, sbgExceptionsCacheRepository, customerProfileRepository, analyticsManager, inStoreSwitcher, sbgBagManager, modalityPrefsParser);
  }
}
