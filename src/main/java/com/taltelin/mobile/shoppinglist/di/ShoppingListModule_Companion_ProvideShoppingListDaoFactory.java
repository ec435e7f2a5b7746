/*
 * Supplies ShoppingListDao to Dagger by taking a Context from the injected provider and calling
 * ShoppingListModule.Companion.provideShoppingListDao with it. create and the constructor just
 * keep the provider; get asks it for a Context each time and caches nothing here.
 */
package com.taltelin.mobile.shoppinglist.di;

import android.content.Context;

import com.taltelin.mobile.shoppinglist.data.local.room.dao.ShoppingListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_Companion_ProvideShoppingListDaoFactory implements Factory<ShoppingListDao> {
  private final Provider<Context> contextProvider;

  public ShoppingListModule_Companion_ProvideShoppingListDaoFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListDao get() {
    // Each call resolves the Context afresh and repeats the module call.
    return provideShoppingListDao(contextProvider.get());
  }

  public static ShoppingListModule_Companion_ProvideShoppingListDaoFactory create(
      Provider<Context> contextProvider) {
    return new ShoppingListModule_Companion_ProvideShoppingListDaoFactory(contextProvider);
  }

  public static ShoppingListDao provideShoppingListDao(Context context) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(ShoppingListModule.Companion.provideShoppingListDao(context));
  }
}
