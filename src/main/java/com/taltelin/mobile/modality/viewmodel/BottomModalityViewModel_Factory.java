/*
 * Supplies BottomModalityViewModel objects from eight dependency providers. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() asks each
 * provider for a value and passes all eight, in constructor order, to newInstance, the single
 * place the view model's constructor is called. A change to that constructor's parameters must
 * therefore be matched in the fields, both factory signatures and the get() call. The
 * TimeSlotHelper slot takes a Provider, which TimeSlotHelper_Factory in this package can fill,
 * since Factory extends Provider.
 */
package com.taltelin.mobile.modality.viewmodel;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomModalityViewModel_Factory implements Factory<BottomModalityViewModel> {
  /**
   * Every field holds a Provider rather than a value, so dependencies are fetched on each get()
   * call; whether repeated calls share instances depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TimeSlotHelper> timeSlotHelperProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  public BottomModalityViewModel_Factory(Provider<Context> contextProvider,
      Provider<TimeSlotHelper> timeSlotHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<ClickListManager> clickListManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    this.contextProvider = contextProvider;
    this.timeSlotHelperProvider = timeSlotHelperProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.clickListManagerProvider = clickListManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configurationClientProvider = configurationClientProvider;
  }

  @Override
  public BottomModalityViewModel get() {
    // All eight parameter types are distinct, so an out-of-order argument list fails to compile
    // instead of passing the wrong object; a provider that throws aborts construction before the
    // view model exists.
    return newInstance(contextProvider.get(), timeSlotHelperProvider.get(), userModalityManagerProvider.get(), cartHelperProvider.get(), clickListManagerProvider.get(), preferencesManagerProvider.get(), analyticsManagerProvider.get(), configurationClientProvider.get());
  }

  /**
   * Static equivalent of the constructor, with no null checks on the providers, so a null provider
   * only surfaces as an exception when get() is called.
   */
  public static BottomModalityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TimeSlotHelper> timeSlotHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<ClickListManager> clickListManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    return new BottomModalityViewModel_Factory(contextProvider, timeSlotHelperProvider, userModalityManagerProvider, cartHelperProvider, clickListManagerProvider, preferencesManagerProvider, analyticsManagerProvider, configurationClientProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without touching any provider;
   * arguments must follow the view model's constructor order.
   */
  public static BottomModalityViewModel newInstance(Context context,
      TimeSlotHelper timeSlotHelper, UserModalityManager userModalityManager,
      CartHelper cartHelper, ClickListManager clickListManager,
      TaltelinPreferencesManager preferencesManager, AnalyticsManager analyticsManager,
      ConfigurationClient configurationClient) {
    return new BottomModalityViewModel(context, timeSlotHelper, userModalityManager, cartHelper, clickListManager, preferencesManager, analyticsManager, configurationClient);
  }
}
