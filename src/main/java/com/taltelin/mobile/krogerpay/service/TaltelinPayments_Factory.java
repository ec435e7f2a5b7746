package com.taltelin.mobile.krogerpay.service;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TaltelinPayments from three providers. Every get() returns a new object and asks each
 * provider again, so whether dependencies are shared depends on the providers' own scoping.
 */
public final class TaltelinPayments_Factory implements Factory<TaltelinPayments> {
  private final Provider<TaltelinPayService> taltelinPayServiceProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public TaltelinPayments_Factory(Provider<TaltelinPayService> taltelinPayServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.taltelinPayServiceProvider = taltelinPayServiceProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public TaltelinPayments get() {
    // Arguments follow the constructor order of service, profile repository, then banner. A change
    // to the TaltelinPayments constructor must be mirrored here and in newInstance.
    return newInstance(taltelinPayServiceProvider.get(), customerProfileRepositoryProvider.get(), taltelinBannerProvider.get());
  }

  public static TaltelinPayments_Factory create(Provider<TaltelinPayService> taltelinPayServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new TaltelinPayments_Factory(taltelinPayServiceProvider, customerProfileRepositoryProvider, taltelinBannerProvider);
  }

  public static TaltelinPayments newInstance(TaltelinPayService taltelinPayService,
      CustomerProfileRepository customerProfileRepository, TaltelinBanner taltelinBanner) {
    return new TaltelinPayments(taltelinPayService, customerProfileRepository, taltelinBanner);
  }
}
