/*
 * Builds ThirdPartyAuthorizationCaptureViewModel instances for Dagger from five providers covering
 * the checkout domain object, the Instacart account interactor, configuration, scheduling
 * analytics and the customer profile repository. The constructor and create() only keep the
 * providers. get() resolves each provider and passes the results to newInstance, which calls the
 * view model constructor. Every get() call therefore constructs a new view model, and no
 * dependency is fetched before that call.
 */
package com.taltelin.mobile.checkout.ui.ordermethod;

import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.InstacartAccountManagerInteractor;
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyAuthorizationCaptureViewModel_Factory implements Factory<ThirdPartyAuthorizationCaptureViewModel> {
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<InstacartAccountManagerInteractor> instacartAccountManagerInteractorProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public ThirdPartyAuthorizationCaptureViewModel_Factory(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<InstacartAccountManagerInteractor> instacartAccountManagerInteractorProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    // Providers are stored as given without checks, so a null provider only fails later, when
    // get() calls it.
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.instacartAccountManagerInteractorProvider = instacartAccountManagerInteractorProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ThirdPartyAuthorizationCaptureViewModel get() {
    // Providers are resolved left to right in constructor parameter order; if one throws, the
    // later ones are not asked and no view model is built.
    return newInstance(clickListCheckoutProvider.get(), instacartAccountManagerInteractorProvider.get(), configurationClientProvider.get(), schedulingAnalyticsManagerProvider.get(), customerProfileRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving callers a factory they can hold and call get() on
   * repeatedly.
   */
  public static ThirdPartyAuthorizationCaptureViewModel_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<InstacartAccountManagerInteractor> instacartAccountManagerInteractorProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ThirdPartyAuthorizationCaptureViewModel_Factory(clickListCheckoutProvider, instacartAccountManagerInteractorProvider, configurationClientProvider, schedulingAnalyticsManagerProvider, customerProfileRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding them can build the view
   * model without any providers; the parameter order mirrors the arguments passed in get().
   */
  public static ThirdPartyAuthorizationCaptureViewModel newInstance(
      ClickListCheckout clickListCheckout,
      InstacartAccountManagerInteractor instacartAccountManagerInteractor,
      ConfigurationClient configurationClient, SchedulingAnalyticsManager schedulingAnalyticsManager,
      CustomerProfileRepository customerProfileRepository) {
    return new ThirdPartyAuthorizationCaptureViewModel(clickListCheckout, instacartAccountManagerInteractor, configurationClient, schedulingAnalyticsManager, customerProfileRepository);
  }
}
