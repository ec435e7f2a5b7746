/*
 * Builds a CreateNewShoppingListViewModel from a provider of its single ShoppingListInteractor
 * dependency.
 */
package com.taltelin.mobile.shoppinglist.viewmodel;

import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewShoppingListViewModel_Factory implements Factory<CreateNewShoppingListViewModel> {
  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  public CreateNewShoppingListViewModel_Factory(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
  }

  /**
   * Every call creates a new view model through newInstance, with the interactor taken from the
   * provider at that moment.
   */
  @Override
  public CreateNewShoppingListViewModel get() {
    return newInstance(shoppingListInteractorProvider.get());
  }

  public static CreateNewShoppingListViewModel_Factory create(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    return new CreateNewShoppingListViewModel_Factory(shoppingListInteractorProvider);
  }

  /**
   * Builds the view model from an interactor that is already resolved, skipping the provider.
   */
  public static CreateNewShoppingListViewModel newInstance(
      ShoppingListInteractor shoppingListInteractor) {
    return new CreateNewShoppingListViewModel(shoppingListInteractor);
  }
}
