/*
 * Builds CartTabViewModel objects under Dagger's Factory contract from ten javax.inject.Provider
 * references, one per constructor argument. Construction and create only store the providers.
 * get() resolves each provider once per call and passes the results to newInstance, which invokes
 * the CartTabViewModel constructor. CartLiveData comes from this same package, which is why it
 * needs no import.
 */
package com.taltelin.mobile.newcart.ui.tabs;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.newcart.CartAnalyticManager;
import com.taltelin.mobile.newcart.CartState;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The ten final provider fields make the factory immutable after construction, so it can be reused
 * for many get() calls.
 */
public final class CartTabViewModel_Factory implements Factory<CartTabViewModel> {
  /**
   * First constructor argument. It is resolved lazily, like the other nine, only when get() is
   * called.
   */
  private final Provider<CartLiveData> cartLiveDataProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<CartState> cartStateProvider;

  /**
   * The field is named userManagerComponent rather than after its TaltelinUserManagerComponent
   * type, and it fills the sixth argument.
   */
  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CartAnalyticManager> cartAnalyticManagerProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  /**
   * Holds a CrashlyticsLoggerDelegate that reaches the view model as its exceptionLogger, the
   * final argument.
   */
  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  public CartTabViewModel_Factory(Provider<CartLiveData> cartLiveDataProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<CartState> cartStateProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    // Plain assignments with no calls and no null checks. A missing provider fails only later,
    // inside get(), with a NullPointerException.
    this.cartLiveDataProvider = cartLiveDataProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.cartStateProvider = cartStateProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.cartAnalyticManagerProvider = cartAnalyticManagerProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Asks all ten providers for a value in argument order on every call. Two view models built by
   * this factory share a dependency only if that provider returns the same instance each time. An
   * exception from any provider aborts construction and propagates.
   */
  @Override
  public CartTabViewModel get() {
    return newInstance(cartLiveDataProvider.get(), configurationComponentProvider.get(), userModalityManagerProvider.get(), cartHelperProvider.get(), cartStateProvider.get(), userManagerComponentProvider.get(), customerProfileRepositoryProvider.get(), cartAnalyticManagerProvider.get(), bootstrapNotifierProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static form of the constructor. It takes the ten providers in identical order and returns a
   * fresh factory each time.
   */
  public static CartTabViewModel_Factory create(Provider<CartLiveData> cartLiveDataProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<CartState> cartStateProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    return new CartTabViewModel_Factory(cartLiveDataProvider, configurationComponentProvider, userModalityManagerProvider, cartHelperProvider, cartStateProvider, userManagerComponentProvider, customerProfileRepositoryProvider, cartAnalyticManagerProvider, bootstrapNotifierProvider, exceptionLoggerProvider);
  }

  /**
   * Takes already-resolved dependencies and forwards them positionally to the CartTabViewModel
   * constructor. Reordering these parameters must be matched by the same change there.
   */
  public static CartTabViewModel newInstance(CartLiveData cartLiveData,
      ConfigurationComponent configurationComponent, UserModalityManager userModalityManager,
      CartHelper cartHelper, CartState cartState,
      TaltelinUserManagerComponent userManagerComponent,
      CustomerProfileRepository customerProfileRepository,
      CartAnalyticManager cartAnalyticManager, BootstrapNotifier bootstrapNotifier,
      CrashlyticsLoggerDelegate exceptionLogger) {
    return new CartTabViewModel(cartLiveData, configurationComponent, userModalityManager, cartHelper, cartState, userManagerComponent, customerProfileRepository, cartAnalyticManager, bootstrapNotifier, exceptionLogger);
  }
}
