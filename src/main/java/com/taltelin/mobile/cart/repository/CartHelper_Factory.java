/*
 * Supplies CartHelper objects for Dagger by resolving a TaltelinPreferencesManager and a
 * CartManager from their providers and passing both to the CartHelper constructor. create() is the
 * static entry that wraps the two providers, and newInstance() skips providers so that code
 * holding ready objects can build a helper directly.
 */
package com.taltelin.mobile.cart.repository;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartHelper_Factory implements Factory<CartHelper> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  public CartHelper_Factory(Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public CartHelper get() {
    // Both providers are read on every call, so nothing is cached here.
    return newInstance(preferencesManagerProvider.get(), cartManagerProvider.get());
  }

  public static CartHelper_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new CartHelper_Factory(preferencesManagerProvider, cartManagerProvider);
  }

  public static CartHelper newInstance(TaltelinPreferencesManager preferencesManager,
      CartManager cartManager) {
    return new CartHelper(preferencesManager, cartManager);
  }
}
