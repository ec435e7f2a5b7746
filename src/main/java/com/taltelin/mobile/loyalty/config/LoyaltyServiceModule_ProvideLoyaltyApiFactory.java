/*
 * Supplies the LoyaltyApi to the dependency graph. get() pulls a Retrofit instance from its
 * provider and passes it to LoyaltyServiceModule.provideLoyaltyApi, which builds the API.
 */
package com.taltelin.mobile.loyalty.config;

import com.taltelin.mobile.loyalty.service.LoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyServiceModule_ProvideLoyaltyApiFactory implements Factory<LoyaltyApi> {
  private final LoyaltyServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyServiceModule_ProvideLoyaltyApiFactory(LoyaltyServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApi get() {
    // The factory keeps no instance of its own, so each call asks the provider for Retrofit and
    // the module for a new result.
    return provideLoyaltyApi(module, retrofitProvider.get());
  }

  public static LoyaltyServiceModule_ProvideLoyaltyApiFactory create(LoyaltyServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyServiceModule_ProvideLoyaltyApiFactory(module, retrofitProvider);
  }

  public static LoyaltyApi provideLoyaltyApi(LoyaltyServiceModule instance, Retrofit retrofit) {
    // A null returned by the module throws here at once, instead of reaching injected classes as a
    // null API.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyApi(retrofit));
  }
}
