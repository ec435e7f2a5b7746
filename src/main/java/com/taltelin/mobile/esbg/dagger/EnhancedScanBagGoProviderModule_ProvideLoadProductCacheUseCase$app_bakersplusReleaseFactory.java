/*
 * Hands Dagger LoadProductCacheFromFileUseCase instances built by the module's provider method. On
 * each get, the factory obtains a Context from contextProvider and routes it through the static
 * provide method. The result is null-checked there before being returned.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.LoadProductCacheFromFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_bakersplusReleaseFactory implements Factory<LoadProductCacheFromFileUseCase> {
  // Module holding the provider method that actually builds the use case.
  private final EnhancedScanBagGoProviderModule module;

  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_bakersplusReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadProductCacheFromFileUseCase get() {
    // The Context is resolved per call, not at construction, and no result is kept between calls.
    return provideLoadProductCacheUseCase$app_bakersplusRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_bakersplusReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_bakersplusReleaseFactory(module, contextProvider);
  }

  public static LoadProductCacheFromFileUseCase provideLoadProductCacheUseCase$app_bakersplusRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    // A null from the module method becomes a NullPointerException here instead of a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadProductCacheUseCase$app_bakersplusRelease(context));
  }
}
