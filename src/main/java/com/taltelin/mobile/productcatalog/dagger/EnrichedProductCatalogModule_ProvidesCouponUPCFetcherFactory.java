/*
 * Builds the CouponToUpcFetcher binding by passing the module and four dependencies to the
 * module's own providesCouponUPCFetcher method. Each get() call pulls one instance from every
 * provider, in this order: enriched product fetcher, product catalog API, configuration component,
 * product repository. It then routes them through the static helper. The helper can also be called
 * directly by code that already holds the dependencies. It rejects a null result from the module,
 * so this binding never resolves to null.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.service.CouponToUpcFetcher;
import com.taltelin.mobile.commons.service.ProductCatalogApi;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnrichedProductCatalogModule_ProvidesCouponUPCFetcherFactory implements Factory<CouponToUpcFetcher> {
  private final EnrichedProductCatalogModule module;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public EnrichedProductCatalogModule_ProvidesCouponUPCFetcherFactory(
      EnrichedProductCatalogModule module,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CouponToUpcFetcher get() {
    // Every provider is queried again on each call, so whether the four dependencies are shared
    // between fetchers depends on how each provider is scoped. A module method that returns null
    // ends in a NullPointerException here.
    return providesCouponUPCFetcher(module, enrichedProductFetcherProvider.get(), productCatalogApiProvider.get(), configurationComponentProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor. It only stores the providers, so nothing is resolved until
   * get() runs.
   */
  public static EnrichedProductCatalogModule_ProvidesCouponUPCFetcherFactory create(
      EnrichedProductCatalogModule module,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new EnrichedProductCatalogModule_ProvidesCouponUPCFetcherFactory(module, enrichedProductFetcherProvider, productCatalogApiProvider, configurationComponentProvider, productRepositoryProvider);
  }

  public static CouponToUpcFetcher providesCouponUPCFetcher(EnrichedProductCatalogModule instance,
      EnrichedProductFetcher enrichedProductFetcher, ProductCatalogApi productCatalogApi,
      ConfigurationComponent configurationComponent, ProductRepository productRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesCouponUPCFetcher(enrichedProductFetcher, productCatalogApi, configurationComponent, productRepository));
  }
}
