/*
 * Resolves a ConnectivityManager for injection: each get() pulls a Context from the provider and
 * passes it with the stored SystemServicesModule to the static method below.
 */
package com.taltelin.mobile.dagger;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideConnectivityManager$core_releaseFactory implements Factory<ConnectivityManager> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideConnectivityManager$core_releaseFactory(
      SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The context is fetched before the module method runs, so whatever Context the provider
    // returns on this call is the one used.
    return provideConnectivityManager$core_release(module, contextProvider.get());
  }

  public static SystemServicesModule_ProvideConnectivityManager$core_releaseFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideConnectivityManager$core_releaseFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager$core_release(
      SystemServicesModule instance, Context context) {
    // A null from the module method raises a NullPointerException here instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager$core_release(context));
  }
}
