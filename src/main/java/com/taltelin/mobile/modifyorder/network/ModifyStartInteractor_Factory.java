/*
 * Creates ModifyStartInteractor objects from six providers: the modify API, the enriched product
 * fetcher, the product repository, the configuration component, the cart sync helper and the
 * banner. The constructor and create only store the providers, and nothing is resolved until get()
 * runs. get() reads every provider once per call and forwards the values through newInstance, so
 * each call returns a new interactor. newInstance is static and takes the six dependencies already
 * resolved, for callers that have them in hand.
 */
package com.taltelin.mobile.modifyorder.network;

import com.taltelin.mobile.cart.service.CartSyncHelper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyStartInteractor_Factory implements Factory<ModifyStartInteractor> {
  private final Provider<ModifyAPI> modifyAPIProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CartSyncHelper> cartSyncHelperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * Arguments are stored as given with no null checks, so a null provider only fails later, when
   * get() dereferences it.
   */
  public ModifyStartInteractor_Factory(Provider<ModifyAPI> modifyAPIProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.modifyAPIProvider = modifyAPIProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.cartSyncHelperProvider = cartSyncHelperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ModifyStartInteractor get() {
    // Values are read left to right, in the same order as the ModifyStartInteractor constructor
    // parameters. If any provider throws, the providers after it are never called and no
    // interactor is made.
    return newInstance(modifyAPIProvider.get(), enrichedProductFetcherProvider.get(), productRepositoryProvider.get(), configurationComponentProvider.get(), cartSyncHelperProvider.get(), taltelinBannerProvider.get());
  }

  public static ModifyStartInteractor_Factory create(Provider<ModifyAPI> modifyAPIProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ModifyStartInteractor_Factory(modifyAPIProvider, enrichedProductFetcherProvider, productRepositoryProvider, configurationComponentProvider, cartSyncHelperProvider, taltelinBannerProvider);
  }

  /**
   * Each parameter has a distinct type, so reordering arguments at a call site fails to compile
   * instead of silently swapping dependencies.
   */
  public static ModifyStartInteractor newInstance(ModifyAPI modifyAPI,
      EnrichedProductFetcher enrichedProductFetcher, ProductRepository productRepository,
      ConfigurationComponent configurationComponent, CartSyncHelper cartSyncHelper,
      TaltelinBanner taltelinBanner) {
    return new ModifyStartInteractor(modifyAPI, enrichedProductFetcher, productRepository, configurationComponent, cartSyncHelper, taltelinBanner);
  }
}
