package com.taltelin.mobile.shoppinglist.data.local.sql.dao;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ShoppingListItemDAO. Its TaltelinContext is taken from the provider on each get(), so
 * this factory itself keeps no context.
 */
public final class ShoppingListItemDAO_Factory implements Factory<ShoppingListItemDAO> {

  private final Provider<TaltelinContext> contextProvider;

  public ShoppingListItemDAO_Factory(Provider<TaltelinContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListItemDAO get() {
    return newInstance(contextProvider.get());
  }

  public static ShoppingListItemDAO_Factory create(Provider<TaltelinContext> contextProvider) {
    return new ShoppingListItemDAO_Factory(contextProvider);
  }

  public static ShoppingListItemDAO newInstance(TaltelinContext context) {
    return new ShoppingListItemDAO(context);
  }
}
