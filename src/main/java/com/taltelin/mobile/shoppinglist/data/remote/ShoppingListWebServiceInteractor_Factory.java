/*
 * Supplies ShoppingListWebServiceInteractor, whose only dependency is a
 * ShoppinglistWebServiceAdapter. The provider is read in get() rather than at construction, and
 * each get() builds a new interactor through newInstance.
 */
package com.taltelin.mobile.shoppinglist.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListWebServiceInteractor_Factory implements Factory<ShoppingListWebServiceInteractor> {

  /**
   * The field spells it shoppingListWebServiceAdapterProvider while the type is
   * ShoppinglistWebServiceAdapter; only the type decides which binding is supplied.
   */
  private final Provider<ShoppinglistWebServiceAdapter> shoppingListWebServiceAdapterProvider;

  public ShoppingListWebServiceInteractor_Factory(
      Provider<ShoppinglistWebServiceAdapter> shoppingListWebServiceAdapterProvider) {
    this.shoppingListWebServiceAdapterProvider = shoppingListWebServiceAdapterProvider;
  }

  @Override
  public ShoppingListWebServiceInteractor get() {
    return newInstance(shoppingListWebServiceAdapterProvider.get());
  }

  public static ShoppingListWebServiceInteractor_Factory create(
      Provider<ShoppinglistWebServiceAdapter> shoppingListWebServiceAdapterProvider) {
    return new ShoppingListWebServiceInteractor_Factory(shoppingListWebServiceAdapterProvider);
  }

  public static ShoppingListWebServiceInteractor newInstance(
      ShoppinglistWebServiceAdapter shoppingListWebServiceAdapter) {
    return new ShoppingListWebServiceInteractor(shoppingListWebServiceAdapter);
  }
}
