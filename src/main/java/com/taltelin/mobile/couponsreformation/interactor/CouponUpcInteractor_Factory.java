/*
 * Builds CouponUpcInteractor instances for Dagger from seven providers held in fields. Each get()
 * call asks every provider for a value, in the order of the constructor's parameters, and hands
 * the values to newInstance, which calls the interactor's constructor directly. create() wraps the
 * same providers in a new factory. newInstance can also be called with ready-made dependencies,
 * which skips the providers entirely.
 */
package com.taltelin.mobile.couponsreformation.interactor;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.service.CouponToUpcFetcher;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponUpcInteractor_Factory implements Factory<CouponUpcInteractor> {
  private final Provider<CouponToUpcFetcher> couponToUpcFetcherProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public CouponUpcInteractor_Factory(Provider<CouponToUpcFetcher> couponToUpcFetcherProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<TaltelinBanner> bannerProvider) {
    this.couponToUpcFetcherProvider = couponToUpcFetcherProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public CouponUpcInteractor get() {
    // Each call builds a new interactor and resolves every dependency again from its provider;
    // whether a resolved value is shared between calls depends on that provider's own binding, not
    // on this method.
    return newInstance(couponToUpcFetcherProvider.get(), productFetcherProvider.get(), cartHelperProvider.get(), taltelinContextProvider.get(), configurationComponentProvider.get(), productRepositoryProvider.get(), bannerProvider.get());
  }

  public static CouponUpcInteractor_Factory create(
      Provider<CouponToUpcFetcher> couponToUpcFetcherProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<TaltelinBanner> bannerProvider) {
    return new CouponUpcInteractor_Factory(couponToUpcFetcherProvider, productFetcherProvider, cartHelperProvider, taltelinContextProvider, configurationComponentProvider, productRepositoryProvider, bannerProvider);
  }

  /**
   * Passes the seven dependencies by position in constructor order; a change to the interactor's
   * constructor signature needs the same change here, in get(), in create() and in the constructor
   * above.
   */
  public static CouponUpcInteractor newInstance(CouponToUpcFetcher couponToUpcFetcher,
      EnrichedProductFetcher productFetcher, CartHelper cartHelper, TaltelinContext taltelinContext,
      ConfigurationComponent configurationComponent, ProductRepository productRepository,
      TaltelinBanner banner) {
    return new CouponUpcInteractor(couponToUpcFetcher, productFetcher, cartHelper, taltelinContext, configurationComponent, productRepository, banner);
  }
}
