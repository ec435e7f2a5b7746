/*
 * Supplies MyPurchasesApi to Dagger. It takes a Retrofit instance, an Android Context and the
 * configuration component from their providers and passes them to provideMyPurchasesApi on the
 * module's shared INSTANCE. A null result is rejected instead of being injected.
 */
package com.taltelin.mobile.mypurchases.common.di;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory implements Factory<MyPurchasesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configProvider;

  public MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MyPurchasesApi get() {
    // Resolves all three providers on each call, so every get asks the module for an API object
    // again.
    return provideMyPurchasesApi(retrofitProvider.get(), contextProvider.get(), configProvider.get());
  }

  public static MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider) {
    return new MyPurchasesNetworkModule_ProvideMyPurchasesApiFactory(retrofitProvider, contextProvider, configProvider);
  }

  public static MyPurchasesApi provideMyPurchasesApi(Retrofit retrofit, Context context,
      ConfigurationComponent config) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null API.
    return Preconditions.checkNotNullFromProvides(MyPurchasesNetworkModule.INSTANCE.provideMyPurchasesApi(retrofit, context, config));
  }
}
