/*
 * Builds PickupQuotesViewModel instances from twelve providers, one for each constructor argument.
 * get resolves all twelve providers in field order and hands the values to newInstance, which
 * calls the constructor positionally. create is a static shorthand for the constructor.
 * newInstance lets a caller that already holds the dependencies build the view model without any
 * providers. Every get call ends in a new constructor call, so any sharing of view models happens
 * outside this class.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager;
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager;
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData;
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupQuotesViewModel_Factory implements Factory<PickupQuotesViewModel> {
  /**
   * Each dependency is held as a provider so that it is asked for a value only when get runs, once
   * per view model built.
   */
  private final Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<TimeSlotsManager> timeSlotsManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * Which Context arrives here is decided by the binding that feeds this provider, not by this
   * class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  /**
   * Stores the twelve providers without calling them or checking for null. A null provider only
   * surfaces as a NullPointerException inside get.
   */
  public PickupQuotesViewModel_Factory(
      Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<TimeSlotsManager> timeSlotsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider, Provider<Context> contextProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider) {
    this.quoteAndPromisingServiceManagerProvider = quoteAndPromisingServiceManagerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.timeSlotsManagerProvider = timeSlotsManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.contextProvider = contextProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
  }

  @Override
  public PickupQuotesViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // written. If one throws, the providers after it are never called and no view model is built.
    return newInstance(quoteAndPromisingServiceManagerProvider.get(), clickListCheckoutProvider.get(), cartHelperProvider.get(), schedulingLiveDataProvider.get(), timeSlotsManagerProvider.get(), configurationComponentProvider.get(), schedulingAnalyticsManagerProvider.get(), userModalityManagerProvider.get(), contextProvider.get(), checkoutHostProvider.get(), taltelinBannerProvider.get(), quoteItemHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does no validation of its own.
   */
  public static PickupQuotesViewModel_Factory create(
      Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<TimeSlotsManager> timeSlotsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider, Provider<Context> contextProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider) {
    return new PickupQuotesViewModel_Factory(quoteAndPromisingServiceManagerProvider, clickListCheckoutProvider, cartHelperProvider, schedulingLiveDataProvider, timeSlotsManagerProvider, configurationComponentProvider, schedulingAnalyticsManagerProvider, userModalityManagerProvider, contextProvider, checkoutHostProvider, taltelinBannerProvider, quoteItemHelperProvider);
  }

  /**
   * Every parameter has a distinct type, so a mismatched order between this signature and the
   * constructor call would fail to compile rather than silently swap values. Each argument is
   * passed through unchanged.
   */
  public static PickupQuotesViewModel newInstance(QuoteAndPromisingServiceManager quoteAndPromisingServiceManager,
      ClickListCheckout clickListCheckout, CartHelper cartHelper,
      SchedulingLiveData schedulingLiveData, TimeSlotsManager timeSlotsManager,
      ConfigurationComponent configurationComponent,
      SchedulingAnalyticsManager schedulingAnalyticsManager,
      UserModalityManager userModalityManager, Context context, CheckoutHost checkoutHost,
      TaltelinBanner taltelinBanner, QuoteItemHelper quoteItemHelper) {
    return new PickupQuotesViewModel(quoteAndPromisingServiceManager, clickListCheckout, cartHelper, schedulingLiveData, timeSlotsManager, configurationComponent, schedulingAnalyticsManager, userModalityManager, context, checkoutHost, taltelinBanner, quoteItemHelper);
  }
}
