/*
 * Builds CartReviewViewModel objects for Dagger from twelve providers. Among them are the cart and
 * quote-item helpers, the checkout domain object, both CreateOrderServiceManager and
 * CreateOrderServiceManagerV2, analytics managers for substitutions and promos, a fraud-check
 * service, the checkout host, a Context, an EBT helper and the configuration component. The create
 * method only stores the providers, and get resolves all twelve in constructor order on each call
 * and passes them to newInstance, which invokes the constructor. No view model or dependency is
 * cached, so any sharing between view models comes only from provider scopes.
 */
package com.taltelin.mobile.checkout.ui.cartreview;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager;
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManagerV2;
import com.taltelin.mobile.checkout.ui.cartreview.analytics.SubstitutionsAnalyticsManager;
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoAnalyticsManager;
import com.taltelin.mobile.checkout.utils.EBTUtil;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one final provider field per constructor parameter, each set once. The get method passes
 * the resolved values positionally, so its argument list must follow the constructor's parameter
 * order.
 */
public final class CartReviewViewModel_Factory implements Factory<CartReviewViewModel> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CreateOrderServiceManager> createOrderServiceManagerProvider;

  private final Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  /**
   * Kept alongside createOrderServiceManagerProvider, and each get resolves both. Every view model
   * is therefore handed a CreateOrderServiceManager and a CreateOrderServiceManagerV2 together.
   */
  private final Provider<CreateOrderServiceManagerV2> createOrderServiceManagerV2Provider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public CartReviewViewModel_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CreateOrderServiceManager> createOrderServiceManagerProvider,
      Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Context> contextProvider,
      Provider<EBTUtil> ebtUtilProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderServiceManagerV2> createOrderServiceManagerV2Provider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.createOrderServiceManagerProvider = createOrderServiceManagerProvider;
    this.substitutionsAnalyticsManagerProvider = substitutionsAnalyticsManagerProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.promoAnalyticsManagerProvider = promoAnalyticsManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.contextProvider = contextProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.createOrderServiceManagerV2Provider = createOrderServiceManagerV2Provider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  /**
   * The providers are queried here rather than in create, so the cost of building dependencies
   * falls on each get call. A null provider also throws a NullPointerException here rather than
   * when the factory was made.
   */
  @Override
  public CartReviewViewModel get() {
    return newInstance(cartHelperProvider.get(), clickListCheckoutProvider.get(), createOrderServiceManagerProvider.get(), substitutionsAnalyticsManagerProvider.get(), inAuthFraudServiceProvider.get(), promoAnalyticsManagerProvider.get(), checkoutHostProvider.get(), contextProvider.get(), ebtUtilProvider.get(), quoteItemHelperProvider.get(), createOrderServiceManagerV2Provider.get(), configurationComponentProvider.get());
  }

  /**
   * Static entry point that wraps the twelve providers without resolving any, so building the
   * factory stays cheap and dependencies come into being only through get.
   */
  public static CartReviewViewModel_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CreateOrderServiceManager> createOrderServiceManagerProvider,
      Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Context> contextProvider,
      Provider<EBTUtil> ebtUtilProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderServiceManagerV2> createOrderServiceManagerV2Provider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new CartReviewViewModel_Factory(cartHelperProvider, clickListCheckoutProvider, createOrderServiceManagerProvider, substitutionsAnalyticsManagerProvider, inAuthFraudServiceProvider, promoAnalyticsManagerProvider, checkoutHostProvider, contextProvider, ebtUtilProvider, quoteItemHelperProvider, createOrderServiceManagerV2Provider, configurationComponentProvider);
  }

  /**
   * Direct path for callers that already hold all twelve objects; the arguments reach the
   * CartReviewViewModel constructor unchanged and in the same order. Adding a dependency means
   * updating the fields, both constructors, create, get and this method together.
   */
  public static CartReviewViewModel newInstance(CartHelper cartHelper,
      ClickListCheckout clickListCheckout, CreateOrderServiceManager createOrderServiceManager,
      SubstitutionsAnalyticsManager substitutionsAnalyticsManager,
      InAuthFraudService inAuthFraudService, PromoAnalyticsManager promoAnalyticsManager,
      CheckoutHost checkoutHost, Context context, EBTUtil ebtUtil,
      QuoteItemHelper quoteItemHelper, CreateOrderServiceManagerV2 createOrderServiceManagerV2,
      ConfigurationComponent configurationComponent) {
    return new CartReviewViewModel(cartHelper, clickListCheckout, createOrderServiceManager, substitutionsAnalyticsManager, inAuthFraudService, promoAnalyticsManager, checkoutHost, context, ebtUtil, quoteItemHelper, createOrderServiceManagerV2, configurationComponent);
  }
}
