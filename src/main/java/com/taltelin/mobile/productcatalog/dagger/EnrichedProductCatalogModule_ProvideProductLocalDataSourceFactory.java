/*
 * Provides ProductLocalDataSource through EnrichedProductCatalogModule for Dagger. The factory
 * holds providers for a ProductsDao, an Executor and a CouponStateRetriever. get() resolves them
 * in that order, and the static helper passes them to the module's provideProductLocalDataSource,
 * throwing if the module returns null.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.data.datasource.local.ProductLocalDataSource;
import com.taltelin.mobile.commons.room.ProductsDao;
import com.taltelin.mobile.digitalcoupons.sql.CouponStateRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EnrichedProductCatalogModule_ProvideProductLocalDataSourceFactory implements Factory<ProductLocalDataSource> {
  private final EnrichedProductCatalogModule module;

  private final Provider<ProductsDao> productsDaoProvider;

  /**
   * The Executor comes from the graph's binding, and this class neither inspects it nor chooses a
   * thread.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<CouponStateRetriever> couponStateRetrieverProvider;

  public EnrichedProductCatalogModule_ProvideProductLocalDataSourceFactory(
      EnrichedProductCatalogModule module, Provider<ProductsDao> productsDaoProvider,
      Provider<Executor> executorProvider,
      Provider<CouponStateRetriever> couponStateRetrieverProvider) {
    this.module = module;
    this.productsDaoProvider = productsDaoProvider;
    this.executorProvider = executorProvider;
    this.couponStateRetrieverProvider = couponStateRetrieverProvider;
  }

  @Override
  public ProductLocalDataSource get() {
    // Three provider lookups happen on each call: the dao first, then the executor, then the
    // retriever, following Java's left-to-right evaluation of arguments.
    return provideProductLocalDataSource(module, productsDaoProvider.get(), executorProvider.get(), couponStateRetrieverProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvideProductLocalDataSourceFactory create(
      EnrichedProductCatalogModule module, Provider<ProductsDao> productsDaoProvider,
      Provider<Executor> executorProvider,
      Provider<CouponStateRetriever> couponStateRetrieverProvider) {
    return new EnrichedProductCatalogModule_ProvideProductLocalDataSourceFactory(module, productsDaoProvider, executorProvider, couponStateRetrieverProvider);
  }

  public static ProductLocalDataSource provideProductLocalDataSource(
      EnrichedProductCatalogModule instance, ProductsDao productsDao, Executor executor,
      CouponStateRetriever couponStateRetriever) {
    // The argument order mirrors the module method, which takes the dao, then the executor, then
    // the coupon retriever. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductLocalDataSource(productsDao, executor, couponStateRetriever));
  }
}
