/*
 * Provides SbgExceptionsItemDAO objects to Dagger through the module's provider method, given a
 * Context. The Context comes from contextProvider each time get runs. Delegating to the static
 * method ensures that a null from the module surfaces as a NullPointerException.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.SbgExceptionsItemDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_bakersplusReleaseFactory implements Factory<SbgExceptionsItemDAO> {
  // Module whose provider method creates the DAO; the factory only forwards to it.
  private final EnhancedScanBagGoProviderModule module;

  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_bakersplusReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SbgExceptionsItemDAO get() {
    // Each call obtains the Context anew and invokes the module again, with no result stored
    // between calls.
    return provideSbgExceptionsItemDAO$app_bakersplusRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_bakersplusReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_bakersplusReleaseFactory(module, contextProvider);
  }

  public static SbgExceptionsItemDAO provideSbgExceptionsItemDAO$app_bakersplusRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSbgExceptionsItemDAO$app_bakersplusRelease(context));
  }
}
