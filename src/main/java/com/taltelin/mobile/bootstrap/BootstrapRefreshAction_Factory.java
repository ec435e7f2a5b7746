/*
 * Supplies BootstrapRefreshAction instances. Each get call asks the stored provider for a
 * BootstrapRefresh and passes it to newInstance, which calls the constructor; create only wraps
 * the provider.
 */
package com.taltelin.mobile.bootstrap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapRefreshAction_Factory implements Factory<BootstrapRefreshAction> {
  private final Provider<BootstrapRefresh> bootstrapRefreshProvider;

  public BootstrapRefreshAction_Factory(Provider<BootstrapRefresh> bootstrapRefreshProvider) {
    this.bootstrapRefreshProvider = bootstrapRefreshProvider;
  }

  @Override
  public BootstrapRefreshAction get() {
    // The provider is queried on each call, not cached here.
    return newInstance(bootstrapRefreshProvider.get());
  }

  public static BootstrapRefreshAction_Factory create(
      Provider<BootstrapRefresh> bootstrapRefreshProvider) {
    return new BootstrapRefreshAction_Factory(bootstrapRefreshProvider);
  }

  public static BootstrapRefreshAction newInstance(BootstrapRefresh bootstrapRefresh) {
    return new BootstrapRefreshAction(bootstrapRefresh);
  }
}
