/*
 * Dagger Factory that builds YellowTagItemsWebServiceAdapter from two providers. Each get call
 * takes a YellowTagApi and a TaltelinBanner from the providers at that moment and constructs a new
 * adapter. create wraps the given providers in a factory, and newInstance calls the constructor
 * directly with ready values.
 */
package com.taltelin.mobile.yellowtag.service.ws;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YellowTagItemsWebServiceAdapter_Factory
    implements Factory<YellowTagItemsWebServiceAdapter> {
  private final Provider<YellowTagApi> yellowTagApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public YellowTagItemsWebServiceAdapter_Factory(Provider<YellowTagApi> yellowTagApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.yellowTagApiProvider = yellowTagApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public YellowTagItemsWebServiceAdapter get() {
    // Nothing is cached here, so two get calls yield two separate adapters.
    return new YellowTagItemsWebServiceAdapter(
        yellowTagApiProvider.get(),
        taltelinBannerProvider.get());
  }

  public static YellowTagItemsWebServiceAdapter_Factory create(
      Provider<YellowTagApi> yellowTagApiProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    return new YellowTagItemsWebServiceAdapter_Factory(yellowTagApiProvider, taltelinBannerProvider);
  }

  /** Proxies {@link YellowTagItemsWebServiceAdapter#YellowTagItemsWebServiceAdapter(YellowTagApi, TaltelinBanner)}. */
  public static YellowTagItemsWebServiceAdapter newInstance(
      YellowTagApi yellowTagApi, TaltelinBanner taltelinBanner) {
    return new YellowTagItemsWebServiceAdapter(yellowTagApi, taltelinBanner);
  }
}
