/*
 * Supplies the PostExecutionThread from the AppModule companion, asking the module method anew on
 * every get() and sharing one stateless factory instance.
 */
package com.taltelin.mobile.dagger;

import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidePostExecutionThread$core_releaseFactory implements Factory<PostExecutionThread> {
  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread$core_release();
  }

  public static AppModule_Companion_ProvidePostExecutionThread$core_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostExecutionThread providePostExecutionThread$core_release() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePostExecutionThread$core_release());
  }

  /**
   * Because the factory has no fields, one lazily created instance is enough for all callers, and
   * JVM class initialization creates it only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvidePostExecutionThread$core_releaseFactory INSTANCE = new AppModule_Companion_ProvidePostExecutionThread$core_releaseFactory();
  }
}
