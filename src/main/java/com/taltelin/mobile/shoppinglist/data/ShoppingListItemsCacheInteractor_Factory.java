/*
 * Supplies ShoppingListItemsCacheInteractor by pairing a ShoppingListItemDAO with a
 * ShoppingListRepository. The two providers are stored at construction and read only in get(), DAO
 * first. newInstance then calls the interactor's constructor, yielding a new interactor on every
 * get().
 */
package com.taltelin.mobile.shoppinglist.data;

import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListItemsCacheInteractor_Factory implements Factory<ShoppingListItemsCacheInteractor> {

  private final Provider<ShoppingListItemDAO> daoProvider;

  private final Provider<ShoppingListRepository> repositoryProvider;

  public ShoppingListItemsCacheInteractor_Factory(Provider<ShoppingListItemDAO> daoProvider,
      Provider<ShoppingListRepository> repositoryProvider) {
    this.daoProvider = daoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShoppingListItemsCacheInteractor get() {
    return newInstance(daoProvider.get(), repositoryProvider.get());
  }

  public static ShoppingListItemsCacheInteractor_Factory create(
      Provider<ShoppingListItemDAO> daoProvider,
      Provider<ShoppingListRepository> repositoryProvider) {
    return new ShoppingListItemsCacheInteractor_Factory(daoProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers: the caller supplies both collaborators and the constructor receives
   * them unchanged.
   */
  public static ShoppingListItemsCacheInteractor newInstance(ShoppingListItemDAO dao,
      ShoppingListRepository repository) {
    return new ShoppingListItemsCacheInteractor(dao, repository);
  }
}
