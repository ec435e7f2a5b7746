/*
 * Builds SchedulingViewModel objects for Dagger from thirteen dependency providers. The
 * constructor and create only store the providers, so no dependency is resolved until get runs.
 * get then asks every provider for one value, in field order, and hands the results to
 * newInstance, which calls the view model constructor. Each get call therefore yields a new view
 * model, while whether the dependencies inside it are new or shared depends on the providers
 * passed in.
 */
package com.taltelin.mobile.checkout.ui.schedule;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.InstacartManager;
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager;
import com.taltelin.mobile.checkout.interactors.SchedulingManager;
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.checkout.utils.CheckoutPreferences;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.util.ItemCacheNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulingViewModel_Factory implements Factory<SchedulingViewModel> {
  /**
   * Each of the thirteen final fields holds a provider rather than a resolved value, so building
   * the factory resolves nothing and each get call can request current values; the fields are set
   * once in the constructor and read only in get.
   */
  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<InstacartManager> instacartManagerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CheckoutPreferences> checkoutPreferencesProvider;

  private final Provider<SchedulingManager> schedulingManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<ItemCacheNotifier> itemCacheNotifierProvider;

  /**
   * The field name wording differs from its type, QuoteAndPromisingServiceManager; the
   * constructor, create and newInstance all use this same name for it, and it is the twelfth
   * argument everywhere.
   */
  private final Provider<QuoteAndPromisingServiceManager> quotesAndPromisesServiceManagerProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  /**
   * Stores each provider without calling it or checking it for null; a null provider would surface
   * only as a NullPointerException when get later calls it.
   */
  public SchedulingViewModel_Factory(
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<InstacartManager> instacartManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutPreferences> checkoutPreferencesProvider,
      Provider<SchedulingManager> schedulingManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider,
      Provider<QuoteAndPromisingServiceManager> quotesAndPromisesServiceManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider) {
    // The order of these assignments does not matter, since no provider is read until get.
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.instacartManagerProvider = instacartManagerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.checkoutPreferencesProvider = checkoutPreferencesProvider;
    this.schedulingManagerProvider = schedulingManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.clickListManagerProvider = clickListManagerProvider;
    this.itemCacheNotifierProvider = itemCacheNotifierProvider;
    this.quotesAndPromisesServiceManagerProvider = quotesAndPromisesServiceManagerProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
  }

  @Override
  public SchedulingViewModel get() {
    // Java evaluates arguments left to right, so within one get the schedulingLiveDataProvider is
    // asked first and quoteItemHelperProvider last, and any side effect in a provider happens in
    // that order. Calling get twice asks every provider twice and returns two distinct
    // SchedulingViewModel objects, because newInstance uses new each time.
    return newInstance(schedulingLiveDataProvider.get(), instacartManagerProvider.get(), clickListCheckoutProvider.get(), checkoutPreferencesProvider.get(), schedulingManagerProvider.get(), cartHelperProvider.get(), schedulingAnalyticsManagerProvider.get(), configurationComponentProvider.get(), checkoutHostProvider.get(), clickListManagerProvider.get(), itemCacheNotifierProvider.get(), quotesAndPromisesServiceManagerProvider.get(), quoteItemHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor: it takes the same thirteen providers in the
   * same order and returns a new factory on each call.
   */
  public static SchedulingViewModel_Factory create(
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<InstacartManager> instacartManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CheckoutPreferences> checkoutPreferencesProvider,
      Provider<SchedulingManager> schedulingManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CheckoutHost> checkoutHostProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider,
      Provider<QuoteAndPromisingServiceManager> quotesAndPromisesServiceManagerProvider,
      Provider<QuoteItemHelper> quoteItemHelperProvider) {
    return new SchedulingViewModel_Factory(schedulingLiveDataProvider, instacartManagerProvider, clickListCheckoutProvider, checkoutPreferencesProvider, schedulingManagerProvider, cartHelperProvider, schedulingAnalyticsManagerProvider, configurationComponentProvider, checkoutHostProvider, clickListManagerProvider, itemCacheNotifierProvider, quotesAndPromisesServiceManagerProvider, quoteItemHelperProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, skipping the providers, so
   * code that already holds the values can construct it the same way get does; the argument order
   * must match the SchedulingViewModel constructor.
   */
  public static SchedulingViewModel newInstance(SchedulingLiveData schedulingLiveData,
      InstacartManager instacartManager, ClickListCheckout clickListCheckout,
      CheckoutPreferences checkoutPreferences, SchedulingManager schedulingManager,
      CartHelper cartHelper, SchedulingAnalyticsManager schedulingAnalyticsManager,
      ConfigurationComponent configurationComponent, CheckoutHost checkoutHost,
      ClickListManager clickListManager, ItemCacheNotifier itemCacheNotifier,
      QuoteAndPromisingServiceManager quotesAndPromisesServiceManager,
      QuoteItemHelper quoteItemHelper) {
    // All thirteen argument types differ from one another, so no two slots of the same type can be
    // swapped by mistake here.
    return new SchedulingViewModel(schedulingLiveData, instacartManager, clickListCheckout, checkoutPreferences, schedulingManager, cartHelper, schedulingAnalyticsManager, configurationComponent, checkoutHost, clickListManager, itemCacheNotifier, quotesAndPromisesServiceManager, quoteItemHelper);
  }
}
