/*
 * Creates PharmacyWalletViewModel objects for Dagger. The view model has no dependencies, so a
 * single shared factory instance is enough.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui;

import dagger.internal.Factory;

public final class PharmacyWalletViewModel_Factory implements Factory<PharmacyWalletViewModel> {
  @Override
  public PharmacyWalletViewModel get() {
    return newInstance();
  }

  public static PharmacyWalletViewModel_Factory create() {
    // Every create call returns the same stateless factory. The JVM initialises InstanceHolder
    // lazily and thread-safely on first access.
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyWalletViewModel newInstance() {
    return new PharmacyWalletViewModel();
  }

  private static final class InstanceHolder {
    private static final PharmacyWalletViewModel_Factory INSTANCE = new PharmacyWalletViewModel_Factory();
  }
}
