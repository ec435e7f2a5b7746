/*
 * Exposes a TaltelinPreferencesManager to the dependency graph, built by the AppModule companion
 * from whatever TaltelinContext the held provider yields.
 */
package com.taltelin.mobile.dagger;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TaltelinPreferencesManager from a TaltelinContext. Each get() asks the provider for a
 * context and calls the module again; this class caches nothing.
 */
public final class AppModule_Companion_ProvidePreferencesManager$core_releaseFactory implements Factory<TaltelinPreferencesManager> {
  /**
   * kontextProvider is the only state, set once in the constructor and never replaced.
   */
  private final Provider<TaltelinContext> kontextProvider;

  public AppModule_Companion_ProvidePreferencesManager$core_releaseFactory(
      Provider<TaltelinContext> kontextProvider) {
    this.kontextProvider = kontextProvider;
  }

  @Override
  public TaltelinPreferencesManager get() {
    return providePreferencesManager$core_release(kontextProvider.get());
  }

  public static AppModule_Companion_ProvidePreferencesManager$core_releaseFactory create(
      Provider<TaltelinContext> kontextProvider) {
    // The static create and the constructor are interchangeable, and neither touches the provider
    // until get() is called.
    return new AppModule_Companion_ProvidePreferencesManager$core_releaseFactory(kontextProvider);
  }

  public static TaltelinPreferencesManager providePreferencesManager$core_release(
      TaltelinContext kontext) {
    // A null from the companion method raises a NullPointerException here, so injected preference
    // managers are non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePreferencesManager$core_release(kontext));
  }
}
