/*
 * Makes UpdateCheckoutServiceManager objects from providers of ClickListCheckout and
 * CheckoutServiceManager. The get method resolves both on every call and passes them to
 * newInstance in constructor order, while create just stores the providers.
 */
package com.taltelin.mobile.checkout.interactors;

import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The same two dependency types also feed CreateOrderServiceManagerV2_Factory. Whether both kinds
 * of manager see one ClickListCheckout therefore depends on that provider's scope, not on this
 * class.
 */
public final class UpdateCheckoutServiceManager_Factory implements Factory<UpdateCheckoutServiceManager> {
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CheckoutServiceManager> checkoutServiceManagerProvider;

  public UpdateCheckoutServiceManager_Factory(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.checkoutServiceManagerProvider = checkoutServiceManagerProvider;
  }

  @Override
  public UpdateCheckoutServiceManager get() {
    return newInstance(clickListCheckoutProvider.get(), checkoutServiceManagerProvider.get());
  }

  public static UpdateCheckoutServiceManager_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider) {
    return new UpdateCheckoutServiceManager_Factory(clickListCheckoutProvider, checkoutServiceManagerProvider);
  }

  /**
   * Calls the constructor with the arguments in the same order; no checks happen here.
   */
  public static UpdateCheckoutServiceManager newInstance(ClickListCheckout clickListCheckout,
      CheckoutServiceManager checkoutServiceManager) {
    return new UpdateCheckoutServiceManager(clickListCheckout, checkoutServiceManager);
  }
}
