/*
 * Produces the WeeklyAdsApi binding by calling provideWeeklyAdsApi on a held WeeklyAdsModule with
 * a Retrofit taken from the provider. The module object is stored directly, while Retrofit is
 * fetched again on each get().
 */
package com.taltelin.mobile.weeklyads.di;

import com.taltelin.mobile.weeklyads.service.WeeklyAdsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WeeklyAdsModule_ProvideWeeklyAdsApiFactory implements Factory<WeeklyAdsApi> {
  private final WeeklyAdsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WeeklyAdsModule_ProvideWeeklyAdsApiFactory(WeeklyAdsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeeklyAdsApi get() {
    return provideWeeklyAdsApi(module, retrofitProvider.get());
  }

  public static WeeklyAdsModule_ProvideWeeklyAdsApiFactory create(WeeklyAdsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WeeklyAdsModule_ProvideWeeklyAdsApiFactory(module, retrofitProvider);
  }

  public static WeeklyAdsApi provideWeeklyAdsApi(WeeklyAdsModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideWeeklyAdsApi(retrofit));
  }
}
