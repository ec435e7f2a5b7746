/*
 * Builds PaymentReviewViewModel instances for Dagger from seven providers: an Android Context, the
 * checkout domain object, the card service manager, the place-order LiveData holder, order review
 * analytics, the configuration component and the EBT helper. Building the factory through the
 * constructor or create() stores the providers without resolving them. Each get() call asks all
 * seven providers, then newInstance passes the values, in the same order, to the view model
 * constructor, producing a new view model per call.
 */
package com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview;

import android.content.Context;

import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.GetCardServiceManager;
import com.taltelin.mobile.checkout.ui.orderreview.OrderReviewAnalyticsManager;
import com.taltelin.mobile.checkout.ui.orderreview.PlaceOrderObjectLiveData;
import com.taltelin.mobile.checkout.utils.EBTUtil;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentReviewViewModel_Factory implements Factory<PaymentReviewViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<GetCardServiceManager> getCardServiceManagerProvider;

  private final Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider;

  private final Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  public PaymentReviewViewModel_Factory(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<GetCardServiceManager> getCardServiceManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EBTUtil> ebtUtilProvider) {
    // Each provider is stored unchanged and unchecked; a null one surfaces only as an exception
    // when get() calls it.
    this.contextProvider = contextProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.getCardServiceManagerProvider = getCardServiceManagerProvider;
    this.placeOrderObjectLiveDataProvider = placeOrderObjectLiveDataProvider;
    this.orderReviewAnalyticsManagerProvider = orderReviewAnalyticsManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.ebtUtilProvider = ebtUtilProvider;
  }

  @Override
  public PaymentReviewViewModel get() {
    // Arguments are evaluated left to right, so the Context provider is asked first and the EBT
    // helper last; an exception from any provider stops the build before the constructor runs.
    return newInstance(contextProvider.get(), clickListCheckoutProvider.get(), getCardServiceManagerProvider.get(), placeOrderObjectLiveDataProvider.get(), orderReviewAnalyticsManagerProvider.get(), configurationComponentProvider.get(), ebtUtilProvider.get());
  }

  /**
   * Has the same effect as calling the constructor; the returned factory can serve any number of
   * get() calls.
   */
  public static PaymentReviewViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<GetCardServiceManager> getCardServiceManagerProvider,
      Provider<PlaceOrderObjectLiveData> placeOrderObjectLiveDataProvider,
      Provider<OrderReviewAnalyticsManager> orderReviewAnalyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EBTUtil> ebtUtilProvider) {
    return new PaymentReviewViewModel_Factory(contextProvider, clickListCheckoutProvider, getCardServiceManagerProvider, placeOrderObjectLiveDataProvider, orderReviewAnalyticsManagerProvider, configurationComponentProvider, ebtUtilProvider);
  }

  /**
   * Lets a caller that already holds all seven values build the view model directly; a new
   * constructor parameter on PaymentReviewViewModel means changing this signature, get(), create()
   * and the fields together.
   */
  public static PaymentReviewViewModel newInstance(Context context,
      ClickListCheckout clickListCheckout, GetCardServiceManager getCardServiceManager,
      PlaceOrderObjectLiveData placeOrderObjectLiveData,
      OrderReviewAnalyticsManager orderReviewAnalyticsManager,
      ConfigurationComponent configurationComponent, EBTUtil ebtUtil) {
    return new PaymentReviewViewModel(context, clickListCheckout, getCardServiceManager, placeOrderObjectLiveData, orderReviewAnalyticsManager, configurationComponent, ebtUtil);
  }
}
