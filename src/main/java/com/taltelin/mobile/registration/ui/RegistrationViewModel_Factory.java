/*
 * Builds RegistrationViewModel objects from twelve dependency providers. The constructor and
 * create only store the providers. Nothing is resolved until get(), which asks each provider for a
 * value in a fixed order and hands all twelve to newInstance. newInstance is the one place that
 * calls the view model's constructor, so the argument order used there must match that
 * constructor's parameter order. Because newInstance always uses new, each get() call yields a
 * separate view model object.
 */
package com.taltelin.mobile.registration.ui;

import com.taltelin.mobile.accounts.service.AccountsServiceManager;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.krogerabacus.AbacusClient;
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  /**
   * One provider per constructor parameter of RegistrationViewModel, from the banner through the
   * abacus client. Each is resolved lazily in get(), never in the constructor.
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider;

  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AccountsServiceManager> accountsServiceManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<AbacusClient> abacusClientProvider;

  public RegistrationViewModel_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Toggles> togglesProvider,
      Provider<AbacusClient> abacusClientProvider) {
    // Stores references only. A null provider is not detected here and would surface as a
    // NullPointerException on the first get() call.
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.loyaltyServiceManagerProvider = loyaltyServiceManagerProvider;
    this.customerProfileServiceProvider = customerProfileServiceProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.accountsServiceManagerProvider = accountsServiceManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.togglesProvider = togglesProvider;
    this.abacusClientProvider = abacusClientProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Resolves all twelve providers left to right in one expression and passes the results
    // straight to newInstance. If, for example, userServiceProvider.get() throws, the providers
    // after it are never asked and no view model is created. Two calls return two distinct
    // RegistrationViewModel instances, even if the providers hand back the same dependency
    // objects.
    return newInstance(taltelinBannerProvider.get(), taltelinPreferencesManagerProvider.get(), taltelinUserManagerComponentProvider.get(), loyaltyServiceManagerProvider.get(), customerProfileServiceProvider.get(), customerProfileRepositoryProvider.get(), userServiceProvider.get(), accountsServiceManagerProvider.get(), userModalityManagerProvider.get(), analyticsManagerProvider.get(), togglesProvider.get(), abacusClientProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<LoyaltyServiceManager> loyaltyServiceManagerProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Toggles> togglesProvider,
      Provider<AbacusClient> abacusClientProvider) {
    // Wraps the constructor with the same twelve providers in the same order. It adds no caching,
    // so every get() on the result still builds a new view model.
    return new RegistrationViewModel_Factory(taltelinBannerProvider, taltelinPreferencesManagerProvider, taltelinUserManagerComponentProvider, loyaltyServiceManagerProvider, customerProfileServiceProvider, customerProfileRepositoryProvider, userServiceProvider, accountsServiceManagerProvider, userModalityManagerProvider, analyticsManagerProvider, togglesProvider, abacusClientProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller that holds them can build the view model
   * without providers. Values, including null, pass through to the constructor unchanged.
   */
  public static RegistrationViewModel newInstance(TaltelinBanner taltelinBanner,
      TaltelinPreferencesManager taltelinPreferencesManager,
      TaltelinUserManagerComponent taltelinUserManagerComponent,
      LoyaltyServiceManager loyaltyServiceManager,
      CustomerProfileService customerProfileService,
      CustomerProfileRepository customerProfileRepository, UserService userService,
      AccountsServiceManager accountsServiceManager, UserModalityManager userModalityManager,
      AnalyticsManager analyticsManager, Toggles toggles, AbacusClient abacusClient) {
    // The positional order here, banner first and abacus client last, must follow
    // RegistrationViewModel's constructor. Every parameter has a distinct type, so a swapped pair
    // would fail to compile rather than mix up dependencies at runtime.
    return new RegistrationViewModel(taltelinBanner, taltelinPreferencesManager, taltelinUserManagerComponent, loyaltyServiceManager, customerProfileService, customerProfileRepository, userService, accountsServiceManager, userModalityManager, analyticsManager, toggles, abacusClient);
  }
}
