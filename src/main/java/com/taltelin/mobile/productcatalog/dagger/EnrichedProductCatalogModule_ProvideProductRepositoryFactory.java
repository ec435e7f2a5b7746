/*
 * Supplies ProductRepository through EnrichedProductCatalogModule for Dagger. The factory stores
 * providers for a local data source, a remote data source and LAFSelectors. get() resolves them in
 * that order and passes them, with the module, to the static provideProductRepository, which calls
 * the module method and rejects a null result.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.data.datasource.local.ProductLocalDataSource;
import com.taltelin.mobile.commons.data.datasource.remote.ProductRemoteDataSource;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnrichedProductCatalogModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final EnrichedProductCatalogModule module;

  private final Provider<ProductLocalDataSource> productLocalDataSourceProvider;

  private final Provider<ProductRemoteDataSource> productRemoteDataSourceProvider;

  /**
   * Supplies the LAFSelectors value that is passed as the repository's third dependency.
   */
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public EnrichedProductCatalogModule_ProvideProductRepositoryFactory(
      EnrichedProductCatalogModule module,
      Provider<ProductLocalDataSource> productLocalDataSourceProvider,
      Provider<ProductRemoteDataSource> productRemoteDataSourceProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.module = module;
    this.productLocalDataSourceProvider = productLocalDataSourceProvider;
    this.productRemoteDataSourceProvider = productRemoteDataSourceProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ProductRepository get() {
    // The local provider runs before the remote one, and the LAFSelectors provider runs last. All
    // three lookups repeat on every call, because this factory stores no repository.
    return provideProductRepository(module, productLocalDataSourceProvider.get(), productRemoteDataSourceProvider.get(), lafSelectorsProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvideProductRepositoryFactory create(
      EnrichedProductCatalogModule module,
      Provider<ProductLocalDataSource> productLocalDataSourceProvider,
      Provider<ProductRemoteDataSource> productRemoteDataSourceProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    // Same as calling the constructor with these four arguments.
    return new EnrichedProductCatalogModule_ProvideProductRepositoryFactory(module, productLocalDataSourceProvider, productRemoteDataSourceProvider, lafSelectorsProvider);
  }

  public static ProductRepository provideProductRepository(EnrichedProductCatalogModule instance,
      ProductLocalDataSource localDataSource, ProductRemoteDataSource remoteDataSource,
      LAFSelectors lafSelectors) {
    // The parameter names here, localDataSource and remoteDataSource, differ from the field names,
    // but the order matches the module method. A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRepository(localDataSource, remoteDataSource, lafSelectors));
  }
}
