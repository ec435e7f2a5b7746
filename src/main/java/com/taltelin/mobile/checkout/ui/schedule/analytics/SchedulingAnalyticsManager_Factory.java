/*
 * Supplies SchedulingAnalyticsManager instances for Dagger from four providers: an Android
 * Context, the checkout, the analytics manager and the cart helper. get resolves all four and
 * passes them to newInstance, which builds a new manager. Since a Dagger Factory is itself a
 * Provider, this factory can fill the SchedulingAnalyticsManager provider that both view model
 * factories take.
 */
package com.taltelin.mobile.checkout.ui.schedule.analytics;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulingAnalyticsManager_Factory implements Factory<SchedulingAnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public SchedulingAnalyticsManager_Factory(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.contextProvider = contextProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public SchedulingAnalyticsManager get() {
    // Each call asks the Context provider first and the cart helper provider last, and returns a
    // distinct manager object.
    return newInstance(contextProvider.get(), clickListCheckoutProvider.get(), analyticsManagerProvider.get(), cartHelperProvider.get());
  }

  public static SchedulingAnalyticsManager_Factory create(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new SchedulingAnalyticsManager_Factory(contextProvider, clickListCheckoutProvider, analyticsManagerProvider, cartHelperProvider);
  }

  /**
   * Lets callers that already hold resolved values build the manager directly, passing them in the
   * constructor's argument order.
   */
  public static SchedulingAnalyticsManager newInstance(Context context,
      ClickListCheckout clickListCheckout, AnalyticsManager analyticsManager,
      CartHelper cartHelper) {
    return new SchedulingAnalyticsManager(context, clickListCheckout, analyticsManager, cartHelper);
  }
}
