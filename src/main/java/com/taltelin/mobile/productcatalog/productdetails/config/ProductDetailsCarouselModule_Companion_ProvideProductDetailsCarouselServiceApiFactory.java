/*
 * Supplies the ProductDetailsCarouselService by passing a Retrofit instance, taken from its
 * provider, to the Companion of ProductDetailsCarouselModule. The module is reached through
 * Companion rather than an instance, so no module object is stored here.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductDetailsCarouselModule_Companion_ProvideProductDetailsCarouselServiceApiFactory implements Factory<ProductDetailsCarouselService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProductDetailsCarouselModule_Companion_ProvideProductDetailsCarouselServiceApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductDetailsCarouselService get() {
    // Retrofit is fetched only at each get() call, not when the factory is built.
    return provideProductDetailsCarouselServiceApi(retrofitProvider.get());
  }

  public static ProductDetailsCarouselModule_Companion_ProvideProductDetailsCarouselServiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProductDetailsCarouselModule_Companion_ProvideProductDetailsCarouselServiceApiFactory(retrofitProvider);
  }

  public static ProductDetailsCarouselService provideProductDetailsCarouselServiceApi(
      Retrofit retrofit) {
    // A null service from the Companion method ends in a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ProductDetailsCarouselModule.Companion.provideProductDetailsCarouselServiceApi(retrofit));
  }
}
