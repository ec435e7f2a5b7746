/*
 * Builds OtpVerificationViewModel instances for Dagger from six providers. get resolves every
 * provider at call time and passes the results to newInstance, which calls the constructor in a
 * fixed order: repository, context, banner, user service, accounts manager, profile service.
 * Nothing is cached here, so each get returns a new view model, and any sharing depends on how
 * this factory is wrapped. create and the public constructor produce the same object. newInstance
 * needs no providers at all.
 */
package com.taltelin.mobile.otpverification.ui;

import android.content.Context;

import com.taltelin.mobile.accounts.service.AccountsServiceManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.user.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  /**
   * Providers are only stored here and queried inside get, so no dependency is resolved until a
   * view model is requested.
   */
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AccountsServiceManager> accountsServiceManagerProvider;

  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  public OtpVerificationViewModel_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Context> contextProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserService> userServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.userServiceProvider = userServiceProvider;
    this.accountsServiceManagerProvider = accountsServiceManagerProvider;
    this.customerProfileServiceProvider = customerProfileServiceProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    // Providers are called left to right in argument order; if any of them throws, no view model
    // is built.
    return newInstance(customerProfileRepositoryProvider.get(), contextProvider.get(), taltelinBannerProvider.get(), userServiceProvider.get(), accountsServiceManagerProvider.get(), customerProfileServiceProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Context> contextProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserService> userServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider) {
    return new OtpVerificationViewModel_Factory(customerProfileRepositoryProvider, contextProvider, taltelinBannerProvider, userServiceProvider, accountsServiceManagerProvider, customerProfileServiceProvider);
  }

  /**
   * Takes plain objects rather than providers, so code that already holds all six dependencies can
   * build a view model without wrapping them.
   */
  public static OtpVerificationViewModel newInstance(
      CustomerProfileRepository customerProfileRepository, Context context,
      TaltelinBanner taltelinBanner, UserService userService,
      AccountsServiceManager accountsServiceManager,
      CustomerProfileService customerProfileService) {
    return new OtpVerificationViewModel(customerProfileRepository, context, taltelinBanner, userService, accountsServiceManager, customerProfileService);
  }
}
