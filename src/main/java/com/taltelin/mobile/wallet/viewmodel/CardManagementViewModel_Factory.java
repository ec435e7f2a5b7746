/*
 * Builds CardManagementViewModel objects for dependency injection from eight providers, one per
 * constructor argument. The factory only stores the providers, and nothing is resolved until get()
 * is called. get() then pulls one value from each provider and hands all eight to newInstance(),
 * which is the only place the view model constructor is called. create() is the static way to
 * build the factory, and newInstance() can also be called directly when all eight dependencies
 * already exist.
 */
package com.taltelin.mobile.wallet.viewmodel;

import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper;
import com.taltelin.mobile.checkout.payment.PaymentCards;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.wallet.util.WalletAnalyticsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardManagementViewModel_Factory implements Factory<CardManagementViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and the fields follow the same
   * order as the CardManagementViewModel constructor parameters.
   */
  private final Provider<PaymentCards> paymentCardsProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider;

  private final Provider<WalletAnalyticsUtil> walletAnalyticsUtilProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * Takes the providers in the same order in which newInstance() takes their values. The eight
   * types are all distinct, so a swapped argument fails to compile rather than wiring the wrong
   * dependency.
   */
  public CardManagementViewModel_Factory(Provider<PaymentCards> paymentCardsProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<WalletAnalyticsUtil> walletAnalyticsUtilProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.paymentCardsProvider = paymentCardsProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.paymentAnalyticsWrapperProvider = paymentAnalyticsWrapperProvider;
    this.walletAnalyticsUtilProvider = walletAnalyticsUtilProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public CardManagementViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in declaration
    // order. If one of them throws, the later ones are never fetched and no view model is built.
    return newInstance(paymentCardsProvider.get(), customerProfileRepositoryProvider.get(), configurationComponentProvider.get(), taltelinPreferencesManagerProvider.get(), taltelinBannerProvider.get(), paymentAnalyticsWrapperProvider.get(), walletAnalyticsUtilProvider.get(), userModalityManagerProvider.get());
  }

  /**
   * Has the same parameter list and effect as the constructor.
   */
  public static CardManagementViewModel_Factory create(
      Provider<PaymentCards> paymentCardsProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<WalletAnalyticsUtil> walletAnalyticsUtilProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new CardManagementViewModel_Factory(paymentCardsProvider, customerProfileRepositoryProvider, configurationComponentProvider, taltelinPreferencesManagerProvider, taltelinBannerProvider, paymentAnalyticsWrapperProvider, walletAnalyticsUtilProvider, userModalityManagerProvider);
  }

  /**
   * If a CardManagementViewModel constructor parameter is added or reordered, the field list, the
   * constructor, create() and get() must all be changed to match.
   */
  public static CardManagementViewModel newInstance(PaymentCards paymentCards,
      CustomerProfileRepository customerProfileRepository,
      ConfigurationComponent configurationComponent,
      TaltelinPreferencesManager taltelinPreferencesManager, TaltelinBanner taltelinBanner,
      PaymentAnalyticsWrapper paymentAnalyticsWrapper, WalletAnalyticsUtil walletAnalyticsUtil,
      UserModalityManager userModalityManager) {
    return new CardManagementViewModel(paymentCards, customerProfileRepository, configurationComponent, taltelinPreferencesManager, taltelinBanner, paymentAnalyticsWrapper, walletAnalyticsUtil, userModalityManager);
  }
}
