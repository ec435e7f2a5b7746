/*
 * Creates TaltelinPayViewModel for Dagger from configuration, the pay user, the user manager
 * component and the payment analytics wrapper. The four providers are fixed at construction. get()
 * pulls one value from each and passes them to newInstance, which invokes the view model
 * constructor, so every call returns a new TaltelinPayViewModel.
 */
package com.taltelin.mobile.krogerpay.viewmodel;

import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.krogerpay.TaltelinPayUser;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TaltelinPayViewModel. Field names need not match the view model's parameter names, such as
 * userManagerProvider feeding userManager, because binding is by position.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaltelinPayViewModel_Factory implements Factory<TaltelinPayViewModel> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinPayUser> taltelinPayUserProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<PaymentAnalyticsWrapper> analyticsWrapperProvider;

  public TaltelinPayViewModel_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<PaymentAnalyticsWrapper> analyticsWrapperProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.taltelinPayUserProvider = taltelinPayUserProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public TaltelinPayViewModel get() {
    // Provider calls run left to right, configuration first and analytics last; if an earlier one
    // throws, the later providers are never asked.
    return newInstance(configurationComponentProvider.get(), taltelinPayUserProvider.get(), userManagerProvider.get(), analyticsWrapperProvider.get());
  }

  public static TaltelinPayViewModel_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<PaymentAnalyticsWrapper> analyticsWrapperProvider) {
    // Only wraps the constructor. The providers are stored untouched, so a null provider surfaces
    // as a NullPointerException on the first get().
    return new TaltelinPayViewModel_Factory(configurationComponentProvider, taltelinPayUserProvider, userManagerProvider, analyticsWrapperProvider);
  }

  // Usable without Dagger providers when the caller already holds the four dependencies. Keep this
  // parameter order in step with the TaltelinPayViewModel constructor.
  public static TaltelinPayViewModel newInstance(
      ConfigurationComponent configurationComponent, TaltelinPayUser taltelinPayUser,
      TaltelinUserManagerComponent userManager, PaymentAnalyticsWrapper analyticsWrapper) {
    return new TaltelinPayViewModel(configurationComponent, taltelinPayUser, userManager, analyticsWrapper);
  }
}
