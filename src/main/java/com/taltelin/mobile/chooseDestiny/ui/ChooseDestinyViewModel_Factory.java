/*
 * Builds ChooseDestinyViewModel instances from six dependencies: a banner, an analytics manager,
 * loyalty and accounts service managers, a customer profile repository and an Android Context. The
 * class stores one Provider per dependency. get() asks each provider for a value and passes the
 * values to newInstance, which calls the view model constructor. Because newInstance is static,
 * the view model can also be built from ready values without any providers.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import android.content.Context;

import com.taltelin.mobile.accounts.service.AccountsServiceManager;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseDestinyViewModel_Factory implements Factory<ChooseDestinyViewModel> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider;

  private final Provider<AccountsServiceManager> accountsServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * The Context is resolved on each get(), so every view model keeps whatever Context the provider
   * hands out at that moment.
   */
  private final Provider<Context> contextProvider;

  public ChooseDestinyViewModel_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Context> contextProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loyaltyServiceManagerProvider = loyaltyServiceManagerProvider;
    this.accountsServiceManagerProvider = accountsServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChooseDestinyViewModel get() {
    // Every call builds a new view model and calls all six providers once, in constructor
    // parameter order. Whether dependencies are shared between view models depends on what each
    // Provider returns.
    return newInstance(taltelinBannerProvider.get(), analyticsManagerProvider.get(), loyaltyServiceManagerProvider.get(), accountsServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), contextProvider.get());
  }

  public static ChooseDestinyViewModel_Factory create(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ChooseDestinyViewModel_Factory(taltelinBannerProvider, analyticsManagerProvider, loyaltyServiceManagerProvider, accountsServiceManagerProvider, customerProfileRepositoryProvider, contextProvider);
  }

  public static ChooseDestinyViewModel newInstance(TaltelinBanner taltelinBanner,
      AnalyticsManager analyticsManager, LoyaltyServiceManager loyaltyServiceManager,
      AccountsServiceManager accountsServiceManager,
      CustomerProfileRepository customerProfileRepository, Context context) {
    // Arguments are passed in the same order as the constructor parameters. All six types differ,
    // so a swapped pair fails to compile rather than mixing up dependencies.
    return new ChooseDestinyViewModel(taltelinBanner, analyticsManager, loyaltyServiceManager, accountsServiceManager, customerProfileRepository, context);
  }
}
