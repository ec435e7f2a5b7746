/*
 * Supplies CouponToUpcFetcher instances to Dagger from providers of an enriched product fetcher, a
 * product catalog API, the configuration component and a product repository. Each get call reads
 * all four providers and hands the values to newInstance, so a new fetcher is built per call.
 * Whether its dependencies are shared depends on how those providers are scoped.
 */
package com.taltelin.mobile.commons.service;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponToUpcFetcher_Factory implements Factory<CouponToUpcFetcher> {
  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public CouponToUpcFetcher_Factory(Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.productFetcherProvider = productFetcherProvider;
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CouponToUpcFetcher get() {
    // Argument order is fetcher, catalog API, configuration, then repository, matching the
    // CouponToUpcFetcher constructor.
    return newInstance(productFetcherProvider.get(), productCatalogApiProvider.get(), configurationComponentProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Only stores the providers; none is read until get runs, so the bindings are resolved lazily.
   */
  public static CouponToUpcFetcher_Factory create(
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new CouponToUpcFetcher_Factory(productFetcherProvider, productCatalogApiProvider, configurationComponentProvider, productRepositoryProvider);
  }

  /**
   * Builds the fetcher from instances that are already resolved; get delegates here, so the
   * constructor is called in one place only.
   */
  public static CouponToUpcFetcher newInstance(EnrichedProductFetcher productFetcher,
      ProductCatalogApi productCatalogApi, ConfigurationComponent configurationComponent,
      ProductRepository productRepository) {
    return new CouponToUpcFetcher(productFetcher, productCatalogApi, configurationComponent, productRepository);
  }
}
