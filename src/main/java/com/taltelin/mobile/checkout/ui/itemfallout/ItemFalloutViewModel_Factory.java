/*
 * Builds ItemFalloutViewModel objects through Dagger's Factory interface. Eight Provider handles,
 * one per constructor dependency, are stored by the constructor or by the static create method,
 * and nothing is resolved until get() is called. get() then asks each provider for its value, in
 * the order banner, cart helper, click-list checkout, product manager, configuration, checkout
 * host, analytics manager, quote-item helper, and passes the values to newInstance, which runs the
 * view model's constructor. newInstance can also be called directly with ready-made objects,
 * skipping the providers.
 */
package com.taltelin.mobile.checkout.ui.itemfallout;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.productmanager.ProductManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemFalloutViewModel_Factory implements Factory<ItemFalloutViewModel> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  /**
   * Because a Dagger Factory is also a Provider, ItemFalloutAnalyticsManager_Factory can fill this
   * slot; that factory takes its own ClickListCheckout provider, separate from the
   * clickListCheckoutProvider field here.
   */
  private final Provider<ItemFalloutAnalyticsManager> itemFalloutAnalyticsManagerProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  public ItemFalloutViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ItemFalloutAnalyticsManager> itemFalloutAnalyticsManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider) {
    this.bannerProvider = bannerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.productManagerProvider = productManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.itemFalloutAnalyticsManagerProvider = itemFalloutAnalyticsManagerProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
  }

  @Override
  public ItemFalloutViewModel get() {
    // The argument order must match newInstance's parameters, and since all eight types differ, a
    // swapped argument fails to compile rather than passing the wrong object. A null provider only
    // shows up here, as a NullPointerException, because the constructor stores providers without
    // checking them.
    return newInstance(bannerProvider.get(), cartHelperProvider.get(), clickListCheckoutProvider.get(), productManagerProvider.get(), configurationComponentProvider.get(), checkoutHostProvider.get(), itemFalloutAnalyticsManagerProvider.get(), quoteItemHelperProvider.get());
  }

  public static ItemFalloutViewModel_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ItemFalloutAnalyticsManager> itemFalloutAnalyticsManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider) {
    return new ItemFalloutViewModel_Factory(bannerProvider, cartHelperProvider, clickListCheckoutProvider, productManagerProvider, configurationComponentProvider, checkoutHostProvider, itemFalloutAnalyticsManagerProvider, quoteItemHelperProvider);
  }

  /**
   * Each call makes a new ItemFalloutViewModel from the given objects. Whether those objects are
   * shared between view models depends on how the providers were bound, not on this method.
   */
  public static ItemFalloutViewModel newInstance(TaltelinBanner banner, CartHelper cartHelper,
      ClickListCheckout clickListCheckout, ProductManager productManager,
      ConfigurationComponent configurationComponent, CheckoutHost checkoutHost,
      ItemFalloutAnalyticsManager itemFalloutAnalyticsManager, QuoteItemHelper quoteItemHelper) {
    return new ItemFalloutViewModel(banner, cartHelper, clickListCheckout, productManager, configurationComponent, checkoutHost, itemFalloutAnalyticsManager, quoteItemHelper);
  }
}
