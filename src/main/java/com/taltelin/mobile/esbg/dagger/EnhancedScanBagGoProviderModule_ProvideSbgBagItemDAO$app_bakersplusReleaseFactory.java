/*
 * Produces SbgBagItemDAO objects for Dagger by passing a Context into the module's provider
 * method. Get pulls the Context from contextProvider on every call and delegates to the static
 * method. That method rejects a null result from the module.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.SbgBagItemDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_bakersplusReleaseFactory implements Factory<SbgBagItemDAO> {
  // Module instance that owns the provider method doing the construction.
  private final EnhancedScanBagGoProviderModule module;

  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_bakersplusReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SbgBagItemDAO get() {
    // Calls the module again on every get with a fresh Context from contextProvider; nothing is
    // cached in this class.
    return provideSbgBagItemDAO$app_bakersplusRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_bakersplusReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_bakersplusReleaseFactory(module, contextProvider);
  }

  public static SbgBagItemDAO provideSbgBagItemDAO$app_bakersplusRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    // Throws NullPointerException if the module method returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSbgBagItemDAO$app_bakersplusRelease(context));
  }
}
