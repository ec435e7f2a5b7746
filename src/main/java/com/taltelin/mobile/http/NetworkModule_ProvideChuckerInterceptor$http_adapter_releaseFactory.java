/*
 * Dagger factory for a ChuckerInterceptor. It takes an Android Context from its provider and lets
 * NetworkModule's provideChuckerInterceptor$http_adapter_release build the interceptor, rejecting
 * a null result. Every get resolves the Context and asks the module for a new interceptor.
 */
package com.taltelin.mobile.http;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class NetworkModule_ProvideChuckerInterceptor$http_adapter_releaseFactory implements Factory<ChuckerInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideChuckerInterceptor$http_adapter_releaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The Context is resolved per call; which Context is bound decides how long the interceptor
    // may hold it.
    return provideChuckerInterceptor$http_adapter_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideChuckerInterceptor$http_adapter_releaseFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideChuckerInterceptor$http_adapter_releaseFactory(module, contextProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor$http_adapter_release(
      NetworkModule instance, Context context) {
    // A null interceptor from the module throws here rather than being added to a client.
    return Preconditions.checkNotNullFromProvides(instance.provideChuckerInterceptor$http_adapter_release(context));
  }
}
