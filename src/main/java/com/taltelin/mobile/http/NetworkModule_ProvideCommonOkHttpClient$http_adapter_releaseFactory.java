/*
 * Dagger factory for the common OkHttpClient. It hands a base client and an
 * AuthorizationInterceptor, each taken from its provider, to NetworkModule's
 * provideCommonOkHttpClient$http_adapter_release and refuses a null result. The base client comes
 * in through a provider, so how the two clients relate is decided by the module method, not here.
 */
package com.taltelin.mobile.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class NetworkModule_ProvideCommonOkHttpClient$http_adapter_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  // The base client that the module method receives together with the authorization interceptor.
  private final Provider<OkHttpClient> baseClientProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public NetworkModule_ProvideCommonOkHttpClient$http_adapter_releaseFactory(NetworkModule module,
      Provider<OkHttpClient> baseClientProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.baseClientProvider = baseClientProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every get, so unless the bindings are scoped, each call
    // produces a separate client.
    return provideCommonOkHttpClient$http_adapter_release(module, baseClientProvider.get(), authorizationInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCommonOkHttpClient$http_adapter_releaseFactory create(
      NetworkModule module, Provider<OkHttpClient> baseClientProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new NetworkModule_ProvideCommonOkHttpClient$http_adapter_releaseFactory(module, baseClientProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient provideCommonOkHttpClient$http_adapter_release(NetworkModule instance,
      OkHttpClient baseClient,
      AuthorizationInterceptor authorizationInterceptor) {
    // Throws instead of handing a null client on to whatever builds requests with it.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonOkHttpClient$http_adapter_release(baseClient, authorizationInterceptor));
  }
}
