/*
 * Builds NFCStateBroadcast objects from a Context and an NfcManager. It works either through the
 * two providers it holds or, via newInstance, from values passed in directly.
 */
package com.taltelin.mobile;

import android.content.Context;
import android.nfc.NfcManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NFCStateBroadcast_Factory implements Factory<NFCStateBroadcast> {
  private final Provider<Context> contextProvider;

  private final Provider<NfcManager> nfcManagerProvider;

  public NFCStateBroadcast_Factory(Provider<Context> contextProvider,
      Provider<NfcManager> nfcManagerProvider) {
    this.contextProvider = contextProvider;
    this.nfcManagerProvider = nfcManagerProvider;
  }

  @Override
  public NFCStateBroadcast get() {
    // Calls both providers on every get and returns a new object each time. No instance is cached
    // here, so any sharing has to be arranged by the caller.
    return newInstance(contextProvider.get(), nfcManagerProvider.get());
  }

  public static NFCStateBroadcast_Factory create(Provider<Context> contextProvider,
      Provider<NfcManager> nfcManagerProvider) {
    return new NFCStateBroadcast_Factory(contextProvider, nfcManagerProvider);
  }

  public static NFCStateBroadcast newInstance(Context context, NfcManager nfcManager) {
    return new NFCStateBroadcast(context, nfcManager);
  }
}
