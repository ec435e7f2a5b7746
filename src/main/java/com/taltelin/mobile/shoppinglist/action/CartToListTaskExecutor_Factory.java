/*
 * Dagger factory for CartToListTaskExecutor, which takes an Executor, the cart helper, the
 * shopping list repository, the shared context and the add-all-items analytics. create stores five
 * providers; get resolves them in constructor order and hands the values to newInstance, which
 * builds the executor.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.analyticsmanager.shoppingList.AddAllItemsToListAnalytics;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CartToListTaskExecutor_Factory implements Factory<CartToListTaskExecutor> {
  /**
   * Supplies a plain java.util.concurrent.Executor; which threads it uses is decided by the
   * component binding, not here.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ShoppingListRepository> shoppingListRepoProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<AddAllItemsToListAnalytics> addAllItemsToListAnalyticsProvider;

  /**
   * Holding providers defers building each dependency until get runs.
   */
  public CartToListTaskExecutor_Factory(
      Provider<Executor> executorProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListRepository> shoppingListRepoProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<AddAllItemsToListAnalytics> addAllItemsToListAnalyticsProvider) {
    this.executorProvider = executorProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.addAllItemsToListAnalyticsProvider = addAllItemsToListAnalyticsProvider;
  }

  @Override
  public CartToListTaskExecutor get() {
    // Resolves all five providers on each call, so every call returns a new executor built from
    // whatever instances the providers give back at that moment.
    return newInstance(
        executorProvider.get(),
        cartHelperProvider.get(),
        shoppingListRepoProvider.get(),
        taltelinContextProvider.get(),
        addAllItemsToListAnalyticsProvider.get());
  }

  public static CartToListTaskExecutor_Factory create(
      Provider<Executor> executorProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListRepository> shoppingListRepoProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<AddAllItemsToListAnalytics> addAllItemsToListAnalyticsProvider) {
    // Each call returns a new factory instance.
    return new CartToListTaskExecutor_Factory(
        executorProvider,
        cartHelperProvider,
        shoppingListRepoProvider,
        taltelinContextProvider,
        addAllItemsToListAnalyticsProvider);
  }

  /**
   * Direct construction from ready dependencies; get routes through here so both paths share one
   * constructor call.
   */
  public static CartToListTaskExecutor newInstance(
      Executor executor,
      CartHelper cartHelper,
      ShoppingListRepository shoppingListRepo,
      TaltelinContext taltelinContext,
      AddAllItemsToListAnalytics addAllItemsToListAnalytics) {
    return new CartToListTaskExecutor(
        executor,
        cartHelper,
        shoppingListRepo,
        taltelinContext,
        addAllItemsToListAnalytics);
  }
}
