/*
 * Builds SbgBagManager objects for a Dagger graph by holding one javax.inject.Provider per
 * dependency and resolving all eleven of them each time an instance is requested. Wiring code
 * calls create or the constructor once with the providers. After that, every get() call pulls a
 * value from each provider in a fixed order and hands them to newInstance, which invokes the
 * SbgBagManager constructor. newInstance can also be called directly when the arguments are
 * already at hand, skipping the providers. The factory's only state is the final provider
 * references, so it keeps no SbgBagManager between calls.
 */
package com.taltelin.mobile.esbg.interactors;

import android.view.accessibility.AccessibilityManager;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.validation.ProductValidationManager;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.esbg.model.data.SBGProductConverter;
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgBagManager_Factory implements Factory<SbgBagManager> {
  /**
   * Providers are stored, not resolved, so no dependency is created until get() runs. A null
   * provider passed in is only noticed as a NullPointerException on the first get().
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ShoppingBagRepository> sbgBagRepoProvider;

  private final Provider<SBGProductConverter> sbgProductConverterProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgPreferencesManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<ProductValidationManager> productValidationManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepoProvider;

  public SbgBagManager_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ShoppingBagRepository> sbgBagRepoProvider,
      Provider<SBGProductConverter> sbgProductConverterProvider,
      Provider<SbgCurrentSessionPreferences> sbgPreferencesManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ProductValidationManager> productValidationManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepoProvider) {
    // These are plain assignments with no validation or resolution, so building the factory is
    // cheap and cannot fail because of a dependency.
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.sbgBagRepoProvider = sbgBagRepoProvider;
    this.sbgProductConverterProvider = sbgProductConverterProvider;
    this.sbgPreferencesManagerProvider = sbgPreferencesManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.productValidationManagerProvider = productValidationManagerProvider;
    this.customerProfileRepoProvider = customerProfileRepoProvider;
  }

  /**
   * Each call asks every provider exactly once, and Java evaluates the arguments left to right, so
   * the providers are resolved in the listed order, from the banner provider through to the
   * customer profile provider. Whether two calls share a dependency depends on how each provider
   * is bound: a scoped provider may return the same object, an unscoped one a new one. If any
   * provider throws, the later providers are never asked and no SbgBagManager is built.
   */
  @Override
  public SbgBagManager get() {
    return newInstance(taltelinBannerProvider.get(), enrichedProductFetcherProvider.get(), userModalityManagerProvider.get(), sbgBagRepoProvider.get(), sbgProductConverterProvider.get(), sbgPreferencesManagerProvider.get(), networkMonitorProvider.get(), configurationComponentProvider.get(), accessibilityManagerProvider.get(), productValidationManagerProvider.get(), customerProfileRepoProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order. It returns a new factory
   * on each call and does not cache or share factories.
   */
  public static SbgBagManager_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ShoppingBagRepository> sbgBagRepoProvider,
      Provider<SBGProductConverter> sbgProductConverterProvider,
      Provider<SbgCurrentSessionPreferences> sbgPreferencesManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ProductValidationManager> productValidationManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepoProvider) {
    return new SbgBagManager_Factory(taltelinBannerProvider, enrichedProductFetcherProvider, userModalityManagerProvider, sbgBagRepoProvider, sbgProductConverterProvider, sbgPreferencesManagerProvider, networkMonitorProvider, configurationComponentProvider, accessibilityManagerProvider, productValidationManagerProvider, customerProfileRepoProvider);
  }

  /**
   * Builds an SbgBagManager from already-resolved dependencies, in the same order get() supplies
   * them. The eleven parameter types all differ, so a call site that reorders the arguments fails
   * to compile rather than silently swapping them.
   */
  public static SbgBagManager newInstance(TaltelinBanner taltelinBanner,
      EnrichedProductFetcher enrichedProductFetcher, UserModalityManager userModalityManager,
      ShoppingBagRepository sbgBagRepo, SBGProductConverter sbgProductConverter,
      SbgCurrentSessionPreferences sbgPreferencesManager, NetworkMonitor networkMonitor,
      ConfigurationComponent configurationComponent, AccessibilityManager accessibilityManager,
      ProductValidationManager productValidationManager,
      CustomerProfileRepository customerProfileRepo) {
    return new SbgBagManager(taltelinBanner, enrichedProductFetcher, userModalityManager, sbgBagRepo, sbgProductConverter, sbgPreferencesManager, networkMonitor, configurationComponent, accessibilityManager, productValidationManager, customerProfileRepo);
  }
}
