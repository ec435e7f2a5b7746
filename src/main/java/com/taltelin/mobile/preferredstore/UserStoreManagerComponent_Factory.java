/*
 * Creates UserStoreManagerComponent objects for Dagger from a CrashlyticsConfigComponent provider
 * and a TaltelinPreferencesManager provider. get() pulls one value from each provider, the config
 * component first, and forwards both to newInstance, which calls the component constructor
 * directly. create() is a static shorthand for the constructor.
 */
package com.taltelin.mobile.preferredstore;

import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStoreManagerComponent_Factory implements Factory<UserStoreManagerComponent> {
  private final Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public UserStoreManagerComponent_Factory(
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.crashlyticsConfigComponentProvider = crashlyticsConfigComponentProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public UserStoreManagerComponent get() {
    // Every call constructs a fresh UserStoreManagerComponent, because newInstance always uses new
    // and this class stores no result.
    return newInstance(crashlyticsConfigComponentProvider.get(), taltelinPreferencesManagerProvider.get());
  }

  public static UserStoreManagerComponent_Factory create(
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new UserStoreManagerComponent_Factory(crashlyticsConfigComponentProvider, taltelinPreferencesManagerProvider);
  }

  /**
   * The argument order matches the component constructor, and the two parameter types differ, so
   * swapping them at a call site fails to compile.
   */
  public static UserStoreManagerComponent newInstance(
      CrashlyticsConfigComponent crashlyticsConfigComponent,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new UserStoreManagerComponent(crashlyticsConfigComponent, taltelinPreferencesManager);
  }
}
