/*
 * Supplies an EnrichedProductFetcher to Dagger by delegating to
 * ItemCacheModule.Companion.providerEnrichedProductFetcher. get() pulls a
 * RecommendedProductWebServiceAdapter, a ConfigurationComponent and a Context from their
 * providers. The static providerEnrichedProductFetcher then passes them to the module method and
 * checks the result, and create() builds the factory from providers. The module method decides how
 * the fetcher is built; this class only wires arguments and enforces a non-null result.
 */
package com.taltelin.mobile.itemcache.dagger;

import android.content.Context;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory implements Factory<EnrichedProductFetcher> {
  /**
   * The adapter supplied here is the product source handed to the module method as
   * productRetriever.
   */
  private final Provider<RecommendedProductWebServiceAdapter> productRetrieverProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<Context> contextProvider;

  public ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory(
      Provider<RecommendedProductWebServiceAdapter> productRetrieverProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Context> contextProvider) {
    this.productRetrieverProvider = productRetrieverProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnrichedProductFetcher get() {
    return providerEnrichedProductFetcher(productRetrieverProvider.get(), configurationComponentProvider.get(), contextProvider.get());
  }

  public static ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory create(
      Provider<RecommendedProductWebServiceAdapter> productRetrieverProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Context> contextProvider) {
    return new ItemCacheModule_Companion_ProviderEnrichedProductFetcherFactory(productRetrieverProvider, configurationComponentProvider, contextProvider);
  }

  public static EnrichedProductFetcher providerEnrichedProductFetcher(
      RecommendedProductWebServiceAdapter productRetriever,
      ConfigurationComponent configurationComponent, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() receives either a non-null fetcher or an exception, never null.
    return Preconditions.checkNotNullFromProvides(ItemCacheModule.Companion.providerEnrichedProductFetcher(productRetriever, configurationComponent, context));
  }
}
