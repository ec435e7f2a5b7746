/*
 * Supplies an NfcManager by calling the stored SystemServicesModule with a Context drawn from the
 * provider on each get(), rejecting a null result.
 */
package com.taltelin.mobile.dagger;

import android.content.Context;
import android.nfc.NfcManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideNfcManager$core_releaseFactory implements Factory<NfcManager> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideNfcManager$core_releaseFactory(SystemServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcManager get() {
    return provideNfcManager$core_release(module, contextProvider.get());
  }

  public static SystemServicesModule_ProvideNfcManager$core_releaseFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideNfcManager$core_releaseFactory(module, contextProvider);
  }

  /**
   * Static entry so a module and a context can be supplied directly without a provider, and a null
   * result is rejected with a NullPointerException.
   */
  public static NfcManager provideNfcManager$core_release(SystemServicesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNfcManager$core_release(context));
  }
}
