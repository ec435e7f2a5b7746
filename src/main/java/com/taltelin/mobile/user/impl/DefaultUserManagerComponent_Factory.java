/*
 * Builds DefaultUserManagerComponent objects from a TaltelinPreferencesManager obtained through a
 * provider.
 */
package com.taltelin.mobile.user.impl;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserManagerComponent_Factory implements Factory<DefaultUserManagerComponent> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public DefaultUserManagerComponent_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public DefaultUserManagerComponent get() {
    // A new component is built on every get, using whatever preferences manager the provider
    // returns at that moment. Any single-instance behaviour must come from outside this class.
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  public static DefaultUserManagerComponent_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new DefaultUserManagerComponent_Factory(taltelinPreferencesManagerProvider);
  }

  /**
   * Takes the manager directly, so a component can be built without any provider.
   */
  public static DefaultUserManagerComponent newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new DefaultUserManagerComponent(taltelinPreferencesManager);
  }
}
