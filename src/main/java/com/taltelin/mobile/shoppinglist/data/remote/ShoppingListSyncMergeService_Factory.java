/*
 * Supplies ShoppingListSyncMergeService, which takes six constructor dependencies: an Android
 * Context, two distinct repository types (ShoppingListRepository and ShoppingListRepo), the
 * ShoppinglistWebServiceAdapter, a SyncTimerManager and Toggles. The factory stores a provider for
 * each and reads them only in get(), in declaration order, then builds a new service through
 * newInstance. Unlike the item sync factory in this package, no field injection step follows.
 */
package com.taltelin.mobile.shoppinglist.data.remote;

import android.content.Context;

import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListSyncMergeService_Factory implements Factory<ShoppingListSyncMergeService> {

  /**
   * Typed as android.content.Context, a different binding from TaltelinContext.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppinglistWebServiceAdapter> shoppinglistWebServiceAdapterProvider;

  private final Provider<SyncTimerManager> syncTimerManagerProvider;

  /**
   * ShoppingListRepo is a separate type from ShoppingListRepository, and the service receives
   * both, each from its own provider.
   */
  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  public ShoppingListSyncMergeService_Factory(Provider<Context> contextProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppinglistWebServiceAdapter> shoppinglistWebServiceAdapterProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppinglistWebServiceAdapterProvider = shoppinglistWebServiceAdapterProvider;
    this.syncTimerManagerProvider = syncTimerManagerProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public ShoppingListSyncMergeService get() {
    // A failure in any provider stops construction; the providers before it may already have been
    // invoked by then.
    return newInstance(contextProvider.get(), shoppingListRepositoryProvider.get(), shoppinglistWebServiceAdapterProvider.get(), syncTimerManagerProvider.get(), shoppingListRepoProvider.get(), togglesProvider.get());
  }

  public static ShoppingListSyncMergeService_Factory create(Provider<Context> contextProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppinglistWebServiceAdapter> shoppinglistWebServiceAdapterProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    return new ShoppingListSyncMergeService_Factory(contextProvider, shoppingListRepositoryProvider, shoppinglistWebServiceAdapterProvider, syncTimerManagerProvider, shoppingListRepoProvider, togglesProvider);
  }

  /**
   * The argument order matches the constructor exactly: context, repository, web service adapter,
   * timer manager, repo, toggles.
   */
  public static ShoppingListSyncMergeService newInstance(Context context,
      ShoppingListRepository shoppingListRepository,
      ShoppinglistWebServiceAdapter shoppinglistWebServiceAdapter,
      SyncTimerManager syncTimerManager, ShoppingListRepo shoppingListRepo, Toggles toggles) {
    return new ShoppingListSyncMergeService(context, shoppingListRepository, shoppinglistWebServiceAdapter, syncTimerManager, shoppingListRepo, toggles);
  }
}
