/*
 * Supplies PaymentsViewModel to Dagger from nine dependencies, among them the payments service, an
 * expiry timer, the pay user, an Android Context, a fraud service, configuration, the banner and
 * preferences. The constructor or create fills nine final Provider fields once. get() pulls one
 * value from each and passes them through newInstance to the view model constructor. Nothing is
 * cached here, so every get() call constructs a fresh PaymentsViewModel from whatever the
 * providers return at that moment.
 */
package com.taltelin.mobile.krogerpay.viewmodel;

import android.content.Context;

import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.krogerpay.ExpiredTimer;
import com.taltelin.mobile.krogerpay.TaltelinPayUser;
import com.taltelin.mobile.krogerpay.service.TaltelinPayments;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<TaltelinPayments> taltelinPaymentsProvider;

  private final Provider<ExpiredTimer> expiredTimerProvider;

  private final Provider<TaltelinPayUser> taltelinPayUserProvider;

  private final Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider;

  // Provider of an Android Context; this factory does not fix which Context it is, since that
  // depends on the binding.
  private final Provider<Context> contextProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public PaymentsViewModel_Factory(Provider<TaltelinPayments> taltelinPaymentsProvider,
      Provider<ExpiredTimer> expiredTimerProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<Context> contextProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPaymentsProvider = taltelinPaymentsProvider;
    this.expiredTimerProvider = expiredTimerProvider;
    this.taltelinPayUserProvider = taltelinPayUserProvider;
    this.paymentAnalyticsWrapperProvider = paymentAnalyticsWrapperProvider;
    this.contextProvider = contextProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Arguments are evaluated left to right, so the payments provider is queried first and the
    // preferences provider last. An exception from any provider stops the chain before
    // PaymentsViewModel is constructed.
    return newInstance(taltelinPaymentsProvider.get(), expiredTimerProvider.get(), taltelinPayUserProvider.get(), paymentAnalyticsWrapperProvider.get(), contextProvider.get(), inAuthFraudServiceProvider.get(), configurationComponentProvider.get(), taltelinBannerProvider.get(), taltelinPreferencesManagerProvider.get());
  }

  // Static entry point equivalent to the constructor. It adds no checks, so null providers are
  // stored as given and only fail when get() dereferences them.
  public static PaymentsViewModel_Factory create(
      Provider<TaltelinPayments> taltelinPaymentsProvider, Provider<ExpiredTimer> expiredTimerProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<Context> contextProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new PaymentsViewModel_Factory(taltelinPaymentsProvider, expiredTimerProvider, taltelinPayUserProvider, paymentAnalyticsWrapperProvider, contextProvider, inAuthFraudServiceProvider, configurationComponentProvider, taltelinBannerProvider, taltelinPreferencesManagerProvider);
  }

  // The nine parameters follow the PaymentsViewModel constructor order exactly. Because each has a
  // distinct type, reordering one side without the other is a compile error rather than a silent
  // swap.
  public static PaymentsViewModel newInstance(TaltelinPayments taltelinPayments,
      ExpiredTimer expiredTimer, TaltelinPayUser taltelinPayUser,
      PaymentAnalyticsWrapper paymentAnalyticsWrapper, Context context,
      InAuthFraudService inAuthFraudService, ConfigurationComponent configurationComponent,
      TaltelinBanner taltelinBanner, TaltelinPreferencesManager taltelinPreferencesManager) {
    return new PaymentsViewModel(taltelinPayments, expiredTimer, taltelinPayUser, paymentAnalyticsWrapper, context, inAuthFraudService, configurationComponent, taltelinBanner, taltelinPreferencesManager);
  }
}
