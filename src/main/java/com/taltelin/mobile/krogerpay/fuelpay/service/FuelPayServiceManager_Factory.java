/*
 * Builds FuelPayServiceManager objects for Dagger: the factory holds a provider for the service
 * and one for the banner, and get() takes one value from each and passes them, service first, to
 * the constructor through newInstance.
 */
package com.taltelin.mobile.krogerpay.fuelpay.service;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPayServiceManager_Factory implements Factory<FuelPayServiceManager> {
  private final Provider<FuelPayService> fuelPayServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public FuelPayServiceManager_Factory(Provider<FuelPayService> fuelPayServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.fuelPayServiceProvider = fuelPayServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public FuelPayServiceManager get() {
    // Each call asks both providers again and constructs a new manager, so whether two managers
    // share the same service or banner depends on how those providers are bound.
    return newInstance(fuelPayServiceProvider.get(), taltelinBannerProvider.get());
  }

  public static FuelPayServiceManager_Factory create(
      Provider<FuelPayService> fuelPayServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new FuelPayServiceManager_Factory(fuelPayServiceProvider, taltelinBannerProvider);
  }

  public static FuelPayServiceManager newInstance(FuelPayService fuelPayService,
      TaltelinBanner taltelinBanner) {
    return new FuelPayServiceManager(fuelPayService, taltelinBanner);
  }
}
