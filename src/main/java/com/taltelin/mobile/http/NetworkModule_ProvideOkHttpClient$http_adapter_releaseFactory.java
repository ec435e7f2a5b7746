/*
 * Builds the OkHttpClient for the dependency graph. It resolves a Chucker interceptor and two
 * interceptor sets from their providers, then hands them to NetworkModule, which constructs the
 * client. get() does this lazily, while the static create and provide methods let callers build
 * the factory or run the module call directly. A null result fails at once instead of being passed
 * on.
 */
package com.taltelin.mobile.http;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient$http_adapter_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * This set is resolved separately from interceptorProvider, and the module receives the two sets
   * as distinct arguments in this order.
   */
  private final Provider<Set<Interceptor>> networkInterceptorProvider;

  private final Provider<Set<Interceptor>> interceptorProvider;

  public NetworkModule_ProvideOkHttpClient$http_adapter_releaseFactory(NetworkModule module,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<Set<Interceptor>> networkInterceptorProvider,
      Provider<Set<Interceptor>> interceptorProvider) {
    this.module = module;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all three providers left to right before the module runs, so a failing
    // provider stops the call before any client is built.
    return provideOkHttpClient$http_adapter_release(module, chuckerInterceptorProvider.get(), networkInterceptorProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$http_adapter_releaseFactory create(
      NetworkModule module, Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<Set<Interceptor>> networkInterceptorProvider,
      Provider<Set<Interceptor>> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClient$http_adapter_releaseFactory(module, chuckerInterceptorProvider, networkInterceptorProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$http_adapter_release(NetworkModule instance,
      ChuckerInterceptor chuckerInterceptor, Set<Interceptor> networkInterceptors,
      Set<Interceptor> interceptors) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$http_adapter_release(chuckerInterceptor, networkInterceptors, interceptors));
  }
}
