/*
 * Creates QuoteItemsViewModel from a ClickListCheckout and a CartHelper. get resolves the two
 * providers in order and passes their values to newInstance, which calls the constructor. create
 * wraps the constructor, and each get call yields a new view model.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteItemsViewModel_Factory implements Factory<QuoteItemsViewModel> {
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public QuoteItemsViewModel_Factory(Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public QuoteItemsViewModel get() {
    // clickListCheckout is resolved before cartHelper, matching the constructor's parameter order.
    return newInstance(clickListCheckoutProvider.get(), cartHelperProvider.get());
  }

  public static QuoteItemsViewModel_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new QuoteItemsViewModel_Factory(clickListCheckoutProvider, cartHelperProvider);
  }

  /**
   * Skips providers entirely, so a caller holding both objects can construct the view model
   * directly.
   */
  public static QuoteItemsViewModel newInstance(ClickListCheckout clickListCheckout,
      CartHelper cartHelper) {
    return new QuoteItemsViewModel(clickListCheckout, cartHelper);
  }
}
