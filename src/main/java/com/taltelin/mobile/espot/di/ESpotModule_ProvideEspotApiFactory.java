/*
 * Supplies the ESpotApi binding by reading a Retrofit instance from its provider and passing it to
 * the shared ESpotModule INSTANCE. provideEspotApi wraps the module's result in Dagger's null
 * check, so a null API throws at injection time rather than later when it is used.
 */
package com.taltelin.mobile.espot.di;

import com.taltelin.mobile.espot.network.ESpotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ESpotModule_ProvideEspotApiFactory implements Factory<ESpotApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ESpotModule_ProvideEspotApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ESpotApi get() {
    return provideEspotApi(retrofitProvider.get());
  }

  public static ESpotModule_ProvideEspotApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ESpotModule_ProvideEspotApiFactory(retrofitProvider);
  }

  public static ESpotApi provideEspotApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ESpotModule.INSTANCE.provideEspotApi(retrofit));
  }
}
