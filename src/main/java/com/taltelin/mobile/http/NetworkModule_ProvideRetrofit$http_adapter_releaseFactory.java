/*
 * Assembles the main Retrofit instance from a converter factory, a base URL, an OkHttpClient and
 * two call adapter factories. NetworkModule combines them, and this class only resolves the pieces
 * and passes them on. get() resolves all five providers again on every call. The static
 * provideRetrofit method makes the same module call with plain values, so it can be used without
 * providers, and it rejects a null result.
 */
package com.taltelin.mobile.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$http_adapter_releaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider;

  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofit$http_adapter_releaseFactory(NetworkModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.errorHandlingCallAdapterProvider = errorHandlingCallAdapterProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the converter factory is resolved first and the
    // LiveData adapter factory last. The module is called only after all five succeed.
    return provideRetrofit$http_adapter_release(module, converterFactoryProvider.get(), baseUrlProvider.get(), okHttpClientProvider.get(), errorHandlingCallAdapterProvider.get(), liveDataCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$http_adapter_releaseFactory create(
      NetworkModule module, Provider<Converter.Factory> converterFactoryProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    // create only stores the providers, and nothing is resolved until get() is called.
    return new NetworkModule_ProvideRetrofit$http_adapter_releaseFactory(module, converterFactoryProvider, baseUrlProvider, okHttpClientProvider, errorHandlingCallAdapterProvider, liveDataCallAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit$http_adapter_release(NetworkModule instance,
      Converter.Factory converterFactory, HttpUrl baseUrl, OkHttpClient okHttpClient,
      ErrorHandlingCallAdapter.Factory errorHandlingCallAdapter,
      LiveDataCallAdapterFactory liveDataCallAdapterFactory) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw a NullPointerException
    // here, at injection time, rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$http_adapter_release(converterFactory, baseUrl, okHttpClient, errorHandlingCallAdapter, liveDataCallAdapterFactory));
  }
}
