/*
 * Supplies InStoreModalityManager to Dagger's graph by holding three providers. On each get(), it
 * pulls one value from each provider and passes them to newInstance, which runs the constructor.
 * create() wraps the providers in a new factory, and newInstance builds directly from ready
 * values. No instance is kept, so each get() yields a new manager.
 */
package com.taltelin.mobile.instore.utils;

import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.utils.ModalityPrefsParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreModalityManager_Factory implements Factory<InStoreModalityManager> {
  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<InStorePreferences> inStorePreferencesProvider;

  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  public InStoreModalityManager_Factory(Provider<UserModalityManager> userModalityManagerProvider,
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.inStorePreferencesProvider = inStorePreferencesProvider;
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
  }

  @Override
  public InStoreModalityManager get() {
    // The preferences and the parser come from their own providers on every call, so unscoped
    // providers would give the manager fresh copies rather than shared ones.
    return newInstance(userModalityManagerProvider.get(), inStorePreferencesProvider.get(), modalityPrefsParserProvider.get());
  }

  public static InStoreModalityManager_Factory create(
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    return new InStoreModalityManager_Factory(userModalityManagerProvider, inStorePreferencesProvider, modalityPrefsParserProvider);
  }

  public static InStoreModalityManager newInstance(UserModalityManager userModalityManager,
      InStorePreferences inStorePreferences, ModalityPrefsParser modalityPrefsParser) {
    return new InStoreModalityManager(userModalityManager, inStorePreferences, modalityPrefsParser);
  }
}
