/*
 * Creates SbgHomeViewModel instances for dependency injection from nine providers: bag manager,
 * network monitor, session preferences, store configuration, two analytics sources, user modality,
 * audit manager and configuration. The factory holds only these provider references. get()
 * resolves each one in order and passes the values to newInstance, which constructs the view
 * model. newInstance can also be called on its own when the dependencies are already resolved.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.esbg.analytics.EsbgAnalytics;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.repository.SbgAuditManager;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.instore.utils.StoreConfigurationManager;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgHomeViewModel_Factory implements Factory<SbgHomeViewModel> {
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<StoreConfigurationManager> storeConfigurationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Two analytics dependencies, AnalyticsManager and EsbgAnalytics, are injected side by side,
   * each through its own provider and resolved separately in get().
   */
  private final Provider<EsbgAnalytics> esbgAnalyticsProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<SbgAuditManager> sbgAuditManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * This only stores references and calls no provider, so creating dependencies is deferred to the
   * first get().
   */
  public SbgHomeViewModel_Factory(Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EsbgAnalytics> esbgAnalyticsProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<SbgAuditManager> sbgAuditManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.storeConfigurationManagerProvider = storeConfigurationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.esbgAnalyticsProvider = esbgAnalyticsProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.sbgAuditManagerProvider = sbgAuditManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  /**
   * Calls each of the nine providers once per request, left to right, and builds a new
   * SbgHomeViewModel from the results. The factory itself never returns the same view model twice,
   * though providers bound to a scope may hand back shared dependencies.
   */
  @Override
  public SbgHomeViewModel get() {
    return newInstance(sbgBagManagerProvider.get(), networkMonitorProvider.get(), sbgCurrentSessionPreferencesProvider.get(), storeConfigurationManagerProvider.get(), analyticsManagerProvider.get(), esbgAnalyticsProvider.get(), userModalityManagerProvider.get(), sbgAuditManagerProvider.get(), configurationComponentProvider.get());
  }

  /**
   * Static entry point that wraps the same nine providers in a new factory. It performs no
   * lookups.
   */
  public static SbgHomeViewModel_Factory create(Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EsbgAnalytics> esbgAnalyticsProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<SbgAuditManager> sbgAuditManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new SbgHomeViewModel_Factory(sbgBagManagerProvider, networkMonitorProvider, sbgCurrentSessionPreferencesProvider, storeConfigurationManagerProvider, analyticsManagerProvider, esbgAnalyticsProvider, userModalityManagerProvider, sbgAuditManagerProvider, configurationComponentProvider);
  }

  /**
   * Uses the same argument order that get() supplies. Since all nine types differ, the compiler
   * rejects a call site that swaps two arguments.
   */
  public static SbgHomeViewModel newInstance(SbgBagManager sbgBagManager, NetworkMonitor networkMonitor,
      SbgCurrentSessionPreferences sbgCurrentSessionPreferences,
      StoreConfigurationManager storeConfigurationManager, AnalyticsManager analyticsManager,
      EsbgAnalytics esbgAnalytics, UserModalityManager userModalityManager,
      SbgAuditManager sbgAuditManager, ConfigurationComponent configurationComponent) {
    return new SbgHomeViewModel(sbgBagManager, networkMonitor, sbgCurrentSessionPreferences, storeConfigurationManager, analyticsManager, esbgAnalytics, userModalityManager, sbgAuditManager, configurationComponent);
  }
}
