/*
 * Creates BannerLoyaltyCardViewModel instances. get() resolves the context, loyalty service
 * manager and customer profile repository providers, then passes the results to newInstance, which
 * calls the view model's constructor. The providers are held, not their values, so no dependency
 * is built until a view model is actually requested.
 */
package com.taltelin.mobile.loyalty.ui;

import android.content.Context;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerLoyaltyCardViewModel_Factory implements Factory<BannerLoyaltyCardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public BannerLoyaltyCardViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loyaltyServiceManagerProvider = loyaltyServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public BannerLoyaltyCardViewModel get() {
    // Arguments follow constructor order: context, service manager, repository. Each call produces
    // a new view model.
    return newInstance(contextProvider.get(), loyaltyServiceManagerProvider.get(), customerProfileRepositoryProvider.get());
  }

  /**
   * Static builder that mirrors the constructor.
   */
  public static BannerLoyaltyCardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new BannerLoyaltyCardViewModel_Factory(contextProvider, loyaltyServiceManagerProvider, customerProfileRepositoryProvider);
  }

  /**
   * Lets callers construct the view model directly from already resolved values.
   */
  public static BannerLoyaltyCardViewModel newInstance(Context context,
      LoyaltyServiceManager loyaltyServiceManager,
      CustomerProfileRepository customerProfileRepository) {
    return new BannerLoyaltyCardViewModel(context, loyaltyServiceManager, customerProfileRepository);
  }
}
