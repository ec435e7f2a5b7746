/*
 * Dagger factory for the Retrofit JSON converter factory. It resolves Gson from its provider,
 * passes it to NetworkModule's provideJsonConverterFactory$http_adapter_release and rejects a null
 * result. This links the Gson binding to the JSON conversion built by that module method.
 */
package com.taltelin.mobile.http;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class NetworkModule_ProvideJsonConverterFactory$http_adapter_releaseFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideJsonConverterFactory$http_adapter_releaseFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Gson is resolved before the module is called, so a failure in the Gson provider prevents any
    // converter from being built.
    return provideJsonConverterFactory$http_adapter_release(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideJsonConverterFactory$http_adapter_releaseFactory create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideJsonConverterFactory$http_adapter_releaseFactory(module, gsonProvider);
  }

  public static Converter.Factory provideJsonConverterFactory$http_adapter_release(NetworkModule instance,
      Gson gson) {
    // A null converter factory from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonConverterFactory$http_adapter_release(gson));
  }
}
