/*
 * Builds CartListViewModel objects under Dagger's Factory contract by holding one
 * javax.inject.Provider for each of the twelve view model constructor arguments. The constructor
 * and create only store the providers and resolve nothing. Values are pulled only when get() runs,
 * which asks every provider for one instance and forwards them to newInstance. newInstance calls
 * the CartListViewModel constructor directly, so code that already holds the dependencies can
 * build a view model without going through providers.
 */
package com.taltelin.mobile.newcart.ui.items;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.newcart.CartAnalyticManager;
import com.taltelin.mobile.newcart.CartState;
import com.taltelin.mobile.newcart.ui.tabs.CartLiveData;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All twelve fields are final and set once in the constructor, so one factory instance can serve
 * any number of get() calls.
 */
public final class CartListViewModel_Factory implements Factory<CartListViewModel> {
  /**
   * Supplies the first constructor argument. Like every provider field here, it is read only
   * inside get(), never at construction.
   */
  private final Provider<CartLiveData> cartLiveDataProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<CartState> cartStateProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CartAnalyticManager> cartAnalyticManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * The provider's type is CrashlyticsLoggerDelegate, and its value fills the exceptionLogger
   * slot, the ninth argument.
   */
  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<ProductManager> productManagerProvider;

  /**
   * Typed as SyncTimerManager but passed into the cartSyncManager slot, the last of the twelve
   * arguments.
   */
  private final Provider<SyncTimerManager> cartSyncManagerProvider;

  public CartListViewModel_Factory(Provider<CartLiveData> cartLiveDataProvider,
      Provider<CartHelper> cartHelperProvider, Provider<CartState> cartStateProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<SyncTimerManager> cartSyncManagerProvider) {
    // Providers are stored without being called or null-checked, so a null provider only shows up
    // as a NullPointerException at the first get().
    this.cartLiveDataProvider = cartLiveDataProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.cartStateProvider = cartStateProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.cartAnalyticManagerProvider = cartAnalyticManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.productManagerProvider = productManagerProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
  }

  /**
   * Each call invokes get() on all twelve providers, left to right in argument order. Whether two
   * view models share a dependency therefore rests on how each provider is scoped. If any provider
   * throws, no view model is built and the exception propagates to the caller.
   */
  @Override
  public CartListViewModel get() {
    return newInstance(cartLiveDataProvider.get(), cartHelperProvider.get(), cartStateProvider.get(), userModalityManagerProvider.get(), taltelinContextProvider.get(), configurationComponentProvider.get(), cartAnalyticManagerProvider.get(), taltelinBannerProvider.get(), exceptionLoggerProvider.get(), shoppingListInteractorProvider.get(), productManagerProvider.get(), cartSyncManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order and
   * returning a new factory on each call.
   */
  public static CartListViewModel_Factory create(
      Provider<CartLiveData> cartLiveDataProvider, Provider<CartHelper> cartHelperProvider,
      Provider<CartState> cartStateProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<SyncTimerManager> cartSyncManagerProvider) {
    return new CartListViewModel_Factory(cartLiveDataProvider, cartHelperProvider, cartStateProvider, userModalityManagerProvider, taltelinContextProvider, configurationComponentProvider, cartAnalyticManagerProvider, taltelinBannerProvider, exceptionLoggerProvider, shoppingListInteractorProvider, productManagerProvider, cartSyncManagerProvider);
  }

  /**
   * Arguments are passed by position to the CartListViewModel constructor, so the parameter order
   * here has to stay in step with that constructor's order.
   */
  public static CartListViewModel newInstance(CartLiveData cartLiveData, CartHelper cartHelper,
      CartState cartState, UserModalityManager userModalityManager, TaltelinContext taltelinContext,
      ConfigurationComponent configurationComponent, CartAnalyticManager cartAnalyticManager,
      TaltelinBanner taltelinBanner, CrashlyticsLoggerDelegate exceptionLogger,
      ShoppingListInteractor shoppingListInteractor, ProductManager productManager,
      SyncTimerManager cartSyncManager) {
    return new CartListViewModel(cartLiveData, cartHelper, cartState, userModalityManager, taltelinContext, configurationComponent, cartAnalyticManager, taltelinBanner, exceptionLogger, shoppingListInteractor, productManager, cartSyncManager);
  }
}
