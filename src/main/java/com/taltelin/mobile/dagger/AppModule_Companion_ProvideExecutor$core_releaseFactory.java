/*
 * Hands out the Executor from the AppModule companion, calling the module method again on every
 * get() through one shared, dependency-free factory.
 */
package com.taltelin.mobile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppModule_Companion_ProvideExecutor$core_releaseFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return provideExecutor$core_release();
  }

  public static AppModule_Companion_ProvideExecutor$core_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor provideExecutor$core_release() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideExecutor$core_release());
  }

  /**
   * The holder class delays building the shared factory until create() first runs, and class
   * initialization makes that happen once across threads.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideExecutor$core_releaseFactory INSTANCE = new AppModule_Companion_ProvideExecutor$core_releaseFactory();
  }
}
