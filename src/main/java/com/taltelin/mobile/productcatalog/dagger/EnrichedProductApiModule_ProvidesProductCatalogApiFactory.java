/*
 * Turns EnrichedProductApiModule's ProductCatalogApi binding into a Dagger Factory that depends
 * only on a Retrofit provider. get() resolves that provider and lets the static
 * providesProductCatalogApi call the module method on the stored module.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.service.ProductCatalogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EnrichedProductApiModule_ProvidesProductCatalogApiFactory implements Factory<ProductCatalogApi> {
  private final EnrichedProductApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EnrichedProductApiModule_ProvidesProductCatalogApiFactory(EnrichedProductApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductCatalogApi get() {
    // Nothing is cached here, so the Retrofit provider and the module method both run again on
    // each call.
    return providesProductCatalogApi(module, retrofitProvider.get());
  }

  public static EnrichedProductApiModule_ProvidesProductCatalogApiFactory create(
      EnrichedProductApiModule module, Provider<Retrofit> retrofitProvider) {
    return new EnrichedProductApiModule_ProvidesProductCatalogApiFactory(module, retrofitProvider);
  }

  public static ProductCatalogApi providesProductCatalogApi(EnrichedProductApiModule instance,
      Retrofit retrofit) {
    // The result is checked for null, and a null return stops injection with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesProductCatalogApi(retrofit));
  }
}
