/*
 * Builds ProductSubstitutionsFetcher instances for Dagger's Factory interface. It holds one
 * provider for an EnrichedProductFetcher and one for a ProductCatalogApi. Each get() asks both
 * providers for a value and hands the pair to newInstance, which calls the constructor. create
 * wraps two providers in a factory, and newInstance can be called directly when both dependencies
 * are already at hand.
 */
package com.taltelin.mobile.commons.service;

import com.taltelin.mobile.commons.EnrichedProductFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSubstitutionsFetcher_Factory implements Factory<ProductSubstitutionsFetcher> {
  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  public ProductSubstitutionsFetcher_Factory(Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    this.productFetcherProvider = productFetcherProvider;
    this.productCatalogApiProvider = productCatalogApiProvider;
  }

  @Override
  public ProductSubstitutionsFetcher get() {
    // Both providers are asked again on every call, so whether two fetchers share a dependency
    // depends on how those providers are scoped. The product fetcher is resolved before the
    // catalog API.
    return newInstance(productFetcherProvider.get(), productCatalogApiProvider.get());
  }

  public static ProductSubstitutionsFetcher_Factory create(
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    return new ProductSubstitutionsFetcher_Factory(productFetcherProvider, productCatalogApiProvider);
  }

  public static ProductSubstitutionsFetcher newInstance(EnrichedProductFetcher productFetcher,
      ProductCatalogApi productCatalogApi) {
    return new ProductSubstitutionsFetcher(productFetcher, productCatalogApi);
  }
}
