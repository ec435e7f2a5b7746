/*
 * Dagger factory that turns an Android Context provider into a TaltelinPreferencesManager by
 * delegating to the companion object of PreferencesManagerProviderModule. The context is read from
 * its provider only when get is called. A null result from the companion method is rejected with a
 * NullPointerException before it reaches any consumer.
 */
package com.taltelin.mobile.home.search.repository;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_bakersplusReleaseFactory implements Factory<TaltelinPreferencesManager> {
  private final Provider<Context> contextProvider;

  public PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_bakersplusReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaltelinPreferencesManager get() {
    // This factory caches nothing: each get pulls the context again and calls the companion method
    // again.
    return providePreferencesManager$app_bakersplusRelease(contextProvider.get());
  }

  public static PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_bakersplusReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_bakersplusReleaseFactory(contextProvider);
  }

  public static TaltelinPreferencesManager providePreferencesManager$app_bakersplusRelease(
      Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesManagerProviderModule.Companion.providePreferencesManager$app_bakersplusRelease(context));
  }
}
