/*
 * Exposes the AppModule companion's Gson to the graph through a single stateless factory instance.
 */
package com.taltelin.mobile.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideGson$core_releaseFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson$core_release();
  }

  public static AppModule_Companion_ProvideGson$core_releaseFactory create() {
    // Always returns the one holder instance, never a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson$core_release() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGson$core_release());
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideGson$core_releaseFactory INSTANCE = new AppModule_Companion_ProvideGson$core_releaseFactory();
  }
}
