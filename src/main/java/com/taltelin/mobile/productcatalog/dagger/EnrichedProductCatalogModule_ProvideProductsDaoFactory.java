/*
 * Exposes EnrichedProductCatalogModule's ProductsDao binding as a Dagger Factory that needs only
 * an Android Context provider. get() fetches the Context and passes it, with the module, to the
 * static provideProductsDao.
 */
package com.taltelin.mobile.productcatalog.dagger;

import android.content.Context;

import com.taltelin.mobile.commons.room.ProductsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnrichedProductCatalogModule_ProvideProductsDaoFactory implements Factory<ProductsDao> {
  private final EnrichedProductCatalogModule module;

  private final Provider<Context> contextProvider;

  public EnrichedProductCatalogModule_ProvideProductsDaoFactory(
      EnrichedProductCatalogModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsDao get() {
    // The Context provider is queried on each call, and no ProductsDao is kept between calls.
    return provideProductsDao(module, contextProvider.get());
  }

  public static EnrichedProductCatalogModule_ProvideProductsDaoFactory create(
      EnrichedProductCatalogModule module, Provider<Context> contextProvider) {
    return new EnrichedProductCatalogModule_ProvideProductsDaoFactory(module, contextProvider);
  }

  public static ProductsDao provideProductsDao(EnrichedProductCatalogModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing a null dao to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideProductsDao(context));
  }
}
