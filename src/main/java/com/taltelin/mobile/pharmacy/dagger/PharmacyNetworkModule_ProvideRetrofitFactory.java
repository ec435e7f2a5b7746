/*
 * Supplies a Retrofit instance to Dagger. It takes an OkHttpClient, a base URL, a Gson and an
 * error-handling call adapter factory from their providers and passes them to
 * PharmacyNetworkModule.provideRetrofit. The static provideRetrofit can also be called directly
 * with ready-made values, skipping the providers.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.google.gson.Gson;
import com.taltelin.mobile.http.ErrorHandlingCallAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PharmacyNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PharmacyNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider;

  public PharmacyNetworkModule_ProvideRetrofitFactory(PharmacyNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.errorHandlingCallAdapterProvider = errorHandlingCallAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks all four providers for a value again, in argument order, and then builds
    // through the module; this class keeps no cached Retrofit.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get(), errorHandlingCallAdapterProvider.get());
  }

  public static PharmacyNetworkModule_ProvideRetrofitFactory create(PharmacyNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider) {
    // Takes the same arguments as the constructor, and no provider is asked for a value until get
    // runs.
    return new PharmacyNetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider, gsonProvider, errorHandlingCallAdapterProvider);
  }

  public static Retrofit provideRetrofit(PharmacyNetworkModule instance,
      OkHttpClient okHttpClient, HttpUrl baseUrl, Gson gson,
      ErrorHandlingCallAdapter.Factory errorHandlingCallAdapterFactory) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, baseUrl, gson, errorHandlingCallAdapterFactory));
  }
}
