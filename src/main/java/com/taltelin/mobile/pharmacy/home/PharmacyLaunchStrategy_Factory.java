/*
 * Creates PharmacyLaunchStrategy instances from a Context and a ConfigurationComponent. get()
 * resolves both providers and builds a new strategy on every call. newInstance lets a caller that
 * already holds the two values build one without providers.
 */
package com.taltelin.mobile.pharmacy.home;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyLaunchStrategy_Factory implements Factory<PharmacyLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public PharmacyLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.contextProvider = contextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public PharmacyLaunchStrategy get() {
    // No caching here: each call builds a new PharmacyLaunchStrategy.
    return newInstance(contextProvider.get(), configurationComponentProvider.get());
  }

  public static PharmacyLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new PharmacyLaunchStrategy_Factory(contextProvider, configurationComponentProvider);
  }

  public static PharmacyLaunchStrategy newInstance(Context context,
      ConfigurationComponent configurationComponent) {
    return new PharmacyLaunchStrategy(context, configurationComponent);
  }
}
