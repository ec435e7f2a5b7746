/*
 * Supplies ShoppingListRepositoryInteractor instances to Dagger from a shopping list repository
 * provider and a LAFSelectors provider. get asks both providers each time it runs, so whether the
 * repository is shared depends on how those providers are scoped.
 */
package com.taltelin.mobile.circular.vm.interactors;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListRepositoryInteractor_Factory implements Factory<ShoppingListRepositoryInteractor> {
  private final Provider<ShoppingListRepository> shoppingListRepoProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ShoppingListRepositoryInteractor_Factory(
      Provider<ShoppingListRepository> shoppingListRepoProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ShoppingListRepositoryInteractor get() {
    // The repository comes first and LAFSelectors second, matching the interactor constructor.
    return newInstance(shoppingListRepoProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Only wraps the two providers; neither is read until get is called.
   */
  public static ShoppingListRepositoryInteractor_Factory create(
      Provider<ShoppingListRepository> shoppingListRepoProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ShoppingListRepositoryInteractor_Factory(shoppingListRepoProvider, lafSelectorsProvider);
  }

  public static ShoppingListRepositoryInteractor newInstance(
      ShoppingListRepository shoppingListRepository, LAFSelectors lafSelectors) {
    return new ShoppingListRepositoryInteractor(shoppingListRepository, lafSelectors);
  }
}
