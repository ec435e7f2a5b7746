/*
 * Fills the two injectable fields of an already constructed ShoppingListItemSyncService. An
 * instance holding providers does both at once through injectMembers. The static inject methods
 * each set one field from a value the caller supplies, which is how
 * ShoppingListItemSyncService_Factory uses them.
 */
package com.taltelin.mobile.shoppinglist.data.remote;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.shoppinglist.action.WeeklyAdCircularRepoAction;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShoppingListItemSyncService_MembersInjector implements MembersInjector<ShoppingListItemSyncService> {

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider;

  public ShoppingListItemSyncService_MembersInjector(
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider) {
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.weeklyAdCircularRepoActionProvider = weeklyAdCircularRepoActionProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ShoppingListItemSyncService> create(
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<WeeklyAdCircularRepoAction> weeklyAdCircularRepoActionProvider) {
    return new ShoppingListItemSyncService_MembersInjector(enrichedProductFetcherProvider, weeklyAdCircularRepoActionProvider);
  }

  @Override
  public void injectMembers(ShoppingListItemSyncService instance) {
    // Each call reads both providers anew, fetcher first, and overwrites any values the fields
    // already hold.
    injectEnrichedProductFetcher(instance, enrichedProductFetcherProvider.get());
    injectWeeklyAdCircularRepoAction(instance, weeklyAdCircularRepoActionProvider.get());
  }

  /**
   * Assigns the field directly with no null check. This compiles only because the target field is
   * not private and both classes share this package. The annotation names the field being written.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.data.remote.ShoppingListItemSyncService.enrichedProductFetcher")
  public static void injectEnrichedProductFetcher(ShoppingListItemSyncService instance,
      EnrichedProductFetcher enrichedProductFetcher) {
    instance.enrichedProductFetcher = enrichedProductFetcher;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.data.remote.ShoppingListItemSyncService.weeklyAdCircularRepoAction")
  public static void injectWeeklyAdCircularRepoAction(ShoppingListItemSyncService instance,
      WeeklyAdCircularRepoAction weeklyAdCircularRepoAction) {
    instance.weeklyAdCircularRepoAction = weeklyAdCircularRepoAction;
  }
}
