/*
 * Supplies ShoppingListItemActionHelper to Dagger, keeping providers for LAFSelectors, an Executor
 * and ShoppingListRepository and reading none of them until get() is called. Each get() fetches
 * all three in declaration order and passes them to newInstance, so every call builds a new
 * helper. newInstance can also be called directly when the three values are already in hand.
 */
package com.taltelin.mobile.shoppinglist.data;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ShoppingListItemActionHelper_Factory implements Factory<ShoppingListItemActionHelper> {

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Typed as the plain java.util.concurrent.Executor interface, so the helper receives whichever
   * Executor binding the graph provides.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public ShoppingListItemActionHelper_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Executor> executorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.executorProvider = executorProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  @Override
  public ShoppingListItemActionHelper get() {
    return newInstance(lafSelectorsProvider.get(), executorProvider.get(), shoppingListRepositoryProvider.get());
  }

  public static ShoppingListItemActionHelper_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Executor> executorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    return new ShoppingListItemActionHelper_Factory(lafSelectorsProvider, executorProvider, shoppingListRepositoryProvider);
  }

  public static ShoppingListItemActionHelper newInstance(LAFSelectors lafSelectors,
      Executor executor, ShoppingListRepository shoppingListRepository) {
    return new ShoppingListItemActionHelper(lafSelectors, executor, shoppingListRepository);
  }
}
