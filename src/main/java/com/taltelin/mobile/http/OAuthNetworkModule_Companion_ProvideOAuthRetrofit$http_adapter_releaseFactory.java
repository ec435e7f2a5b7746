/*
 * Produces a separate Retrofit instance for OAuth calls. Unlike the NetworkModule factories, it
 * holds no module instance and calls the OAuthNetworkModule.Companion method instead, so providers
 * alone are enough to create it. Besides the converter, base URL, client and the two call adapter
 * factories, it also resolves an OAuthSecretInterceptor and passes it to the companion. The same
 * null check applies to the result.
 */
package com.taltelin.mobile.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OAuthNetworkModule_Companion_ProvideOAuthRetrofit$http_adapter_releaseFactory implements Factory<Retrofit> {
  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This interceptor is resolved on its own and handed to the companion next to the client. It is
   * not taken from the client provider.
   */
  private final Provider<OAuthSecretInterceptor> oAuthSecretInterceptorProvider;

  private final Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider;

  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  public OAuthNetworkModule_Companion_ProvideOAuthRetrofit$http_adapter_releaseFactory(
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OAuthSecretInterceptor> oAuthSecretInterceptorProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    this.converterFactoryProvider = converterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.oAuthSecretInterceptorProvider = oAuthSecretInterceptorProvider;
    this.errorHandlingCallAdapterProvider = errorHandlingCallAdapterProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Six providers are resolved left to right on every call, and nothing is cached in this class.
    // Each get() therefore makes a fresh companion call, and any reuse has to come from scoping in
    // the component.
    return provideOAuthRetrofit$http_adapter_release(converterFactoryProvider.get(), baseUrlProvider.get(), okHttpClientProvider.get(), oAuthSecretInterceptorProvider.get(), errorHandlingCallAdapterProvider.get(), liveDataCallAdapterFactoryProvider.get());
  }

  public static OAuthNetworkModule_Companion_ProvideOAuthRetrofit$http_adapter_releaseFactory create(
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<HttpUrl> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OAuthSecretInterceptor> oAuthSecretInterceptorProvider,
      Provider<ErrorHandlingCallAdapter.Factory> errorHandlingCallAdapterProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    // create takes the providers in the same order as the constructor and resolves none of them.
    return new OAuthNetworkModule_Companion_ProvideOAuthRetrofit$http_adapter_releaseFactory(converterFactoryProvider, baseUrlProvider, okHttpClientProvider, oAuthSecretInterceptorProvider, errorHandlingCallAdapterProvider, liveDataCallAdapterFactoryProvider);
  }

  public static Retrofit provideOAuthRetrofit$http_adapter_release(
      Converter.Factory converterFactory, HttpUrl baseUrl, OkHttpClient okHttpClient,
      OAuthSecretInterceptor oAuthSecretInterceptor,
      ErrorHandlingCallAdapter.Factory errorHandlingCallAdapterFactory,
      LiveDataCallAdapterFactory liveDataCallAdapterFactory) {
    // The companion is reached statically, so this method needs no module object. A null return
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OAuthNetworkModule.Companion.provideOAuthRetrofit$http_adapter_release(converterFactory, baseUrl, okHttpClient, oAuthSecretInterceptor, errorHandlingCallAdapterFactory, liveDataCallAdapterFactory));
  }
}
