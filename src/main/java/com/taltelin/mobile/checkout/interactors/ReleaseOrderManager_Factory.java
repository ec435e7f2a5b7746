/*
 * Creates ReleaseOrderManager objects from a CheckoutService provider and a TaltelinBanner
 * provider. The get method resolves both, service first, and forwards them to newInstance.
 */
package com.taltelin.mobile.checkout.interactors;

import com.taltelin.mobile.checkout.CheckoutService;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseOrderManager_Factory implements Factory<ReleaseOrderManager> {
  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ReleaseOrderManager_Factory(Provider<CheckoutService> checkoutServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  /**
   * The banner is taken from its provider at the moment of each call, so every manager receives
   * whatever banner object that provider returns then. Nothing is cached between calls.
   */
  @Override
  public ReleaseOrderManager get() {
    return newInstance(checkoutServiceProvider.get(), taltelinBannerProvider.get());
  }

  public static ReleaseOrderManager_Factory create(
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ReleaseOrderManager_Factory(checkoutServiceProvider, taltelinBannerProvider);
  }

  /**
   * Builds a manager directly from ready objects, bypassing both providers.
   */
  public static ReleaseOrderManager newInstance(CheckoutService checkoutService,
      TaltelinBanner taltelinBanner) {
    return new ReleaseOrderManager(checkoutService, taltelinBanner);
  }
}
