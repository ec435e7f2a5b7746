/*
 * Dagger factory that asks NetworkModule for its Gson instance on every get and rejects a null
 * result.
 */
package com.taltelin.mobile.http;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class NetworkModule_ProvideGson$http_adapter_releaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGson$http_adapter_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached here; whether all callers share one Gson depends on the binding's scope.
    return provideGson$http_adapter_release(module);
  }

  public static NetworkModule_ProvideGson$http_adapter_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGson$http_adapter_releaseFactory(module);
  }

  public static Gson provideGson$http_adapter_release(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$http_adapter_release());
  }
}
