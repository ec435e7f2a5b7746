/*
 * Builds ItemFalloutAnalyticsManager objects for Dagger. The constructor, or the static create
 * alias, stores two Provider handles, and get() pulls one AnalyticsManager and one
 * ClickListCheckout from them and hands both to newInstance, which calls the manager's
 * constructor.
 */
package com.taltelin.mobile.checkout.ui.itemfallout;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemFalloutAnalyticsManager_Factory implements Factory<ItemFalloutAnalyticsManager> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  public ItemFalloutAnalyticsManager_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
  }

  @Override
  public ItemFalloutAnalyticsManager get() {
    // The providers are read here, not when the factory is built, so dependencies are resolved at
    // the moment of each call and every call returns a new manager.
    return newInstance(analyticsManagerProvider.get(), clickListCheckoutProvider.get());
  }

  public static ItemFalloutAnalyticsManager_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider) {
    return new ItemFalloutAnalyticsManager_Factory(analyticsManagerProvider, clickListCheckoutProvider);
  }

  public static ItemFalloutAnalyticsManager newInstance(AnalyticsManager analyticsManager,
      ClickListCheckout clickListCheckout) {
    return new ItemFalloutAnalyticsManager(analyticsManager, clickListCheckout);
  }
}
