/*
 * Produces StoreConfigurationManager objects from a preferences-manager provider and a
 * StoreLocatorService provider. get() pulls both values at call time and passes them, preferences
 * first, to newInstance, which invokes the constructor. create() is the static way to wrap the two
 * providers in a factory. Nothing is cached, so each get() builds a new manager.
 */
package com.taltelin.mobile.instore.utils;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.store.service.ws.StoreLocatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreConfigurationManager_Factory implements Factory<StoreConfigurationManager> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<StoreLocatorService> storeLocatorServiceProvider;

  public StoreConfigurationManager_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<StoreLocatorService> storeLocatorServiceProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.storeLocatorServiceProvider = storeLocatorServiceProvider;
  }

  @Override
  public StoreConfigurationManager get() {
    // Argument order must match the constructor: the preferences manager first, then the locator
    // service. The two types differ, so swapping them would not compile.
    return newInstance(taltelinPreferencesManagerProvider.get(), storeLocatorServiceProvider.get());
  }

  public static StoreConfigurationManager_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<StoreLocatorService> storeLocatorServiceProvider) {
    return new StoreConfigurationManager_Factory(taltelinPreferencesManagerProvider, storeLocatorServiceProvider);
  }

  public static StoreConfigurationManager newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager, StoreLocatorService storeLocatorService) {
    return new StoreConfigurationManager(taltelinPreferencesManager, storeLocatorService);
  }
}
