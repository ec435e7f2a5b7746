/*
 * Supplies the TaltelinBanner by calling providerBanner$app_bakersplusRelease on the BannerModule
 * instance given at construction, with no other dependencies.
 */
package com.taltelin.mobile.dagger;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerModule_ProviderBanner$app_bakersplusReleaseFactory implements Factory<TaltelinBanner> {
  private final BannerModule module;

  public BannerModule_ProviderBanner$app_bakersplusReleaseFactory(BannerModule module) {
    this.module = module;
  }

  @Override
  public TaltelinBanner get() {
    return providerBanner$app_bakersplusRelease(module);
  }

  public static BannerModule_ProviderBanner$app_bakersplusReleaseFactory create(BannerModule module) {
    return new BannerModule_ProviderBanner$app_bakersplusReleaseFactory(module);
  }

  /**
   * The banner comes from module state, not from any provider argument, and a null banner is
   * rejected with a NullPointerException.
   */
  public static TaltelinBanner providerBanner$app_bakersplusRelease(BannerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerBanner$app_bakersplusRelease());
  }
}
