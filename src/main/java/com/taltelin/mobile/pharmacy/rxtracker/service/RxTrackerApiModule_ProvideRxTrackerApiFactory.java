/*
 * Adapts the provideRxTrackerApi method of RxTrackerApiModule to Dagger's Factory interface. Each
 * get() takes a Retrofit from its provider and asks the held module instance for an RxTrackerApi.
 */
package com.taltelin.mobile.pharmacy.rxtracker.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerApiModule_ProvideRxTrackerApiFactory implements Factory<RxTrackerApi> {
  private final RxTrackerApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RxTrackerApiModule_ProvideRxTrackerApiFactory(RxTrackerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RxTrackerApi get() {
    return provideRxTrackerApi(module, retrofitProvider.get());
  }

  public static RxTrackerApiModule_ProvideRxTrackerApiFactory create(RxTrackerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RxTrackerApiModule_ProvideRxTrackerApiFactory(module, retrofitProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
  // null API is never handed to RxTrackerService_Factory or any other consumer.
  public static RxTrackerApi provideRxTrackerApi(RxTrackerApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxTrackerApi(retrofit));
  }
}
