/*
 * Builds DeliveryQuotesViewModel objects for Dagger from ten dependency providers. As in the
 * scheduling view model factory, the constructor and create only keep the providers, and get
 * resolves each one once, in field order, before newInstance calls the view model constructor.
 * Seven of these provider types also feed SchedulingViewModel, so the two view models share those
 * objects only if the providers given to both return the same instance.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes;

import com.taltelin.mobile.addressbook.util.AddressBookPreferences;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager;
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager;
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData;
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryQuotesViewModel_Factory implements Factory<DeliveryQuotesViewModel> {
  /**
   * The ten final fields are set once in the constructor and read only in get; keeping providers
   * instead of values defers every lookup until a view model is actually requested.
   */
  private final Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<AddressBookPreferences> addressBookPreferencesProvider;

  private final Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider;

  /**
   * TaltelinBanner, AddressBookPreferences and TimeSlotsManager are taken here but not by the
   * scheduling view model factory.
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<TimeSlotsManager> timeSlotsManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  /**
   * Parameters arrive in the same order as the fields and as the arguments of newInstance. Nothing
   * is checked here, so a null provider fails only later, inside get.
   */
  public DeliveryQuotesViewModel_Factory(
      Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TimeSlotsManager> timeSlotsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CheckoutHost> checkoutHostProvider) {
    this.quoteAndPromisingServiceManagerProvider = quoteAndPromisingServiceManagerProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.addressBookPreferencesProvider = addressBookPreferencesProvider;
    this.schedulingAnalyticsManagerProvider = schedulingAnalyticsManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.timeSlotsManagerProvider = timeSlotsManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.checkoutHostProvider = checkoutHostProvider;
  }

  @Override
  public DeliveryQuotesViewModel get() {
    // Arguments are evaluated left to right, so the quote and promising manager is requested first
    // and the CheckoutHost last; two get calls give two distinct view models.
    return newInstance(quoteAndPromisingServiceManagerProvider.get(), clickListCheckoutProvider.get(), cartHelperProvider.get(), schedulingLiveDataProvider.get(), addressBookPreferencesProvider.get(), schedulingAnalyticsManagerProvider.get(), taltelinBannerProvider.get(), timeSlotsManagerProvider.get(), configurationComponentProvider.get(), checkoutHostProvider.get());
  }

  /**
   * Static shortcut to the constructor with identical parameters; each call returns a new factory.
   */
  public static DeliveryQuotesViewModel_Factory create(
      Provider<QuoteAndPromisingServiceManager> quoteAndPromisingServiceManagerProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider,
      Provider<AddressBookPreferences> addressBookPreferencesProvider,
      Provider<SchedulingAnalyticsManager> schedulingAnalyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TimeSlotsManager> timeSlotsManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CheckoutHost> checkoutHostProvider) {
    return new DeliveryQuotesViewModel_Factory(quoteAndPromisingServiceManagerProvider, clickListCheckoutProvider, cartHelperProvider, schedulingLiveDataProvider, addressBookPreferencesProvider, schedulingAnalyticsManagerProvider, taltelinBannerProvider, timeSlotsManagerProvider, configurationComponentProvider, checkoutHostProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies, bypassing the providers; the
   * order here must follow the DeliveryQuotesViewModel constructor.
   */
  public static DeliveryQuotesViewModel newInstance(
      QuoteAndPromisingServiceManager quoteAndPromisingServiceManager,
      ClickListCheckout clickListCheckout, CartHelper cartHelper,
      SchedulingLiveData schedulingLiveData, AddressBookPreferences addressBookPreferences,
      SchedulingAnalyticsManager schedulingAnalyticsManager, TaltelinBanner taltelinBanner,
      TimeSlotsManager timeSlotsManager, ConfigurationComponent configurationComponent,
      CheckoutHost checkoutHost) {
    // The ten argument types all differ, so no two slots of the same type can be swapped by
    // mistake.
    return new DeliveryQuotesViewModel(quoteAndPromisingServiceManager, clickListCheckout, cartHelper, schedulingLiveData, addressBookPreferences, schedulingAnalyticsManager, taltelinBanner, timeSlotsManager, configurationComponent, checkoutHost);
  }
}
