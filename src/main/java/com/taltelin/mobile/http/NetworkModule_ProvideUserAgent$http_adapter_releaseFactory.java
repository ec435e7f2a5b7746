/*
 * Supplies the user-agent String by taking a BuildInfoComponent from its provider and letting
 * NetworkModule produce the text. A null result is rejected with a NullPointerException.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.core.application.BuildInfoComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserAgent$http_adapter_releaseFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<BuildInfoComponent> buildInfoComponentProvider;

  public NetworkModule_ProvideUserAgent$http_adapter_releaseFactory(NetworkModule module,
      Provider<BuildInfoComponent> buildInfoComponentProvider) {
    this.module = module;
    this.buildInfoComponentProvider = buildInfoComponentProvider;
  }

  @Override
  public String get() {
    // The build info is fetched from its provider on every get(), so each call makes a fresh call
    // into the module.
    return provideUserAgent$http_adapter_release(module, buildInfoComponentProvider.get());
  }

  public static NetworkModule_ProvideUserAgent$http_adapter_releaseFactory create(
      NetworkModule module, Provider<BuildInfoComponent> buildInfoComponentProvider) {
    return new NetworkModule_ProvideUserAgent$http_adapter_releaseFactory(module, buildInfoComponentProvider);
  }

  public static String provideUserAgent$http_adapter_release(NetworkModule instance,
      BuildInfoComponent buildInfoComponent) {
    // Usable without a provider: pass the module and build info directly, and a null string still
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent$http_adapter_release(buildInfoComponent));
  }
}
