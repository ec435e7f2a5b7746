/*
 * Supplies a SensorManager by passing the stored SystemServicesModule and a freshly provided
 * Context to the module's provider method, refusing a null result.
 */
package com.taltelin.mobile.dagger;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideSensorManager$core_releaseFactory implements Factory<SensorManager> {
  /**
   * Both fields are fixed at construction: the module is reused for every call, while the context
   * is requested anew from its provider each time.
   */
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideSensorManager$core_releaseFactory(
      SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorManager get() {
    return provideSensorManager$core_release(module, contextProvider.get());
  }

  public static SystemServicesModule_ProvideSensorManager$core_releaseFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideSensorManager$core_releaseFactory(module, contextProvider);
  }

  public static SensorManager provideSensorManager$core_release(SystemServicesModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null SensorManager into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSensorManager$core_release(context));
  }
}
