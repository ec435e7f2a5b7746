/*
 * Supplies WalletDataManager objects built from an ApplicationEnvironmentComponent; get() resolves
 * the stored provider and delegates to newInstance(), the one place that calls the constructor.
 */
package com.taltelin.mobile.wallet.util;

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletDataManager_Factory implements Factory<WalletDataManager> {
  private final Provider<ApplicationEnvironmentComponent> appEnvProvider;

  public WalletDataManager_Factory(Provider<ApplicationEnvironmentComponent> appEnvProvider) {
    this.appEnvProvider = appEnvProvider;
  }

  @Override
  public WalletDataManager get() {
    // No instance is kept here, so each get() yields a fresh WalletDataManager.
    return newInstance(appEnvProvider.get());
  }

  public static WalletDataManager_Factory create(
      Provider<ApplicationEnvironmentComponent> appEnvProvider) {
    return new WalletDataManager_Factory(appEnvProvider);
  }

  public static WalletDataManager newInstance(ApplicationEnvironmentComponent appEnv) {
    return new WalletDataManager(appEnv);
  }
}
