/*
 * Builds RecommendationsUtil instances for Dagger from four providers. create stores the
 * providers, get pulls one value from each, and newInstance passes those values to the
 * constructor. No provider is read until get runs, so each dependency is looked up only when an
 * instance is requested.
 */
package com.taltelin.mobile.productrecommendations.util;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationsEndPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationsUtil_Factory implements Factory<RecommendationsUtil> {
  /**
   * The provider is stored rather than resolved, so each get call asks it again. Whether that
   * yields a shared or a fresh endpoint depends on the provider's own scoping.
   */
  private final Provider<RecommendationsEndPoint> apiProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public RecommendationsUtil_Factory(Provider<RecommendationsEndPoint> apiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    this.apiProvider = apiProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public RecommendationsUtil get() {
    // Values are pulled in constructor order: endpoint, product fetcher, cart helper, banner.
    return newInstance(apiProvider.get(), productFetcherProvider.get(), cartHelperProvider.get(), taltelinBannerProvider.get());
  }

  public static RecommendationsUtil_Factory create(Provider<RecommendationsEndPoint> apiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    return new RecommendationsUtil_Factory(apiProvider, productFetcherProvider, cartHelperProvider, taltelinBannerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build an instance without wrapping them
   * in providers.
   */
  public static RecommendationsUtil newInstance(RecommendationsEndPoint api,
      EnrichedProductFetcher productFetcher, CartHelper cartHelper, TaltelinBanner taltelinBanner) {
    return new RecommendationsUtil(api, productFetcher, cartHelper, taltelinBanner);
  }
}
