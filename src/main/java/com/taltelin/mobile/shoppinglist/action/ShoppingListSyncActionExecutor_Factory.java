/*
 * Dagger factory for ShoppingListSyncActionExecutor, whose only dependency is an Android Context
 * taken from a provider.
 */
package com.taltelin.mobile.shoppinglist.action;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListSyncActionExecutor_Factory
    implements Factory<ShoppingListSyncActionExecutor> {
  private final Provider<Context> contextProvider;

  public ShoppingListSyncActionExecutor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListSyncActionExecutor get() {
    // Resolves the Context on each call and returns a new executor; which Context the provider
    // yields is set by the component binding.
    return newInstance(contextProvider.get());
  }

  public static ShoppingListSyncActionExecutor_Factory create(
      Provider<Context> contextProvider) {
    return new ShoppingListSyncActionExecutor_Factory(contextProvider);
  }

  public static ShoppingListSyncActionExecutor newInstance(Context context) {
    return new ShoppingListSyncActionExecutor(context);
  }
}
