/*
 * Supplies PatientProfileApi by passing the Retrofit value from its provider to the module's
 * providePatientProfileApi. get() resolves Retrofit again on each call. The static
 * providePatientProfileApi rejects a null result from the module.
 */
package com.taltelin.mobile.pharmacy.newhome.di;

import com.taltelin.mobile.pharmacy.newhome.service.PatientProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PatientProfileApiModule_ProvidePatientProfileApiFactory implements Factory<PatientProfileApi> {
  private final PatientProfileApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PatientProfileApiModule_ProvidePatientProfileApiFactory(PatientProfileApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PatientProfileApi get() {
    return providePatientProfileApi(module, retrofitProvider.get());
  }

  public static PatientProfileApiModule_ProvidePatientProfileApiFactory create(
      PatientProfileApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PatientProfileApiModule_ProvidePatientProfileApiFactory(module, retrofitProvider);
  }

  public static PatientProfileApi providePatientProfileApi(PatientProfileApiModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null PatientProfileApi.
    return Preconditions.checkNotNullFromProvides(module.providePatientProfileApi(retrofit));
  }
}
