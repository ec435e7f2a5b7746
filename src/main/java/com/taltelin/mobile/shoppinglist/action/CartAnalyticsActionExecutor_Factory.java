/*
 * Dagger factory for CartAnalyticsActionExecutor, combining the move-to-cart success analytics
 * with a Telemeter. create keeps both providers; get resolves them and passes them to newInstance,
 * which calls the constructor.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListMoveToCartSuccessAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAnalyticsActionExecutor_Factory
    implements Factory<CartAnalyticsActionExecutor> {
  private final Provider<ShoppingListMoveToCartSuccessAnalytics> shoppingListMoveToCartSuccessAnalyticsProvider;

  private final Provider<Telemeter> telemeterProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public CartAnalyticsActionExecutor_Factory(
      Provider<ShoppingListMoveToCartSuccessAnalytics> shoppingListMoveToCartSuccessAnalyticsProvider,
      Provider<Telemeter> telemeterProvider) {
    this.shoppingListMoveToCartSuccessAnalyticsProvider = shoppingListMoveToCartSuccessAnalyticsProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public CartAnalyticsActionExecutor get() {
    // Both providers are resolved on every call, analytics first and then the telemeter, matching
    // the constructor's parameter order; each call yields a new executor.
    return newInstance(
        shoppingListMoveToCartSuccessAnalyticsProvider.get(), telemeterProvider.get());
  }

  public static CartAnalyticsActionExecutor_Factory create(
      Provider<ShoppingListMoveToCartSuccessAnalytics> shoppingListMoveToCartSuccessAnalyticsProvider,
      Provider<Telemeter> telemeterProvider) {
    return new CartAnalyticsActionExecutor_Factory(
        shoppingListMoveToCartSuccessAnalyticsProvider, telemeterProvider);
  }

  /**
   * Constructs from already-built dependencies without going through any provider.
   */
  public static CartAnalyticsActionExecutor newInstance(
      ShoppingListMoveToCartSuccessAnalytics shoppingListMoveToCartSuccessAnalytics,
      Telemeter telemeter) {
    return new CartAnalyticsActionExecutor(shoppingListMoveToCartSuccessAnalytics, telemeter);
  }
}
