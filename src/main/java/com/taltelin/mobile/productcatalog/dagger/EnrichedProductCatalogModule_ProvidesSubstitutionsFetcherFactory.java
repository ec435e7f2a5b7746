/*
 * Supplies the ProductSubstitutionsFetcher binding. get() resolves the enriched product fetcher
 * and then the product catalog API from their providers, and hands them with the module to the
 * static helper. The helper calls the module's providesSubstitutionsFetcher and rejects a null
 * result with a NullPointerException. create() stores the providers without resolving them.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.service.ProductCatalogApi;
import com.taltelin.mobile.commons.service.ProductSubstitutionsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnrichedProductCatalogModule_ProvidesSubstitutionsFetcherFactory implements Factory<ProductSubstitutionsFetcher> {
  private final EnrichedProductCatalogModule module;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  public EnrichedProductCatalogModule_ProvidesSubstitutionsFetcherFactory(
      EnrichedProductCatalogModule module,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    this.module = module;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.productCatalogApiProvider = productCatalogApiProvider;
  }

  @Override
  public ProductSubstitutionsFetcher get() {
    // Both providers are queried on each call, so repeated calls can produce fetchers built on
    // different dependency instances if the providers are unscoped.
    return providesSubstitutionsFetcher(module, enrichedProductFetcherProvider.get(), productCatalogApiProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvidesSubstitutionsFetcherFactory create(
      EnrichedProductCatalogModule module,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    return new EnrichedProductCatalogModule_ProvidesSubstitutionsFetcherFactory(module, enrichedProductFetcherProvider, productCatalogApiProvider);
  }

  /**
   * Static, so a caller holding both dependencies can build the fetcher without providers.
   * Arguments pass straight through in the module method's parameter order.
   */
  public static ProductSubstitutionsFetcher providesSubstitutionsFetcher(
      EnrichedProductCatalogModule instance, EnrichedProductFetcher enrichedProductFetcher,
      ProductCatalogApi productCatalogApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubstitutionsFetcher(enrichedProductFetcher, productCatalogApi));
  }
}
