/*
 * Builds an AisleLocationFeedbackWebServiceAdapter from a Context, a TaltelinBanner and an
 * AisleLocationFeedbackApi, each drawn from its own provider. The providers are captured when the
 * factory is created and read only when get runs, so the three dependencies are resolved lazily
 * and again on every call. newInstance lets a caller that already holds the three values skip the
 * providers.
 */
package com.taltelin.mobile.aislefeedback.service;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AisleLocationFeedbackWebServiceAdapter_Factory implements Factory<AisleLocationFeedbackWebServiceAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<AisleLocationFeedbackApi> aisleLocationFeedbackApiProvider;

  public AisleLocationFeedbackWebServiceAdapter_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<AisleLocationFeedbackApi> aisleLocationFeedbackApiProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.aisleLocationFeedbackApiProvider = aisleLocationFeedbackApiProvider;
  }

  @Override
  public AisleLocationFeedbackWebServiceAdapter get() {
    // Providers are read in the constructor's parameter order, and each call constructs a separate
    // adapter.
    return newInstance(contextProvider.get(), bannerProvider.get(), aisleLocationFeedbackApiProvider.get());
  }

  public static AisleLocationFeedbackWebServiceAdapter_Factory create(
      Provider<Context> contextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<AisleLocationFeedbackApi> aisleLocationFeedbackApiProvider) {
    return new AisleLocationFeedbackWebServiceAdapter_Factory(contextProvider, bannerProvider, aisleLocationFeedbackApiProvider);
  }

  public static AisleLocationFeedbackWebServiceAdapter newInstance(Context context,
      TaltelinBanner banner, AisleLocationFeedbackApi aisleLocationFeedbackApi) {
    // The arguments pass straight to the constructor without checks.
    return new AisleLocationFeedbackWebServiceAdapter(context, banner, aisleLocationFeedbackApi);
  }
}
