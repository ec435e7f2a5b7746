/*
 * Supplies a new WalletViewModel on every get(), since the view model needs no dependencies.
 */
package com.taltelin.mobile.wallet.ui;

import dagger.internal.Factory;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  @Override
  public WalletViewModel get() {
    return newInstance();
  }

  public static WalletViewModel_Factory create() {
    // The factory holds no state, so create() always returns the same shared instance, which is
    // built lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static WalletViewModel newInstance() {
    return new WalletViewModel();
  }

  private static final class InstanceHolder {
    private static final WalletViewModel_Factory INSTANCE = new WalletViewModel_Factory();
  }
}
