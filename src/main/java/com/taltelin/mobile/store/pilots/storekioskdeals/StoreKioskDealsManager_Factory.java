/*
 * Dagger factory that produces a StoreKioskDealsManager from three injected providers: the
 * configuration component, the preferences manager and the Firebase analytics interceptor. The
 * graph obtains the factory through create. Each get call pulls the current values from those
 * providers and passes them to newInstance, so this class keeps no manager instance of its own.
 */
package com.taltelin.mobile.store.pilots.storekioskdeals;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreKioskDealsManager_Factory implements Factory<StoreKioskDealsManager> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public StoreKioskDealsManager_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public StoreKioskDealsManager get() {
    // Builds a new manager on every call. Any sharing of one instance has to come from the
    // providers or the component, not from this factory.
    return newInstance(configurationComponentProvider.get(), preferencesManagerProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static StoreKioskDealsManager_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new StoreKioskDealsManager_Factory(configurationComponentProvider, preferencesManagerProvider, firebaseAnalyticsProvider);
  }

  public static StoreKioskDealsManager newInstance(
      ConfigurationComponent configurationComponent, TaltelinPreferencesManager preferencesManager,
      FirebaseAnalyticsInterceptor firebaseAnalytics) {
    // Can also be called directly, without providers, when the three dependencies are already at
    // hand.
    return new StoreKioskDealsManager(configurationComponent, preferencesManager, firebaseAnalytics);
  }
}
