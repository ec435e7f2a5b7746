/*
 * Supplies LoadExceptionsCacheUseCase values to Dagger by calling the module's provider method
 * with a Context. Each get call fetches the Context from contextProvider at that moment and
 * delegates to the static provide method. That method fails with NullPointerException if the
 * module returns null.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.LoadExceptionsCacheFromFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_bakersplusReleaseFactory implements Factory<LoadExceptionsCacheFromFileUseCase> {
  // Module whose provider method builds the use case; this factory keeps no other state.
  private final EnhancedScanBagGoProviderModule module;

  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_bakersplusReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadExceptionsCacheFromFileUseCase get() {
    // Nothing is cached here, so every call reaches the module method again with a freshly
    // obtained Context.
    return provideLoadExceptionsCacheUseCase$app_bakersplusRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_bakersplusReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_bakersplusReleaseFactory(module, contextProvider);
  }

  public static LoadExceptionsCacheFromFileUseCase provideLoadExceptionsCacheUseCase$app_bakersplusRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so no
    // caller ever receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadExceptionsCacheUseCase$app_bakersplusRelease(context));
  }
}
