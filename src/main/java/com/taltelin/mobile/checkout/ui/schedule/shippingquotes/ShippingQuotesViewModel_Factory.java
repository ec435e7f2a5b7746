/*
 * Creates ShippingQuotesViewModel from six dependencies, a subset of those the pickup-quotes view
 * model receives. Compared with that one, it takes no TimeSlotsManager, ConfigurationComponent,
 * UserModalityManager, Context, CheckoutHost or QuoteItemHelper. get resolves every provider in
 * field order and forwards the values to newInstance, which calls the constructor positionally.
 * create is a static wrapper for the constructor, and each get call produces a distinct view model
 * instance.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager;
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData;
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingQuotesViewModel_Factory implements Factory<ShippingQuotesViewModel> {
  /**
   * Held as providers so nothing is resolved until get runs.
   */
  private final Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * Stores the providers without calling them or checking for null; a missing binding or null
   * provider shows up only when get is called.
   */
  public ShippingQuotesViewModel_Factory(
      Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.quoteAndPromisingServiceManagerProvider = quoteAndPromisingServiceManagerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ShippingQuotesViewModel get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider stops the
    // later providers from being asked.
    return newInstance(quoteAndPromisingServiceManagerProvider.get(), clickListCheckoutProvider.get(), cartHelperProvider.get(), schedulingLiveDataProvider.get(), schedulingAnalyticsManagerProvider.get(), taltelinBannerProvider.get());
  }

  public static ShippingQuotesViewModel_Factory create(
      Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ShippingQuotesViewModel_Factory(quoteAndPromisingServiceManagerProvider, clickListCheckoutProvider, cartHelperProvider, schedulingLiveDataProvider, schedulingAnalyticsManagerProvider, taltelinBannerProvider);
  }

  /**
   * All six parameter types differ, so passing them to the constructor in the wrong order would
   * fail to compile rather than mix up values. Callers holding the objects already can build the
   * view model here without providers.
   */
  public static ShippingQuotesViewModel newInstance(
      QuoteAndPromisingServiceManager quoteAndPromisingServiceManager,
      ClickListCheckout clickListCheckout, CartHelper cartHelper,
      SchedulingLiveData schedulingLiveData,
      SchedulingAnalyticsManager schedulingAnalyticsManager, TaltelinBanner taltelinBanner) {
    return new ShippingQuotesViewModel(quoteAndPromisingServiceManager, clickListCheckout, cartHelper, schedulingLiveData, schedulingAnalyticsManager, taltelinBanner);
  }
}
