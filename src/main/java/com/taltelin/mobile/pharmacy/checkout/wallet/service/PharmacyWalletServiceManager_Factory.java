/*
 * Creates PharmacyWalletServiceManager objects for Dagger by passing a PharmacyWalletApi, taken
 * from its provider, to the constructor.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyWalletServiceManager_Factory implements Factory<PharmacyWalletServiceManager> {
  private final Provider<PharmacyWalletApi> apiProvider;

  public PharmacyWalletServiceManager_Factory(Provider<PharmacyWalletApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PharmacyWalletServiceManager get() {
    // The API is fetched from the provider on every get call, not once when the factory is built.
    return newInstance(apiProvider.get());
  }

  public static PharmacyWalletServiceManager_Factory create(Provider<PharmacyWalletApi> apiProvider) {
    return new PharmacyWalletServiceManager_Factory(apiProvider);
  }

  public static PharmacyWalletServiceManager newInstance(PharmacyWalletApi api) {
    return new PharmacyWalletServiceManager(api);
  }
}
