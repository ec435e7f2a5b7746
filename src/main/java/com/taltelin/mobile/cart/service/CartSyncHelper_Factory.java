/*
 * Supplies CartSyncHelper objects for Dagger from a TaltelinPreferencesManager and an Android
 * ContentResolver. It resolves both from their providers on each get() and passes them, in that
 * order, to the CartSyncHelper constructor.
 */
package com.taltelin.mobile.cart.service;

import android.content.ContentResolver;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartSyncHelper_Factory implements Factory<CartSyncHelper> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  /**
   * The ContentResolver comes from the dependency graph rather than from a Context held here, so
   * this factory needs no Context of its own.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public CartSyncHelper_Factory(Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public CartSyncHelper get() {
    return newInstance(preferencesManagerProvider.get(), contentResolverProvider.get());
  }

  public static CartSyncHelper_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new CartSyncHelper_Factory(preferencesManagerProvider, contentResolverProvider);
  }

  /**
   * Lets code that already holds both objects build a helper without providers.
   */
  public static CartSyncHelper newInstance(TaltelinPreferencesManager preferencesManager,
      ContentResolver contentResolver) {
    return new CartSyncHelper(preferencesManager, contentResolver);
  }
}
