/*
 * Builds SbgProductCacheItemDAO values for Dagger by forwarding a Context to the module's provider
 * method. Every get call draws a Context from contextProvider and runs through the static provide
 * method. That method null-checks the module's result before returning it.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.SbgProductCacheItemDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_bakersplusReleaseFactory implements Factory<SbgProductCacheItemDAO> {
  // Module holding the provider method that constructs the DAO.
  private final EnhancedScanBagGoProviderModule module;

  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_bakersplusReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SbgProductCacheItemDAO get() {
    // Obtains the Context at call time and delegates; no instance is cached, so each get reaches
    // the module method.
    return provideSbgProductCacheItemDAO$app_bakersplusRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_bakersplusReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_bakersplusReleaseFactory(module, contextProvider);
  }

  public static SbgProductCacheItemDAO provideSbgProductCacheItemDAO$app_bakersplusRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    // A null from the module method raises NullPointerException here, so callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideSbgProductCacheItemDAO$app_bakersplusRelease(context));
  }
}
