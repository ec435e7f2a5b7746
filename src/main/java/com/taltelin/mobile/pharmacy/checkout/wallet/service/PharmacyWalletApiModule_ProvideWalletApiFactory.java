/*
 * Supplies PharmacyWalletApi by passing a Retrofit instance, taken from a provider, to
 * PharmacyWalletApiModule.provideWalletApi. get reads Retrofit on each call and delegates to the
 * static provideWalletApi, which calls the module method and rejects a null result.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PharmacyWalletApiModule_ProvideWalletApiFactory implements Factory<PharmacyWalletApi> {
  private final PharmacyWalletApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyWalletApiModule_ProvideWalletApiFactory(PharmacyWalletApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyWalletApi get() {
    return provideWalletApi(module, retrofitProvider.get());
  }

  public static PharmacyWalletApiModule_ProvideWalletApiFactory create(PharmacyWalletApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PharmacyWalletApiModule_ProvideWalletApiFactory(module, retrofitProvider);
  }

  public static PharmacyWalletApi provideWalletApi(PharmacyWalletApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletApi(retrofit));
  }
}
