/*
 * Dagger factory for CartActionExecutor, which needs a cart helper, a cart-to-list task executor,
 * a cart analytics executor and the preferences manager. create stores four providers; get
 * resolves them and newInstance passes the values to the constructor in that fixed order.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartActionExecutor_Factory implements Factory<CartActionExecutor> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<CartToListTaskExecutor> cartToListTaskExecutorProvider;

  private final Provider<CartAnalyticsActionExecutor> cartAnalyticsActionExecutorProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  /**
   * Providers are held, not resolved, so no dependency is built until get is called.
   */
  public CartActionExecutor_Factory(
      Provider<CartHelper> cartHelperProvider,
      Provider<CartToListTaskExecutor> cartToListTaskExecutorProvider,
      Provider<CartAnalyticsActionExecutor> cartAnalyticsActionExecutorProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.cartToListTaskExecutorProvider = cartToListTaskExecutorProvider;
    this.cartAnalyticsActionExecutorProvider = cartAnalyticsActionExecutorProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public CartActionExecutor get() {
    // Each call resolves all four providers anew and builds a fresh executor, so scoping depends
    // on the component binding.
    return newInstance(
        cartHelperProvider.get(),
        cartToListTaskExecutorProvider.get(),
        cartAnalyticsActionExecutorProvider.get(),
        taltelinPreferencesManagerProvider.get());
  }

  public static CartActionExecutor_Factory create(
      Provider<CartHelper> cartHelperProvider,
      Provider<CartToListTaskExecutor> cartToListTaskExecutorProvider,
      Provider<CartAnalyticsActionExecutor> cartAnalyticsActionExecutorProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    // Returns a new factory on every call, unlike the shared-instance form used when a class has
    // no dependencies.
    return new CartActionExecutor_Factory(
        cartHelperProvider,
        cartToListTaskExecutorProvider,
        cartAnalyticsActionExecutorProvider,
        taltelinPreferencesManagerProvider);
  }

  /**
   * Builds directly from ready dependencies, bypassing the providers; get delegates here so both
   * paths construct the executor the same way.
   */
  public static CartActionExecutor newInstance(
      CartHelper cartHelper,
      CartToListTaskExecutor cartToListTaskExecutor,
      CartAnalyticsActionExecutor cartAnalyticsActionExecutor,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new CartActionExecutor(
        cartHelper,
        cartToListTaskExecutor,
        cartAnalyticsActionExecutor,
        taltelinPreferencesManager);
  }
}
