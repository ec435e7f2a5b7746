/*
 * Supplies MobileCommunicationsApi to the Dagger graph. It takes a Retrofit instance from its
 * provider on each get() call and hands it to the module's provideCommunicationsApi method. The
 * static create and provideCommunicationsApi methods let callers build the factory, or run the
 * provision, without holding an instance.
 */
package com.taltelin.mobile.communications.config;

import com.taltelin.mobile.communications.service.MobileCommunicationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommunicationsProviderModule_ProvideCommunicationsApiFactory implements Factory<MobileCommunicationsApi> {
  private final CommunicationsProviderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommunicationsProviderModule_ProvideCommunicationsApiFactory(
      CommunicationsProviderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileCommunicationsApi get() {
    // Retrofit is requested from retrofitProvider on every call, so whether calls share one
    // Retrofit depends on how that provider is bound.
    return provideCommunicationsApi(module, retrofitProvider.get());
  }

  public static CommunicationsProviderModule_ProvideCommunicationsApiFactory create(
      CommunicationsProviderModule module, Provider<Retrofit> retrofitProvider) {
    return new CommunicationsProviderModule_ProvideCommunicationsApiFactory(module, retrofitProvider);
  }

  public static MobileCommunicationsApi provideCommunicationsApi(CommunicationsProviderModule instance,
      Retrofit retrofit) {
    // A null returned by the module method is rejected here with an exception and never enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunicationsApi(retrofit));
  }
}
