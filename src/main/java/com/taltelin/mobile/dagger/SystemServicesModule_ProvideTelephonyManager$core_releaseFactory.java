/*
 * Supplies a TelephonyManager by calling the stored SystemServicesModule with a Context obtained
 * from the provider at each get(), and refuses a null result.
 */
package com.taltelin.mobile.dagger;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideTelephonyManager$core_releaseFactory implements Factory<TelephonyManager> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideTelephonyManager$core_releaseFactory(
      SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    return provideTelephonyManager$core_release(module, contextProvider.get());
  }

  public static SystemServicesModule_ProvideTelephonyManager$core_releaseFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    // create only wraps the two arguments, and nothing is looked up until get() runs.
    return new SystemServicesModule_ProvideTelephonyManager$core_releaseFactory(module, contextProvider);
  }

  public static TelephonyManager provideTelephonyManager$core_release(SystemServicesModule instance,
      Context context) {
    // The module method's result passes through checkNotNullFromProvides, so a null
    // TelephonyManager becomes a NullPointerException when the binding is resolved.
    return Preconditions.checkNotNullFromProvides(instance.provideTelephonyManager$core_release(context));
  }
}
