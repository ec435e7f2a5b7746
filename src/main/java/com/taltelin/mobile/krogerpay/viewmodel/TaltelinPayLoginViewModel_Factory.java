/*
 * Produces TaltelinPayLoginViewModel for Dagger from six providers covering the customer profile,
 * OAuth, the banner, the pay user, analytics and sign-out. The constructor or create captures the
 * providers. get() queries each in field order and forwards the results to newInstance, which
 * calls the view model constructor positionally.
 */
package com.taltelin.mobile.krogerpay.viewmodel;

import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.home.logout.SignOutManager;
import com.taltelin.mobile.krogerpay.TaltelinPayUser;
import com.taltelin.mobile.oauth.service.OAuthServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TaltelinPayLoginViewModel from six providers. Banner, user and sign-out dependencies are
 * read at get() time, so a view model sees whatever the graph provides when it is requested.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaltelinPayLoginViewModel_Factory implements Factory<TaltelinPayLoginViewModel> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  // Named bannerProvider, while the matching newInstance parameter is banner; only its position in
  // the call decides where the value goes.
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<TaltelinPayUser> taltelinPayUserProvider;

  private final Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider;

  private final Provider<SignOutManager> signOutManagerProvider;

  public TaltelinPayLoginViewModel_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<SignOutManager> signOutManagerProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
    this.bannerProvider = bannerProvider;
    this.taltelinPayUserProvider = taltelinPayUserProvider;
    this.paymentAnalyticsWrapperProvider = paymentAnalyticsWrapperProvider;
    this.signOutManagerProvider = signOutManagerProvider;
  }

  @Override
  public TaltelinPayLoginViewModel get() {
    // All six providers are asked on each call, so a scoped binding hands back its shared instance
    // while an unscoped one yields a new object per view model; this factory does not decide
    // which.
    return newInstance(customerProfileRepositoryProvider.get(), oAuthServiceManagerProvider.get(), bannerProvider.get(), taltelinPayUserProvider.get(), paymentAnalyticsWrapperProvider.get(), signOutManagerProvider.get());
  }

  // Static shorthand for the constructor with the same parameter order. It stores the providers
  // without calling any of them, so nothing is resolved until get().
  public static TaltelinPayLoginViewModel_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<SignOutManager> signOutManagerProvider) {
    return new TaltelinPayLoginViewModel_Factory(customerProfileRepositoryProvider, oAuthServiceManagerProvider, bannerProvider, taltelinPayUserProvider, paymentAnalyticsWrapperProvider, signOutManagerProvider);
  }

  // Builds the view model directly from instances, bypassing providers. The six arguments must
  // line up with the constructor's order, and their distinct types make a mismatch fail at compile
  // time.
  public static TaltelinPayLoginViewModel newInstance(
      CustomerProfileRepository customerProfileRepository,
      OAuthServiceManager oAuthServiceManager, TaltelinBanner banner, TaltelinPayUser taltelinPayUser,
      PaymentAnalyticsWrapper paymentAnalyticsWrapper, SignOutManager signOutManager) {
    return new TaltelinPayLoginViewModel(customerProfileRepository, oAuthServiceManager, banner, taltelinPayUser, paymentAnalyticsWrapper, signOutManager);
  }
}
