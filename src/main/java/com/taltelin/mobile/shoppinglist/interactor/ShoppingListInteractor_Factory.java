/*
 * Builds ShoppingListInteractor objects for Dagger. get() pulls a repository and a web-service
 * interactor from the two stored providers and passes them, in that order, to the constructor
 * through newInstance. create() wraps the providers in a factory, and newInstance lets a caller
 * that already holds both dependencies skip the providers.
 */
package com.taltelin.mobile.shoppinglist.interactor;

import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListWebServiceInteractor;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShoppingListInteractor_Factory implements Factory<ShoppingListInteractor> {
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider;

  public ShoppingListInteractor_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListWebServiceInteractorProvider = shoppingListWebServiceInteractorProvider;
  }

  @Override
  public ShoppingListInteractor get() {
    // Each call asks both providers again. Whether the new interactor shares its repository and
    // web-service objects with earlier ones depends on how those providers are scoped.
    return newInstance(shoppingListRepositoryProvider.get(), shoppingListWebServiceInteractorProvider.get());
  }

  public static ShoppingListInteractor_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider) {
    return new ShoppingListInteractor_Factory(shoppingListRepositoryProvider, shoppingListWebServiceInteractorProvider);
  }

  public static ShoppingListInteractor newInstance(ShoppingListRepository shoppingListRepository,
      ShoppingListWebServiceInteractor shoppingListWebServiceInteractor) {
    return new ShoppingListInteractor(shoppingListRepository, shoppingListWebServiceInteractor);
  }
}
