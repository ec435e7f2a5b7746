/*
 * Supplies an AccessibilityManager by handing a Context, taken from its provider at each get(), to
 * the method of the SystemServicesModule instance the factory was built with, so unlike the
 * AppModule companion factories this one needs a live module object.
 */
package com.taltelin.mobile.dagger;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideAccessibilityManager$core_releaseFactory implements Factory<AccessibilityManager> {
  /**
   * The held module instance does the actual lookup, so a null module fails with a
   * NullPointerException on the first get().
   */
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideAccessibilityManager$core_releaseFactory(
      SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityManager get() {
    return provideAccessibilityManager$core_release(module, contextProvider.get());
  }

  public static SystemServicesModule_ProvideAccessibilityManager$core_releaseFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideAccessibilityManager$core_releaseFactory(module, contextProvider);
  }

  public static AccessibilityManager provideAccessibilityManager$core_release(
      SystemServicesModule instance, Context context) {
    // Null results from the module are turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessibilityManager$core_release(context));
  }
}
