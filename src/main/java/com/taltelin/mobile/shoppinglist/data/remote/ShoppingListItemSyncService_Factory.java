/*
 * Assembles ShoppingListItemSyncService in two stages. Four dependencies go through its
 * constructor, and two more, an EnrichedProductFetcher and a WeeklyAdCircularRepoAction, are then
 * written into its fields by the static helpers of ShoppingListItemSyncService_MembersInjector.
 * All six providers are stored at construction and read only inside get(), so each get() returns a
 * newly constructed and fully injected service. newInstance performs only the first stage.
 */
package com.taltelin.mobile.shoppinglist.data.remote;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.action.WeeklyAdCircularRepoAction;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListItemSyncService_Factory implements Factory<ShoppingListItemSyncService> {

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppinglistWebServiceAdapter> shoppinglistWebServiceAdapterProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider;

  /**
   * The last two providers are not constructor arguments of the service; they only feed the
   * field-injection step in get().
   */
  public ShoppingListItemSyncService_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppinglistWebServiceAdapter> shoppinglistWebServiceAdapterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppinglistWebServiceAdapterProvider = shoppinglistWebServiceAdapterProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.weeklyAdCircularRepoActionProvider = weeklyAdCircularRepoActionProvider;
  }

  @Override
  public ShoppingListItemSyncService get() {
    // Constructor stage: the four providers are read left to right and the service is built. The
    // two injected fields are not yet set while its constructor runs, so that constructor cannot
    // rely on them.
    ShoppingListItemSyncService instance = newInstance(lafSelectorsProvider.get(), shoppingListRepositoryProvider.get(), shoppinglistWebServiceAdapterProvider.get(), taltelinBannerProvider.get());
    // The field stage follows construction because it needs the instance. The fetcher is set
    // before the weekly ad action, and the instance is returned only after both are assigned.
    ShoppingListItemSyncService_MembersInjector.injectEnrichedProductFetcher(instance, enrichedProductFetcherProvider.get());
    ShoppingListItemSyncService_MembersInjector.injectWeeklyAdCircularRepoAction(instance, weeklyAdCircularRepoActionProvider.get());
    return instance;
  }

  public static ShoppingListItemSyncService_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppinglistWebServiceAdapter> shoppinglistWebServiceAdapterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider) {
    return new ShoppingListItemSyncService_Factory(lafSelectorsProvider, shoppingListRepositoryProvider, shoppinglistWebServiceAdapterProvider, taltelinBannerProvider, enrichedProductFetcherProvider, weeklyAdCircularRepoActionProvider);
  }

  /**
   * Returns the service with only its constructor dependencies. A caller using this directly must
   * inject the two fields itself to match what get() returns.
   */
  public static ShoppingListItemSyncService newInstance(LAFSelectors lafSelectors,
      ShoppingListRepository shoppingListRepository,
      ShoppinglistWebServiceAdapter shoppinglistWebServiceAdapter, TaltelinBanner taltelinBanner) {
    return new ShoppingListItemSyncService(lafSelectors, shoppingListRepository, shoppinglistWebServiceAdapter, taltelinBanner);
  }
}
