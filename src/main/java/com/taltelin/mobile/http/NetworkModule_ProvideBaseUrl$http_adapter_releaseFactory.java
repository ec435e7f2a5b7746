/*
 * Dagger factory that supplies the base address as an OkHttp HttpUrl. It feeds the current
 * ApplicationEnvironmentComponent to NetworkModule's provideBaseUrl$http_adapter_release and
 * refuses a null result. It is kept apart from the java.net.URL factory because the two types are
 * not interchangeable.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class NetworkModule_ProvideBaseUrl$http_adapter_releaseFactory implements Factory<HttpUrl> {
  private final NetworkModule module;

  private final Provider<ApplicationEnvironmentComponent> environmentComponentProvider;

  public NetworkModule_ProvideBaseUrl$http_adapter_releaseFactory(NetworkModule module,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider) {
    this.module = module;
    this.environmentComponentProvider = environmentComponentProvider;
  }

  @Override
  public HttpUrl get() {
    // No caching here; each call resolves the environment and delegates to the module again.
    return provideBaseUrl$http_adapter_release(module, environmentComponentProvider.get());
  }

  public static NetworkModule_ProvideBaseUrl$http_adapter_releaseFactory create(
      NetworkModule module,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider) {
    return new NetworkModule_ProvideBaseUrl$http_adapter_releaseFactory(module, environmentComponentProvider);
  }

  public static HttpUrl provideBaseUrl$http_adapter_release(NetworkModule instance,
      ApplicationEnvironmentComponent environmentComponent) {
    // checkNotNullFromProvides turns a null result into an immediate exception at the provision
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl$http_adapter_release(environmentComponent));
  }
}
