/*
 * Supplies the PrescriptionHistoryApi binding to Dagger. Each get() call asks the Retrofit
 * provider for an instance. It passes that instance and the module to the static
 * providePrescriptionHistoryApi helper, which calls the module's own method and checks that the
 * result is not null.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.di;

import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory implements Factory<PrescriptionHistoryApi> {
  private final PrescriptionHistoryApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory(
      PrescriptionHistoryApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrescriptionHistoryApi get() {
    // Retrofit is looked up again on every get(), so whether calls share one Retrofit depends only
    // on that provider's scope.
    return providePrescriptionHistoryApi(module, retrofitProvider.get());
  }

  public static PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory create(
      PrescriptionHistoryApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PrescriptionHistoryApiModule_ProvidePrescriptionHistoryApiFactory(module, retrofitProvider);
  }

  public static PrescriptionHistoryApi providePrescriptionHistoryApi(
      PrescriptionHistoryApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePrescriptionHistoryApi(retrofit));
  }
}
