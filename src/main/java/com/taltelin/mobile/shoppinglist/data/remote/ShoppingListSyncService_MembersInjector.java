/*
 * Injects three fields into a ShoppingListSyncService that something else has already constructed:
 * its ShoppingListRepository, its ShoppingListItemSyncService, and a ShoppingListSyncMergeService.
 * injectMembers reads the three providers in that order and passes each value to a static inject
 * method, which assigns the matching field. The static methods can also be called one at a time
 * with values the caller already holds.
 */
package com.taltelin.mobile.shoppinglist.data.remote;

import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShoppingListSyncService_MembersInjector implements MembersInjector<ShoppingListSyncService> {

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider;

  /**
   * Despite its name, this provider yields a ShoppingListSyncMergeService, and the field it feeds,
   * shoppingListSyncService, has that type too.
   */
  private final Provider<ShoppingListSyncMergeService> shoppingListSyncServiceProvider;

  public ShoppingListSyncService_MembersInjector(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider,
      Provider<ShoppingListSyncMergeService> shoppingListSyncServiceProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListItemSyncServiceProvider = shoppingListItemSyncServiceProvider;
    this.shoppingListSyncServiceProvider = shoppingListSyncServiceProvider;
  }

  public static MembersInjector<ShoppingListSyncService> create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider,
      Provider<ShoppingListSyncMergeService> shoppingListSyncServiceProvider) {
    return new ShoppingListSyncService_MembersInjector(shoppingListRepositoryProvider, shoppingListItemSyncServiceProvider, shoppingListSyncServiceProvider);
  }

  @Override
  public void injectMembers(ShoppingListSyncService instance) {
    // Every call overwrites all three fields with fresh provider results, so calling it twice
    // replaces the earlier references.
    injectShoppingListRepository(instance, shoppingListRepositoryProvider.get());
    injectShoppingListItemSyncService(instance, shoppingListItemSyncServiceProvider.get());
    injectShoppingListSyncService(instance, shoppingListSyncServiceProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.data.remote.ShoppingListSyncService.shoppingListRepository")
  public static void injectShoppingListRepository(ShoppingListSyncService instance,
      ShoppingListRepository shoppingListRepository) {
    instance.shoppingListRepository = shoppingListRepository;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.data.remote.ShoppingListSyncService.shoppingListItemSyncService")
  public static void injectShoppingListItemSyncService(ShoppingListSyncService instance,
      ShoppingListItemSyncService shoppingListItemSyncService) {
    instance.shoppingListItemSyncService = shoppingListItemSyncService;
  }

  /**
   * The annotation and the field name both say shoppingListSyncService, but the value stored is
   * the merge service. The annotation string must keep naming the field that the assignment below
   * writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.data.remote.ShoppingListSyncService.shoppingListSyncService")
  public static void injectShoppingListSyncService(ShoppingListSyncService instance,
      ShoppingListSyncMergeService shoppingListSyncService) {
    instance.shoppingListSyncService = shoppingListSyncService;
  }
}
