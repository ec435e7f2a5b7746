/*
 * Supplies ShoppingListSyncInteractor from a ShoppingListSyncMergeService and a
 * ShoppingListItemSyncService. The providers stay unread until get(), which fetches the merge
 * service first and the item sync service second, then constructs a new interactor through
 * newInstance. create() is the static equivalent of the public constructor.
 */
package com.taltelin.mobile.shoppinglist.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListSyncInteractor_Factory implements Factory<ShoppingListSyncInteractor> {

  private final Provider<ShoppingListSyncMergeService> shoppingListSyncMergeServiceProvider;

  private final Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider;

  public ShoppingListSyncInteractor_Factory(
      Provider<ShoppingListSyncMergeService> shoppingListSyncMergeServiceProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider) {
    this.shoppingListSyncMergeServiceProvider = shoppingListSyncMergeServiceProvider;
    this.shoppingListItemSyncServiceProvider = shoppingListItemSyncServiceProvider;
  }

  @Override
  public ShoppingListSyncInteractor get() {
    return newInstance(shoppingListSyncMergeServiceProvider.get(), shoppingListItemSyncServiceProvider.get());
  }

  public static ShoppingListSyncInteractor_Factory create(
      Provider<ShoppingListSyncMergeService> shoppingListSyncMergeServiceProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider) {
    return new ShoppingListSyncInteractor_Factory(shoppingListSyncMergeServiceProvider, shoppingListItemSyncServiceProvider);
  }

  /**
   * If the item sync service comes from ShoppingListItemSyncService_Factory.newInstance, its two
   * field dependencies are still unset, unlike one obtained through that factory's get().
   */
  public static ShoppingListSyncInteractor newInstance(
      ShoppingListSyncMergeService shoppingListSyncMergeService,
      ShoppingListItemSyncService shoppingListItemSyncService) {
    return new ShoppingListSyncInteractor(shoppingListSyncMergeService, shoppingListItemSyncService);
  }
}
