/*
 * Supplies RecentItemsApi to the dependency graph. get() pulls a Retrofit, a Context and a
 * ConfigurationComponent from their providers and passes them to the companion's provide method,
 * which builds the API. The result is checked with checkNotNullFromProvides, so a null from the
 * provide method throws instead of entering the graph. create only wraps the three providers, and
 * nothing is resolved until get() runs.
 */
package com.taltelin.mobile.recentitems.di;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.recentitems.network.RecentItemsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecentItemsModule_Companion_ProvideRecentItemsApi$app_bakersplusReleaseFactory implements Factory<RecentItemsApi> {
  /**
   * Providers are stored instead of values, so each dependency is looked up lazily, at the time
   * get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configProvider;

  public RecentItemsModule_Companion_ProvideRecentItemsApi$app_bakersplusReleaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RecentItemsApi get() {
    // Each call resolves all three providers again and calls the provide method again, so any
    // reuse of one API instance depends on how the component wraps this factory.
    return provideRecentItemsApi$app_bakersplusRelease(retrofitProvider.get(), contextProvider.get(), configProvider.get());
  }

  public static RecentItemsModule_Companion_ProvideRecentItemsApi$app_bakersplusReleaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider) {
    return new RecentItemsModule_Companion_ProvideRecentItemsApi$app_bakersplusReleaseFactory(retrofitProvider, contextProvider, configProvider);
  }

  /**
   * Static entry point that takes already-resolved arguments, so the component can build the API
   * without going through the providers.
   */
  public static RecentItemsApi provideRecentItemsApi$app_bakersplusRelease(Retrofit retrofit,
      Context context, ConfigurationComponent config) {
    return Preconditions.checkNotNullFromProvides(RecentItemsModule.Companion_2.provideRecentItemsApi$app_bakersplusRelease(retrofit, context, config));
  }
}
