/*
 * Creates DynamicLinkDispatcher instances for Dagger from a single StoreKioskDealsManager
 * provider. Each get() asks the provider for a manager and hands it to the dispatcher constructor
 * through newInstance. create only wraps the provider, and nothing is cached here.
 */
package com.taltelin.mobile.deeplink;

import com.taltelin.mobile.store.pilots.storekioskdeals.StoreKioskDealsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicLinkDispatcher_Factory implements Factory<DynamicLinkDispatcher> {
  private final Provider<StoreKioskDealsManager> storeKioskDealsManagerProvider;

  public DynamicLinkDispatcher_Factory(
      Provider<StoreKioskDealsManager> storeKioskDealsManagerProvider) {
    this.storeKioskDealsManagerProvider = storeKioskDealsManagerProvider;
  }

  @Override
  public DynamicLinkDispatcher get() {
    return newInstance(storeKioskDealsManagerProvider.get());
  }

  public static DynamicLinkDispatcher_Factory create(
      Provider<StoreKioskDealsManager> storeKioskDealsManagerProvider) {
    return new DynamicLinkDispatcher_Factory(storeKioskDealsManagerProvider);
  }

  public static DynamicLinkDispatcher newInstance(
      StoreKioskDealsManager storeKioskDealsManager) {
    return new DynamicLinkDispatcher(storeKioskDealsManager);
  }
}
