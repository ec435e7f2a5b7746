/*
 * Exposes EnrichedProductApiModule's EmpathySearchApi binding as a Dagger Factory. get() takes one
 * Retrofit from the stored provider and passes it, with the stored module, to the static
 * providesEmpathySearchApi, which calls the module method.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.commons.service.EmpathySearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EnrichedProductApiModule_ProvidesEmpathySearchApiFactory implements Factory<EmpathySearchApi> {
  private final EnrichedProductApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EnrichedProductApiModule_ProvidesEmpathySearchApiFactory(EnrichedProductApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmpathySearchApi get() {
    // The Retrofit provider is consulted on every call, not once.
    return providesEmpathySearchApi(module, retrofitProvider.get());
  }

  public static EnrichedProductApiModule_ProvidesEmpathySearchApiFactory create(
      EnrichedProductApiModule module, Provider<Retrofit> retrofitProvider) {
    return new EnrichedProductApiModule_ProvidesEmpathySearchApiFactory(module, retrofitProvider);
  }

  public static EmpathySearchApi providesEmpathySearchApi(EnrichedProductApiModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here, rather than a null injected
    // further down.
    return Preconditions.checkNotNullFromProvides(instance.providesEmpathySearchApi(retrofit));
  }
}
