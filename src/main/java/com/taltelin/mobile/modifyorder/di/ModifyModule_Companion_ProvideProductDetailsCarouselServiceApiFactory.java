/*
 * Supplies a ProductDetailsCarouselService from a single Retrofit provider. Each get() reads the
 * Retrofit value and passes it to a static method that delegates to ModifyModule.Companion and
 * refuses a null result.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModifyModule_Companion_ProvideProductDetailsCarouselServiceApiFactory implements Factory<ProductDetailsCarouselService> {
  private final Provider<Retrofit> retrofitProvider;

  public ModifyModule_Companion_ProvideProductDetailsCarouselServiceApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductDetailsCarouselService get() {
    // The factory does no caching, so every call reads the provider again and calls the module
    // again.
    return provideProductDetailsCarouselServiceApi(retrofitProvider.get());
  }

  public static ModifyModule_Companion_ProvideProductDetailsCarouselServiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ModifyModule_Companion_ProvideProductDetailsCarouselServiceApiFactory(retrofitProvider);
  }

  /**
   * Can be called without a factory instance by any caller that already holds a Retrofit, with the
   * same non-null check as get().
   */
  public static ProductDetailsCarouselService provideProductDetailsCarouselServiceApi(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ModifyModule.Companion.provideProductDetailsCarouselServiceApi(retrofit));
  }
}
