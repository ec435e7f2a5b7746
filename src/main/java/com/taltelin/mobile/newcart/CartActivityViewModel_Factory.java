/*
 * Creates CartActivityViewModel instances for Dagger from five inputs: the CartState, a
 * UserModalityManager, a TaltelinPreferencesManager, a CartAnalyticManager and a
 * CrashlyticsLoggerDelegate. create wraps the five providers once. Each later get() resolves all
 * of them and passes them through newInstance to the view-model constructor, returning a new
 * object every time. Nothing is stored except the providers.
 */
package com.taltelin.mobile.newcart;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartActivityViewModel_Factory implements Factory<CartActivityViewModel> {
  private final Provider<CartState> cartStateProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<CartAnalyticManager> cartAnalyticManagerProvider;

  /**
   * This provider feeds the constructor parameter named exceptionLogger, so the view model
   * receives the Crashlytics delegate under that name.
   */
  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  public CartActivityViewModel_Factory(Provider<CartState> cartStateProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    this.cartStateProvider = cartStateProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.cartAnalyticManagerProvider = cartAnalyticManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CartActivityViewModel get() {
    // Each call pulls a CartState from its provider; whether separate view models share one cart
    // state depends on how CartState is scoped, not on this factory.
    return newInstance(cartStateProvider.get(), userModalityManagerProvider.get(), preferencesManagerProvider.get(), cartAnalyticManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static CartActivityViewModel_Factory create(Provider<CartState> cartStateProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    return new CartActivityViewModel_Factory(cartStateProvider, userModalityManagerProvider, preferencesManagerProvider, cartAnalyticManagerProvider, exceptionLoggerProvider);
  }

  /**
   * Unlike the module-backed factories, this path has no null check: it calls the constructor
   * directly and returns its result.
   */
  public static CartActivityViewModel newInstance(CartState cartState,
      UserModalityManager userModalityManager, TaltelinPreferencesManager preferencesManager,
      CartAnalyticManager cartAnalyticManager, CrashlyticsLoggerDelegate exceptionLogger) {
    return new CartActivityViewModel(cartState, userModalityManager, preferencesManager, cartAnalyticManager, exceptionLogger);
  }
}
