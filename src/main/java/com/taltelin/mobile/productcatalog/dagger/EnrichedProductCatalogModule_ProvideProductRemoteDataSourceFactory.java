/*
 * Adapts EnrichedProductCatalogModule's ProductRemoteDataSource binding to Dagger's Factory, fed
 * by a ProductCatalogApi provider. get() obtains the API and lets the static
 * provideProductRemoteDataSource call the stored module, rejecting a null result.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.data.datasource.remote.ProductRemoteDataSource;
import com.taltelin.mobile.commons.service.ProductCatalogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnrichedProductCatalogModule_ProvideProductRemoteDataSourceFactory implements Factory<ProductRemoteDataSource> {
  private final EnrichedProductCatalogModule module;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  public EnrichedProductCatalogModule_ProvideProductRemoteDataSourceFactory(
      EnrichedProductCatalogModule module,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    this.module = module;
    this.productCatalogApiProvider = productCatalogApiProvider;
  }

  @Override
  public ProductRemoteDataSource get() {
    // Each call asks the API provider again and asks the module again, so the data source is not
    // cached here.
    return provideProductRemoteDataSource(module, productCatalogApiProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvideProductRemoteDataSourceFactory create(
      EnrichedProductCatalogModule module,
      Provider<ProductCatalogApi> productCatalogApiProvider) {
    return new EnrichedProductCatalogModule_ProvideProductRemoteDataSourceFactory(module, productCatalogApiProvider);
  }

  public static ProductRemoteDataSource provideProductRemoteDataSource(
      EnrichedProductCatalogModule instance, ProductCatalogApi productCatalogApi) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // remote data source handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRemoteDataSource(productCatalogApi));
  }
}
