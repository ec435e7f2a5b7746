/*
 * Supplies the SearchClient binding by passing the module plus five dependencies to the module's
 * providesDeepSearchClient method. get() resolves one instance from each provider in a fixed
 * order: product catalog API, Empathy search API, enriched product fetcher, configuration
 * component, product repository. It routes them through the static helper, which throws a
 * NullPointerException when the module returns null instead of passing null on. create() only
 * stores the providers, so no dependency is built until get() is called.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.service.EmpathySearchApi;
import com.taltelin.mobile.commons.service.ProductCatalogApi;
import com.taltelin.mobile.commons.service.SearchClient;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and five providers unchanged after construction, so one factory instance serves
 * every request for this binding.
 */
public final class EnrichedProductCatalogModule_ProvidesDeepSearchClientFactory implements Factory<SearchClient> {
  private final EnrichedProductCatalogModule module;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<EmpathySearchApi> empathySearchApiProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public EnrichedProductCatalogModule_ProvidesDeepSearchClientFactory(
      EnrichedProductCatalogModule module,
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<EmpathySearchApi> empathySearchApiProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.empathySearchApiProvider = empathySearchApiProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SearchClient get() {
    // Each provider is asked again on every call, so an unscoped provider may hand over a fresh
    // dependency. Each call yields whatever the module method builds from that set.
    return providesDeepSearchClient(module, productCatalogApiProvider.get(), empathySearchApiProvider.get(), enrichedProductFetcherProvider.get(), configurationComponentProvider.get(), productRepositoryProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvidesDeepSearchClientFactory create(
      EnrichedProductCatalogModule module,
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<EmpathySearchApi> empathySearchApiProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new EnrichedProductCatalogModule_ProvidesDeepSearchClientFactory(module, productCatalogApiProvider, empathySearchApiProvider, enrichedProductFetcherProvider, configurationComponentProvider, productRepositoryProvider);
  }

  /**
   * Usable without providers by any caller that already holds the five dependencies. Values are
   * passed positionally, so this parameter order must stay aligned with the module method.
   */
  public static SearchClient providesDeepSearchClient(EnrichedProductCatalogModule instance,
      ProductCatalogApi productCatalogApi, EmpathySearchApi empathySearchApi,
      EnrichedProductFetcher enrichedProductFetcher, ConfigurationComponent configurationComponent,
      ProductRepository productRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeepSearchClient(productCatalogApi, empathySearchApi, enrichedProductFetcher, configurationComponent, productRepository));
  }
}
