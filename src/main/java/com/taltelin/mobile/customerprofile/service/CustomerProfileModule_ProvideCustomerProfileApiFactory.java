/*
 * Turns a Retrofit instance into a CustomerProfileApi by calling the module's
 * provideCustomerProfileApi method. The get method takes the Retrofit from its provider on each
 * call. The static method rejects a null result from the module.
 */
package com.taltelin.mobile.customerprofile.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CustomerProfileModule_ProvideCustomerProfileApiFactory implements Factory<CustomerProfileApi> {
  private final CustomerProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CustomerProfileModule_ProvideCustomerProfileApiFactory(CustomerProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerProfileApi get() {
    // Retrofit is fetched on each get, and the module method is called again each time; whether
    // the same api object comes back depends on the module.
    return provideCustomerProfileApi(module, retrofitProvider.get());
  }

  public static CustomerProfileModule_ProvideCustomerProfileApiFactory create(
      CustomerProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new CustomerProfileModule_ProvideCustomerProfileApiFactory(module, retrofitProvider);
  }

  public static CustomerProfileApi provideCustomerProfileApi(CustomerProfileModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing api fails here instead of reaching its users.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerProfileApi(retrofit));
  }
}
