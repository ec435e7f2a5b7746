/*
 * Creates OrderCompleteViewModel objects for Dagger from twelve dependencies, starting with an
 * Android Context. The constructor and its static create alias store one Provider per dependency
 * without resolving any of them. Each get() call asks all twelve providers for a value, in
 * constructor order, and passes them to newInstance. newInstance calls the view model constructor
 * once and returns the new object.
 */
package com.taltelin.mobile.checkout.ui.ordercomplete;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.ReleaseOrderManager;
import com.taltelin.mobile.checkout.interactors.UpdateCheckoutServiceManager;
import com.taltelin.mobile.checkout.ui.ordercomplete.analytics.OrderCompleteAnalyticManager;
import com.taltelin.mobile.checkout.utils.EBTUtil;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.home.appreviewprompt.ReviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCompleteViewModel_Factory implements Factory<OrderCompleteViewModel> {
  /**
   * The Context arrives through a provider like every other dependency, so the binding decides
   * which Context the view model receives, not this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ReleaseOrderManager> releaseOrderManagerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<OrderCompleteAnalyticManager> orderCompleteAnalyticManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<UpdateCheckoutServiceManager> updateCheckoutServiceManagerProvider;

  /**
   * Parameter order is the same here, in create and in newInstance. The constructor only stores
   * the references, so building the factory is cheap and creates no dependency.
   */
  public OrderCompleteViewModel_Factory(Provider<Context> contextProvider,
      Provider<ReleaseOrderManager> releaseOrderManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<OrderCompleteAnalyticManager> orderCompleteAnalyticManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<UpdateCheckoutServiceManager> updateCheckoutServiceManagerProvider) {
    this.contextProvider = contextProvider;
    this.releaseOrderManagerProvider = releaseOrderManagerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.orderCompleteAnalyticManagerProvider = orderCompleteAnalyticManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.bannerProvider = bannerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.updateCheckoutServiceManagerProvider = updateCheckoutServiceManagerProvider;
  }

  @Override
  public OrderCompleteViewModel get() {
    // The twelve get() calls run left to right, as Java evaluates arguments, so the providers are
    // resolved in this order. A provider that throws stops the later ones from being called, and
    // no view model is made. Since every parameter type is different, a reordered argument would
    // not compile.
    return newInstance(contextProvider.get(), releaseOrderManagerProvider.get(), clickListCheckoutProvider.get(), cartHelperProvider.get(), configurationComponentProvider.get(), orderCompleteAnalyticManagerProvider.get(), checkoutHostProvider.get(), bannerProvider.get(), reviewManagerProvider.get(), ebtUtilProvider.get(), quoteItemHelperProvider.get(), updateCheckoutServiceManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The result is a Factory<OrderCompleteViewModel>, which
   * can be passed wherever a Provider of the view model is expected.
   */
  public static OrderCompleteViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ReleaseOrderManager> releaseOrderManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<OrderCompleteAnalyticManager> orderCompleteAnalyticManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<EBTUtil> ebtUtilProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<UpdateCheckoutServiceManager> updateCheckoutServiceManagerProvider) {
    return new OrderCompleteViewModel_Factory(contextProvider, releaseOrderManagerProvider, clickListCheckoutProvider, cartHelperProvider, configurationComponentProvider, orderCompleteAnalyticManagerProvider, checkoutHostProvider, bannerProvider, reviewManagerProvider, ebtUtilProvider, quoteItemHelperProvider, updateCheckoutServiceManagerProvider);
  }

  /**
   * Builds the view model directly from already resolved objects, bypassing the providers. It
   * performs no checks, so any null passed in reaches the OrderCompleteViewModel constructor
   * unchanged.
   */
  public static OrderCompleteViewModel newInstance(Context context,
      ReleaseOrderManager releaseOrderManager, ClickListCheckout clickListCheckout,
      CartHelper cartHelper, ConfigurationComponent configurationComponent,
      OrderCompleteAnalyticManager orderCompleteAnalyticManager, CheckoutHost checkoutHost,
      TaltelinBanner banner, ReviewManager reviewManager, EBTUtil ebtUtil,
      QuoteItemHelper quoteItemHelper, UpdateCheckoutServiceManager updateCheckoutServiceManager) {
    return new OrderCompleteViewModel(context, releaseOrderManager, clickListCheckout, cartHelper, configurationComponent, orderCompleteAnalyticManager, checkoutHost, banner, reviewManager, ebtUtil, quoteItemHelper, updateCheckoutServiceManager);
  }
}
