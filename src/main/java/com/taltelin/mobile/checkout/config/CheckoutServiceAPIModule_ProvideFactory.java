/*
 * Supplies a CheckoutService. get resolves a Retrofit instance and passes it to the provide method
 * of the CheckoutServiceAPIModule singleton, which builds the service.
 */
package com.taltelin.mobile.checkout.config;

import com.taltelin.mobile.checkout.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutServiceAPIModule_ProvideFactory implements Factory<CheckoutService> {
  private final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceAPIModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    return provide(retrofitProvider.get());
  }

  public static CheckoutServiceAPIModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceAPIModule_ProvideFactory(retrofitProvider);
  }

  public static CheckoutService provide(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here
    // at injection time rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(CheckoutServiceAPIModule.INSTANCE.provide(retrofit));
  }
}
