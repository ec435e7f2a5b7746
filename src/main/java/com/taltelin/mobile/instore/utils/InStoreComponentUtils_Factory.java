/*
 * Builds InStoreComponentUtils objects for Dagger's object graph. The factory holds four
 * providers, and each get() asks every provider for a value in a fixed order, then hands the four
 * results to newInstance, which calls the constructor. create() is the static way to make the
 * factory from providers, while newInstance lets callers build the object from values they already
 * hold. The factory caches nothing, so any scoping or reuse depends on the providers passed in.
 */
package com.taltelin.mobile.instore.utils;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.polygongeofences.api.InStoreImdfEnabledStores;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreComponentUtils_Factory implements Factory<InStoreComponentUtils> {
  private final Provider<InStorePreferences> inStorePreferencesProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<InStoreImdfEnabledStores> inStoreImdfEnabledStoresProvider;

  public InStoreComponentUtils_Factory(Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<InStoreImdfEnabledStores> inStoreImdfEnabledStoresProvider) {
    this.inStorePreferencesProvider = inStorePreferencesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.bannerProvider = bannerProvider;
    this.inStoreImdfEnabledStoresProvider = inStoreImdfEnabledStoresProvider;
  }

  @Override
  public InStoreComponentUtils get() {
    // Arguments are fetched left to right in constructor parameter order. A provider that throws
    // stops the build before any InStoreComponentUtils exists.
    return newInstance(inStorePreferencesProvider.get(), configurationComponentProvider.get(), bannerProvider.get(), inStoreImdfEnabledStoresProvider.get());
  }

  public static InStoreComponentUtils_Factory create(
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<InStoreImdfEnabledStores> inStoreImdfEnabledStoresProvider) {
    return new InStoreComponentUtils_Factory(inStorePreferencesProvider, configurationComponentProvider, bannerProvider, inStoreImdfEnabledStoresProvider);
  }

  public static InStoreComponentUtils newInstance(InStorePreferences inStorePreferences,
      ConfigurationComponent configurationComponent, TaltelinBanner banner,
      InStoreImdfEnabledStores inStoreImdfEnabledStores) {
    return new InStoreComponentUtils(inStorePreferences, configurationComponent, banner, inStoreImdfEnabledStores);
  }
}
