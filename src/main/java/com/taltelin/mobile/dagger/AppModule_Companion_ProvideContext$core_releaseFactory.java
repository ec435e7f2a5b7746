/*
 * Lets dependencies on the Android Context be met from a TaltelinContext by delegating to the
 * AppModule companion's provider method.
 */
package com.taltelin.mobile.dagger;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives the Android Context from a TaltelinContext. The TaltelinContext provider is queried again on
 * each get(), and nothing is kept.
 */
public final class AppModule_Companion_ProvideContext$core_releaseFactory implements Factory<Context> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public AppModule_Companion_ProvideContext$core_releaseFactory(
      Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public Context get() {
    // The provider is asked for its context first, so any failure there surfaces before the module
    // method is reached.
    return provideContext$core_release(taltelinContextProvider.get());
  }

  public static AppModule_Companion_ProvideContext$core_releaseFactory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new AppModule_Companion_ProvideContext$core_releaseFactory(taltelinContextProvider);
  }

  /**
   * Static so the conversion can be called with a context directly instead of through a provider,
   * and a null result from the module ends in a NullPointerException rather than a null Context.
   */
  public static Context provideContext$core_release(TaltelinContext taltelinContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideContext$core_release(taltelinContext));
  }
}
