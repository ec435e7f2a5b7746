/*
 * Lets Dagger obtain InStorePreferences from a single TaltelinPreferencesManager provider.
 * create() builds the factory and newInstance runs the constructor.
 */
package com.taltelin.mobile.instore.utils;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() wraps whatever TaltelinPreferencesManager the provider returns in a new
 * InStorePreferences.
 */
public final class InStorePreferences_Factory implements Factory<InStorePreferences> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public InStorePreferences_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public InStorePreferences get() {
    // The manager is fetched when get() runs, not when the factory is built, so creating the
    // factory never touches the preferences provider.
    return newInstance(preferencesManagerProvider.get());
  }

  public static InStorePreferences_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new InStorePreferences_Factory(preferencesManagerProvider);
  }

  public static InStorePreferences newInstance(TaltelinPreferencesManager preferencesManager) {
    return new InStorePreferences(preferencesManager);
  }
}
