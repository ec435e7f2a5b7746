/*
 * Builds CreateOrderServiceManagerV2 objects for Dagger injection from seven providers: a Context,
 * the checkout domain object, the checkout service manager, the customer profile repository, the
 * cart and quote-item helpers, and the create-order analytics manager. The create method stores
 * the providers without asking any of them for a value. Each get call then resolves all seven in
 * constructor-parameter order and hands them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so whether two managers share a dependency depends only on how each
 * provider is scoped.
 */
package com.taltelin.mobile.checkout.interactors;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.analytics.CreateOrderAnalyticsManager;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument. The fields are final and set once, so a given
 * factory always builds managers from the same seven providers.
 */
public final class CreateOrderServiceManagerV2_Factory implements Factory<CreateOrderServiceManagerV2> {
  private final Provider<Context> contextProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CheckoutServiceManager> checkoutServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  private final Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider;

  public CreateOrderServiceManagerV2_Factory(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartHelper> cartHelperProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider) {
    this.contextProvider = contextProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.checkoutServiceManagerProvider = checkoutServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.createOrderAnalyticManagerProvider = createOrderAnalyticManagerProvider;
  }

  /**
   * Each call asks every provider anew, so an unscoped provider yields a separate dependency for
   * every manager built. A null provider is stored without complaint by the constructor and fails
   * here with a NullPointerException.
   */
  @Override
  public CreateOrderServiceManagerV2 get() {
    return newInstance(contextProvider.get(), clickListCheckoutProvider.get(), checkoutServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), cartHelperProvider.get(), quoteItemHelperProvider.get(), createOrderAnalyticManagerProvider.get());
  }

  public static CreateOrderServiceManagerV2_Factory create(Provider<Context> contextProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutServiceManager> checkoutServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartHelper> cartHelperProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderAnalyticsManager> createOrderAnalyticManagerProvider) {
    return new CreateOrderServiceManagerV2_Factory(contextProvider, clickListCheckoutProvider, checkoutServiceManagerProvider, customerProfileRepositoryProvider, cartHelperProvider, quoteItemHelperProvider, createOrderAnalyticManagerProvider);
  }

  /**
   * Lets callers that already hold the seven objects skip the providers, passing them straight to
   * the constructor in the same order. Adding a dependency means changing the field list, both
   * constructors, create, get and this method together.
   */
  public static CreateOrderServiceManagerV2 newInstance(Context context,
      ClickListCheckout clickListCheckout, CheckoutServiceManager checkoutServiceManager,
      CustomerProfileRepository customerProfileRepository, CartHelper cartHelper,
      QuoteItemHelper quoteItemHelper, CreateOrderAnalyticsManager createOrderAnalyticManager) {
    return new CreateOrderServiceManagerV2(context, clickListCheckout, checkoutServiceManager, customerProfileRepository, cartHelper, quoteItemHelper, createOrderAnalyticManager);
  }
}
