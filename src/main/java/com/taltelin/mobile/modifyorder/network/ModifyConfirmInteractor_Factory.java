/*
 * Builds ModifyConfirmInteractor objects for the injection graph from three providers: a
 * ModifyAPI, an Android Context and a TaltelinBanner. The constructor and create only store the
 * providers. get() reads one value from each provider on every call and passes them to
 * newInstance, so each call returns a new interactor. newInstance also lets callers that already
 * hold the three dependencies build an interactor directly.
 */
package com.taltelin.mobile.modifyorder.network;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyConfirmInteractor_Factory implements Factory<ModifyConfirmInteractor> {
  private final Provider<ModifyAPI> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ModifyConfirmInteractor_Factory(Provider<ModifyAPI> apiProvider,
      Provider<Context> contextProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ModifyConfirmInteractor get() {
    // Providers are read in constructor-argument order: api, then context, then banner. If any of
    // them throws, the later ones are never called and no interactor is built.
    return newInstance(apiProvider.get(), contextProvider.get(), taltelinBannerProvider.get());
  }

  public static ModifyConfirmInteractor_Factory create(Provider<ModifyAPI> apiProvider,
      Provider<Context> contextProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ModifyConfirmInteractor_Factory(apiProvider, contextProvider, taltelinBannerProvider);
  }

  public static ModifyConfirmInteractor newInstance(ModifyAPI api, Context context,
      TaltelinBanner taltelinBanner) {
    return new ModifyConfirmInteractor(api, context, taltelinBanner);
  }
}
