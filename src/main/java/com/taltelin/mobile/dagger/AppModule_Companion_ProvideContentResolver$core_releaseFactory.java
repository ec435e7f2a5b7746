/*
 * Supplies a ContentResolver to the dependency graph by passing a Context, taken fresh from its
 * provider on each get(), to the AppModule companion's provider method, keeping only that provider
 * as state.
 */
package com.taltelin.mobile.dagger;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideContentResolver$core_releaseFactory implements Factory<ContentResolver> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideContentResolver$core_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver$core_release(contextProvider.get());
  }

  public static AppModule_Companion_ProvideContentResolver$core_releaseFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideContentResolver$core_releaseFactory(contextProvider);
  }

  public static ContentResolver provideContentResolver$core_release(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null resolver.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideContentResolver$core_release(context));
  }
}
