/*
 * Creates InStoreReservationViewModel objects for Dagger from five providers: a reservation
 * manager, a user modality manager, an Android Context, an analytics wrapper and a banner. Each
 * get() reads every provider once and forwards the values to newInstance, which calls the view
 * model's constructor in the same order. create() wraps providers in a factory for use inside the
 * graph, and newInstance serves callers who already hold the dependencies. The factory stores only
 * the providers, so each get() returns a new view model.
 */
package com.taltelin.mobile.instorereservation.viewmodel;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.instorereservation.InStoreReservationManager;
import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreReservationViewModel_Factory implements Factory<InStoreReservationViewModel> {
  private final Provider<InStoreReservationManager> inStoreReservationManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * The Context comes from whatever Context binding the graph supplies; this factory does not
   * choose between application and activity contexts.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public InStoreReservationViewModel_Factory(
      Provider<InStoreReservationManager> inStoreReservationManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Context> contextProvider,
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.inStoreReservationManagerProvider = inStoreReservationManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.contextProvider = contextProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public InStoreReservationViewModel get() {
    // The five values are read in a fixed order on each call, so any side effects of those
    // providers happen in this order.
    return newInstance(inStoreReservationManagerProvider.get(), userModalityManagerProvider.get(), contextProvider.get(), analyticsWrapperProvider.get(), taltelinBannerProvider.get());
  }

  public static InStoreReservationViewModel_Factory create(
      Provider<InStoreReservationManager> inStoreReservationManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Context> contextProvider,
      Provider<ReservationAnalyticsWrapper> analyticsWrapperProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new InStoreReservationViewModel_Factory(inStoreReservationManagerProvider, userModalityManagerProvider, contextProvider, analyticsWrapperProvider, taltelinBannerProvider);
  }

  public static InStoreReservationViewModel newInstance(
      InStoreReservationManager inStoreReservationManager,
      UserModalityManager userModalityManager, Context context,
      ReservationAnalyticsWrapper analyticsWrapper, TaltelinBanner taltelinBanner) {
    return new InStoreReservationViewModel(inStoreReservationManager, userModalityManager, context, analyticsWrapper, taltelinBanner);
  }
}
