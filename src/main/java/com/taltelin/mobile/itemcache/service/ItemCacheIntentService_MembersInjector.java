/*
 * Sets the five injected fields of ItemCacheIntentService from Provider objects. The providers are
 * stored at construction, directly or through create. Each injectMembers call asks every provider
 * for a value with get() and passes it to a static setter, one per field. The service's
 * configuration, context, fetcher, repository and notifier are therefore all assigned in one pass.
 * The setters are public and static, so a single field can also be assigned directly, without a
 * Provider.
 */
package com.taltelin.mobile.itemcache.service;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.util.ItemCacheNotifier;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class ItemCacheIntentService_MembersInjector
    implements MembersInjector<ItemCacheIntentService> {
  /**
   * Providers are kept instead of values, so each injectMembers call reads get() anew; whether
   * that yields a shared or a new object depends on how the provider was bound.
   */
  private final Provider<ConfigurationComponent> configurationProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ItemCacheNotifier> itemCacheNotifierProvider;

  public ItemCacheIntentService_MembersInjector(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider) {
    this.configurationProvider = configurationProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.itemCacheNotifierProvider = itemCacheNotifierProvider;
  }

  /**
   * Same as calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ItemCacheIntentService> create(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider) {
    return new ItemCacheIntentService_MembersInjector(
        configurationProvider,
        taltelinContextProvider,
        enrichedProductFetcherProvider,
        productRepositoryProvider,
        itemCacheNotifierProvider);
  }

  @Override
  public void injectMembers(ItemCacheIntentService instance) {
    // All five fields must be set before onHandleWork runs, since it reads taltelinContext,
    // configuration and the notifier; nothing here checks for null, so a provider that returns
    // null leaves that field null.
    injectConfiguration(instance, configurationProvider.get());
    injectTaltelinContext(instance, taltelinContextProvider.get());
    injectEnrichedProductFetcher(instance, enrichedProductFetcherProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectItemCacheNotifier(instance, itemCacheNotifierProvider.get());
  }

  @InjectedFieldSignature(
      "com.taltelin.mobile.itemcache.service.ItemCacheIntentService.configuration")
  public static void injectConfiguration(
      ItemCacheIntentService instance, ConfigurationComponent configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature(
      "com.taltelin.mobile.itemcache.service.ItemCacheIntentService.taltelinContext")
  public static void injectTaltelinContext(
      ItemCacheIntentService instance, TaltelinContext taltelinContext) {
    instance.taltelinContext = taltelinContext;
  }

  /**
   * The qualifier matches the one on the service field, so only the fetcher bound under this name
   * is assigned, not any other EnrichedProductFetcher.
   */
  @Named("RecommendedProductsFetcher")
  @InjectedFieldSignature(
      "com.taltelin.mobile.itemcache.service.ItemCacheIntentService.enrichedProductFetcher")
  public static void injectEnrichedProductFetcher(
      ItemCacheIntentService instance,
      EnrichedProductFetcher enrichedProductFetcher) {
    instance.enrichedProductFetcher = enrichedProductFetcher;
  }

  @InjectedFieldSignature(
      "com.taltelin.mobile.itemcache.service.ItemCacheIntentService.productRepository")
  public static void injectProductRepository(
      ItemCacheIntentService instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  /**
   * itemCacheNotifier has package access on the service, and this setter can write it only because
   * both classes share a package.
   */
  @InjectedFieldSignature(
      "com.taltelin.mobile.itemcache.service.ItemCacheIntentService.itemCacheNotifier")
  public static void injectItemCacheNotifier(
      ItemCacheIntentService instance, ItemCacheNotifier itemCacheNotifier) {
    instance.itemCacheNotifier = itemCacheNotifier;
  }
}
