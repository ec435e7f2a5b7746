/*
 * Supplies ItemWarningAndReviewViewModel instances to Dagger. The constructor, or the static
 * create wrapper, keeps five providers. get() reads them in the order click-list checkout, cart
 * helper, banner, EBT utility, quote-item helper, and forwards the values to newInstance, which
 * constructs the view model. The providers are read on every get() call, so each call yields a
 * separate view model.
 */
package com.taltelin.mobile.checkout.ui.itemwarningsandreview;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.utils.EBTUtil;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemWarningAndReviewViewModel_Factory implements Factory<ItemWarningAndReviewViewModel> {
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  public ItemWarningAndReviewViewModel_Factory(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<EBTUtil> ebtUtilProvider, Provider<QuoteItemHelper> quoteItemHelperProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.bannerProvider = bannerProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
  }

  @Override
  public ItemWarningAndReviewViewModel get() {
    // This is the only place the providers are called. If creating a dependency throws, the
    // exception surfaces from this call and no view model is built.
    return newInstance(clickListCheckoutProvider.get(), cartHelperProvider.get(), bannerProvider.get(), ebtUtilProvider.get(), quoteItemHelperProvider.get());
  }

  public static ItemWarningAndReviewViewModel_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<EBTUtil> ebtUtilProvider, Provider<QuoteItemHelper> quoteItemHelperProvider) {
    return new ItemWarningAndReviewViewModel_Factory(clickListCheckoutProvider, cartHelperProvider, bannerProvider, ebtUtilProvider, quoteItemHelperProvider);
  }

  /**
   * Takes the same five objects in the same order as the view model constructor, so other code or
   * tests can build one without going through providers.
   */
  public static ItemWarningAndReviewViewModel newInstance(ClickListCheckout clickListCheckout,
      CartHelper cartHelper, TaltelinBanner banner, EBTUtil ebtUtil,
      QuoteItemHelper quoteItemHelper) {
    return new ItemWarningAndReviewViewModel(clickListCheckout, cartHelper, banner, ebtUtil, quoteItemHelper);
  }
}
