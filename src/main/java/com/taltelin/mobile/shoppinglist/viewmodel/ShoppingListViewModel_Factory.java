/*
 * Builds ShoppingListViewModel instances from fifteen providers that cover modality, repositories,
 * sync, cache, web service, actions, status objects, preferences, toggles, analytics and
 * selectors. create wraps the providers in a factory; get resolves every provider and passes the
 * results to newInstance, which calls the constructor. The factory holds only the providers, so
 * one instance can produce any number of view models. The argument order is the same in the
 * constructor, create, get and newInstance, and it must match the view model's constructor
 * exactly.
 */
package com.taltelin.mobile.shoppinglist.viewmodel;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.action.AuthStatus;
import com.taltelin.mobile.shoppinglist.action.CartAction;
import com.taltelin.mobile.shoppinglist.action.SearchAction;
import com.taltelin.mobile.shoppinglist.action.StoreModeStatus;
import com.taltelin.mobile.shoppinglist.action.SubComAction;
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListAnalytics;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemsCacheInteractor;
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListSyncInteractor;
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListWebServiceInteractor;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is final and set once, in the constructor, so the factory's inputs never change after
 * it is built.
 */
public final class ShoppingListViewModel_Factory implements Factory<ShoppingListViewModel> {
  private final Provider<UserModalityManager> modalityManagerProvider;

  /**
   * This is a different type from ShoppingListRepo, held in its own field; the two are not
   * interchangeable.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider;

  private final Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider;

  private final Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider;

  private final Provider<CartAction> cartActionProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<StoreModeStatus> storeModeStatusProvider;

  private final Provider<SubComAction> subComActionProvider;

  private final Provider<AuthStatus> authStatusProvider;

  /**
   * A second repository type that goes into the fourteenth constructor argument, separate from
   * ShoppingListRepository in the second.
   */
  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Only stores the providers, so nothing is resolved until get is called.
   */
  public ShoppingListViewModel_Factory(Provider<UserModalityManager> modalityManagerProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider,
      Provider<CartAction> cartActionProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<SubComAction> subComActionProvider, Provider<AuthStatus> authStatusProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.modalityManagerProvider = modalityManagerProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListSyncInteractorProvider = shoppingListSyncInteractorProvider;
    this.shoppingListItemsCacheInteractorProvider = shoppingListItemsCacheInteractorProvider;
    this.shoppingListWebServiceInteractorProvider = shoppingListWebServiceInteractorProvider;
    this.cartActionProvider = cartActionProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.togglesProvider = togglesProvider;
    this.shoppingListAnalyticsProvider = shoppingListAnalyticsProvider;
    this.searchActionProvider = searchActionProvider;
    this.storeModeStatusProvider = storeModeStatusProvider;
    this.subComActionProvider = subComActionProvider;
    this.authStatusProvider = authStatusProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Each call builds a new ShoppingListViewModel, because newInstance always uses new. Whether its
   * dependencies are shared with other view models depends on each provider's binding.
   */
  @Override
  public ShoppingListViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the modality manager first to the selectors last. If any get() throws, the later
    // providers are never queried and no view model is built.
    return newInstance(modalityManagerProvider.get(), shoppingListRepositoryProvider.get(), shoppingListSyncInteractorProvider.get(), shoppingListItemsCacheInteractorProvider.get(), shoppingListWebServiceInteractorProvider.get(), cartActionProvider.get(), taltelinPreferencesManagerProvider.get(), togglesProvider.get(), shoppingListAnalyticsProvider.get(), searchActionProvider.get(), storeModeStatusProvider.get(), subComActionProvider.get(), authStatusProvider.get(), shoppingListRepoProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Passes all fifteen providers to the constructor unchanged. Several neighbours have unrelated
   * types, so a misplaced argument usually fails to compile, but keep the order aligned anyway.
   */
  public static ShoppingListViewModel_Factory create(
      Provider<UserModalityManager> modalityManagerProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider,
      Provider<CartAction> cartActionProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<SubComAction> subComActionProvider, Provider<AuthStatus> authStatusProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ShoppingListViewModel_Factory(modalityManagerProvider, shoppingListRepositoryProvider, shoppingListSyncInteractorProvider, shoppingListItemsCacheInteractorProvider, shoppingListWebServiceInteractorProvider, cartActionProvider, taltelinPreferencesManagerProvider, togglesProvider, shoppingListAnalyticsProvider, searchActionProvider, storeModeStatusProvider, subComActionProvider, authStatusProvider, shoppingListRepoProvider, lafSelectorsProvider);
  }

  /**
   * Builds a view model directly from resolved dependencies, with no provider lookup or null
   * check. The caller must supply objects in the constructor's order.
   */
  public static ShoppingListViewModel newInstance(UserModalityManager modalityManager,
      ShoppingListRepository shoppingListRepository,
      ShoppingListSyncInteractor shoppingListSyncInteractor,
      ShoppingListItemsCacheInteractor shoppingListItemsCacheInteractor,
      ShoppingListWebServiceInteractor shoppingListWebServiceInteractor, CartAction cartAction,
      TaltelinPreferencesManager taltelinPreferencesManager, Toggles toggles,
      ShoppingListAnalytics shoppingListAnalytics, SearchAction searchAction,
      StoreModeStatus storeModeStatus, SubComAction subComAction, AuthStatus authStatus,
      ShoppingListRepo shoppingListRepo, LAFSelectors lafSelectors) {
    // The constructor receives the same fifteen references that were passed in, in the same order.
    return new ShoppingListViewModel(modalityManager, shoppingListRepository, shoppingListSyncInteractor, shoppingListItemsCacheInteractor, shoppingListWebServiceInteractor, cartAction, taltelinPreferencesManager, toggles, shoppingListAnalytics, searchAction, storeModeStatus, subComAction, authStatus, shoppingListRepo, lafSelectors);
  }
}
