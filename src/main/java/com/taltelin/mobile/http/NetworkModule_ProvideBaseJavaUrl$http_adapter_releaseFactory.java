/*
 * Dagger factory that supplies the base address as a java.net.URL. It passes the
 * ApplicationEnvironmentComponent from its provider to NetworkModule's
 * provideBaseJavaUrl$http_adapter_release and refuses a null result. Each get resolves the
 * environment again and asks the module again.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.URL;

import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class NetworkModule_ProvideBaseJavaUrl$http_adapter_releaseFactory implements Factory<URL> {
  private final NetworkModule module;

  private final Provider<ApplicationEnvironmentComponent> environmentComponentProvider;

  public NetworkModule_ProvideBaseJavaUrl$http_adapter_releaseFactory(NetworkModule module,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider) {
    this.module = module;
    this.environmentComponentProvider = environmentComponentProvider;
  }

  @Override
  public URL get() {
    // The environment component is fetched on every call, so a change in its value is seen by the
    // next get.
    return provideBaseJavaUrl$http_adapter_release(module, environmentComponentProvider.get());
  }

  public static NetworkModule_ProvideBaseJavaUrl$http_adapter_releaseFactory create(
      NetworkModule module,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider) {
    return new NetworkModule_ProvideBaseJavaUrl$http_adapter_releaseFactory(module, environmentComponentProvider);
  }

  public static URL provideBaseJavaUrl$http_adapter_release(NetworkModule instance,
      ApplicationEnvironmentComponent environmentComponent) {
    // Throws instead of returning a null URL when the module yields none.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseJavaUrl$http_adapter_release(environmentComponent));
  }
}
