/*
 * Supplies ModifyReleaseInteractor instances from a ModifyAPI provider and a TaltelinBanner
 * provider. get() fetches both on each call and passes them through newInstance, which is the only
 * place the constructor is invoked.
 */
package com.taltelin.mobile.modifyorder.network;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyReleaseInteractor_Factory implements Factory<ModifyReleaseInteractor> {
  private final Provider<ModifyAPI> apiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ModifyReleaseInteractor_Factory(Provider<ModifyAPI> apiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.apiProvider = apiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ModifyReleaseInteractor get() {
    // Both providers are read again on every call, so a new interactor is built each time, holding
    // whatever instances the bindings return.
    return newInstance(apiProvider.get(), taltelinBannerProvider.get());
  }

  public static ModifyReleaseInteractor_Factory create(Provider<ModifyAPI> apiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ModifyReleaseInteractor_Factory(apiProvider, taltelinBannerProvider);
  }

  public static ModifyReleaseInteractor newInstance(ModifyAPI api, TaltelinBanner taltelinBanner) {
    return new ModifyReleaseInteractor(api, taltelinBanner);
  }
}
