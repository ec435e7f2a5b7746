/*
 * Supplies ActiveOrdersCarouselViewModel instances to Dagger from six dependency providers. The
 * providers are stored when the factory is built through the constructor or create, and are only
 * queried when get runs. get hands the resolved values to newInstance, which passes them to the
 * view model constructor.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.checkin.utils.CheckInPreferences;
import com.taltelin.mobile.instorereservation.InStoreReservationManager;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets Dagger use this class as the Provider for the carousel view model
 * wherever that view model is injected.
 */
public final class ActiveOrdersCarouselViewModel_Factory implements Factory<ActiveOrdersCarouselViewModel> {
  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<MyPurchasesInteractor> purchasesInteractorProvider;

  private final Provider<CheckInPreferences> checkInPrefsProvider;

  private final Provider<InStoreReservationManager> inStoreReservationManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  /**
   * Only stores the six providers; none is called here, so any cost or failure of creating the
   * dependencies is put off until get.
   */
  public ActiveOrdersCarouselViewModel_Factory(
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<MyPurchasesInteractor> purchasesInteractorProvider,
      Provider<CheckInPreferences> checkInPrefsProvider,
      Provider<InStoreReservationManager> inStoreReservationManagerProvider,
      Provider<Toggles> togglesProvider, Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.purchasesInteractorProvider = purchasesInteractorProvider;
    this.checkInPrefsProvider = checkInPrefsProvider;
    this.inStoreReservationManagerProvider = inStoreReservationManagerProvider;
    this.togglesProvider = togglesProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  @Override
  public ActiveOrdersCarouselViewModel get() {
    // Asks each provider once per call, in declaration order, and builds a new view model every
    // time, so two calls give two distinct view models.
    return newInstance(userManagerComponentProvider.get(), purchasesInteractorProvider.get(), checkInPrefsProvider.get(), inStoreReservationManagerProvider.get(), togglesProvider.get(), bannerAnalyticsProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order.
   */
  public static ActiveOrdersCarouselViewModel_Factory create(
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<MyPurchasesInteractor> purchasesInteractorProvider,
      Provider<CheckInPreferences> checkInPrefsProvider,
      Provider<InStoreReservationManager> inStoreReservationManagerProvider,
      Provider<Toggles> togglesProvider, Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new ActiveOrdersCarouselViewModel_Factory(userManagerComponentProvider, purchasesInteractorProvider, checkInPrefsProvider, inStoreReservationManagerProvider, togglesProvider, bannerAnalyticsProvider);
  }

  /**
   * Builds the view model directly from concrete dependencies, for callers that already hold them;
   * argument positions must stay aligned with the view model constructor.
   */
  public static ActiveOrdersCarouselViewModel newInstance(
      TaltelinUserManagerComponent userManagerComponent,
      MyPurchasesInteractor purchasesInteractor, CheckInPreferences checkInPrefs,
      InStoreReservationManager inStoreReservationManager, Toggles toggles,
      BannerAnalytics bannerAnalytics) {
    return new ActiveOrdersCarouselViewModel(userManagerComponent, purchasesInteractor, checkInPrefs, inStoreReservationManager, toggles, bannerAnalytics);
  }
}
