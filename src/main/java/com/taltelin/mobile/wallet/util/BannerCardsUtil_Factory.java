/*
 * Builds a BannerCardsUtil from a ConfigurationComponent for dependency injection; create() wraps
 * the provider, and newInstance() holds the single constructor call that get() also uses.
 */
package com.taltelin.mobile.wallet.util;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerCardsUtil_Factory implements Factory<BannerCardsUtil> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public BannerCardsUtil_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public BannerCardsUtil get() {
    // Every call resolves the provider again and constructs a new object, because the factory
    // keeps no instance of its own.
    return newInstance(configurationComponentProvider.get());
  }

  public static BannerCardsUtil_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new BannerCardsUtil_Factory(configurationComponentProvider);
  }

  public static BannerCardsUtil newInstance(ConfigurationComponent configurationComponent) {
    return new BannerCardsUtil(configurationComponent);
  }
}
