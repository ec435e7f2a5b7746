package com.taltelin.mobile.shoppinglist.data.local.sql.dao;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ShoppingListDAO. The TaltelinContext is read from its provider only when get() runs, not
 * when the factory is built.
 */
public final class ShoppingListDAO_Factory implements Factory<ShoppingListDAO> {

  private final Provider<TaltelinContext> contextProvider;

  public ShoppingListDAO_Factory(Provider<TaltelinContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListDAO get() {
    return newInstance(contextProvider.get());
  }

  public static ShoppingListDAO_Factory create(Provider<TaltelinContext> contextProvider) {
    return new ShoppingListDAO_Factory(contextProvider);
  }

  public static ShoppingListDAO newInstance(TaltelinContext context) {
    return new ShoppingListDAO(context);
  }
}
