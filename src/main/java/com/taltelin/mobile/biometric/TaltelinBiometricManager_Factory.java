/*
 * Supplies TaltelinBiometricManager instances for dependency injection. create wraps two providers
 * in a factory. Each get call then pulls a Context and an EncryptedPreferencesManager from those
 * providers and passes both to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.biometric;

import android.content.Context;

import com.taltelin.mobile.util.preferences.EncryptedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TaltelinBiometricManager from the injected Context and encrypted preferences providers.
 */
public final class TaltelinBiometricManager_Factory implements Factory<TaltelinBiometricManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

  public TaltelinBiometricManager_Factory(Provider<Context> contextProvider,
      Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.encryptedPreferencesManagerProvider = encryptedPreferencesManagerProvider;
  }

  @Override
  public TaltelinBiometricManager get() {
    // The providers are asked on every call rather than once at construction, so whether get hands
    // back shared collaborators depends on each provider's own scoping.
    return newInstance(contextProvider.get(), encryptedPreferencesManagerProvider.get());
  }

  public static TaltelinBiometricManager_Factory create(Provider<Context> contextProvider,
      Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider) {
    return new TaltelinBiometricManager_Factory(contextProvider, encryptedPreferencesManagerProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can build the manager without going
   * through providers.
   */
  public static TaltelinBiometricManager newInstance(Context context,
      EncryptedPreferencesManager encryptedPreferencesManager) {
    return new TaltelinBiometricManager(context, encryptedPreferencesManager);
  }
}
