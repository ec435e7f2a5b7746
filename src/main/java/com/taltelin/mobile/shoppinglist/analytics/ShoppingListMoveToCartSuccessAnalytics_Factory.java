/*
 * Supplies ShoppingListMoveToCartSuccessAnalytics, which takes no dependencies, so get() just
 * calls its constructor and create() hands out one shared factory.
 */
package com.taltelin.mobile.shoppinglist.analytics;

import dagger.internal.Factory;

public final class ShoppingListMoveToCartSuccessAnalytics_Factory implements Factory<ShoppingListMoveToCartSuccessAnalytics> {
  @Override
  public ShoppingListMoveToCartSuccessAnalytics get() {
    return newInstance();
  }

  public static ShoppingListMoveToCartSuccessAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingListMoveToCartSuccessAnalytics newInstance() {
    return new ShoppingListMoveToCartSuccessAnalytics();
  }

  /**
   * The JVM initializes INSTANCE once, on its first access from create().
   */
  private static final class InstanceHolder {
    private static final ShoppingListMoveToCartSuccessAnalytics_Factory INSTANCE = new ShoppingListMoveToCartSuccessAnalytics_Factory();
  }
}
