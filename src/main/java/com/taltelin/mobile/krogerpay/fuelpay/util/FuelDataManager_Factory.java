/*
 * Builds a new FuelDataManager on each request from three stored suppliers: the preferences
 * manager, the Gson instance and the toggles. The constructor only keeps the suppliers, so none of
 * them is asked for anything until get runs.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util;

import com.google.gson.Gson;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelDataManager_Factory implements Factory<FuelDataManager> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Toggles> togglesProvider;

  public FuelDataManager_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Toggles> togglesProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.gsonProvider = gsonProvider;
    this.togglesProvider = togglesProvider;
  }

  /**
   * Java evaluates arguments left to right, so the preferences manager is fetched first, then
   * Gson, then toggles, and the constructor runs only after all three are fetched. A null provider
   * field shows up here as a NullPointerException, not when the factory is built.
   */
  @Override
  public FuelDataManager get() {
    return newInstance(taltelinPreferencesManagerProvider.get(), gsonProvider.get(), togglesProvider.get());
  }

  public static FuelDataManager_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Gson> gsonProvider, Provider<Toggles> togglesProvider) {
    return new FuelDataManager_Factory(taltelinPreferencesManagerProvider, gsonProvider, togglesProvider);
  }

  /**
   * Builds a FuelDataManager straight from values the caller already holds, without going through
   * any provider.
   */
  public static FuelDataManager newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager, Gson gson, Toggles toggles) {
    return new FuelDataManager(taltelinPreferencesManager, gson, toggles);
  }
}
