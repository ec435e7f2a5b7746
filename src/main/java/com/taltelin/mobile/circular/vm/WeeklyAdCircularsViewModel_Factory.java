/*
 * Builds WeeklyAdCircularsViewModel instances for Dagger from twelve dependency providers. The
 * constructor and create only keep the providers. Each get call resolves all twelve and passes the
 * values through newInstance, which calls the view model's constructor in the same order.
 * newInstance can also be called directly with values already in hand, bypassing the providers.
 */
package com.taltelin.mobile.circular.vm;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.circular.service.filter.WeeklyAdFilterService;
import com.taltelin.mobile.circular.vm.interactors.ShoppingListRepositoryInteractor;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.storelocator.StoreRepo;
import com.taltelin.mobile.weeklyads.repo.WeeklyAdCircularsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new view model on every get, because none of the three methods caches its result. Any
 * sharing of view models has to be arranged by whoever calls get.
 */
public final class WeeklyAdCircularsViewModel_Factory implements Factory<WeeklyAdCircularsViewModel> {
  private final Provider<WeeklyAdCircularsRepo> weeklyAdCircularsRepoProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<ShoppingListRepositoryInteractor> shoppingListRepositoryInteractorProvider;

  private final Provider<WeeklyAdFilterService> weeklyAdFilterServiceProvider;

  private final Provider<StoreRepo> storeRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ProductCarouselInteractor> carouselInteractorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  /**
   * Keeps the providers in the same order as the view model's constructor parameters. This lets
   * get, create and newInstance all pass their arguments positionally.
   */
  public WeeklyAdCircularsViewModel_Factory(
      Provider<WeeklyAdCircularsRepo> weeklyAdCircularsRepoProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ShoppingListRepositoryInteractor> shoppingListRepositoryInteractorProvider,
      Provider<WeeklyAdFilterService> weeklyAdFilterServiceProvider,
      Provider<StoreRepo> storeRepoProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ProductCarouselInteractor> carouselInteractorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    this.weeklyAdCircularsRepoProvider = weeklyAdCircularsRepoProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.shoppingListRepositoryInteractorProvider = shoppingListRepositoryInteractorProvider;
    this.weeklyAdFilterServiceProvider = weeklyAdFilterServiceProvider;
    this.storeRepoProvider = storeRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.carouselInteractorProvider = carouselInteractorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
  }

  @Override
  public WeeklyAdCircularsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order. If one get throws, the later providers are not called and no view model is built.
    // Each call yields a fresh view model, even when the providers return shared objects.
    return newInstance(weeklyAdCircularsRepoProvider.get(), taltelinBannerProvider.get(), shoppingListRepositoryInteractorProvider.get(), weeklyAdFilterServiceProvider.get(), storeRepoProvider.get(), analyticsManagerProvider.get(), userModalityManagerProvider.get(), carouselInteractorProvider.get(), configurationComponentProvider.get(), networkMonitorProvider.get(), shoppingListInteractorProvider.get(), shoppingListItemActionHelperProvider.get());
  }

  /**
   * Only wraps the twelve providers in a new factory. No dependency is resolved until get is
   * called on the result.
   */
  public static WeeklyAdCircularsViewModel_Factory create(
      Provider<WeeklyAdCircularsRepo> weeklyAdCircularsRepoProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ShoppingListRepositoryInteractor> shoppingListRepositoryInteractorProvider,
      Provider<WeeklyAdFilterService> weeklyAdFilterServiceProvider,
      Provider<StoreRepo> storeRepoProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ProductCarouselInteractor> carouselInteractorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    return new WeeklyAdCircularsViewModel_Factory(weeklyAdCircularsRepoProvider, taltelinBannerProvider, shoppingListRepositoryInteractorProvider, weeklyAdFilterServiceProvider, storeRepoProvider, analyticsManagerProvider, userModalityManagerProvider, carouselInteractorProvider, configurationComponentProvider, networkMonitorProvider, shoppingListInteractorProvider, shoppingListItemActionHelperProvider);
  }

  /**
   * Maps each argument by position onto the view model's constructor and passes it straight
   * through. No null check or transformation happens on the way. Tests or callers with ready-made
   * objects can use this instead of going through providers. Adding a dependency means changing
   * this signature, the constructor, create, and the argument list in get together.
   */
  public static WeeklyAdCircularsViewModel newInstance(WeeklyAdCircularsRepo weeklyAdCircularsRepo,
      TaltelinBanner taltelinBanner, ShoppingListRepositoryInteractor shoppingListRepositoryInteractor,
      WeeklyAdFilterService weeklyAdFilterService, StoreRepo storeRepo,
      AnalyticsManager analyticsManager, UserModalityManager userModalityManager,
      ProductCarouselInteractor carouselInteractor, ConfigurationComponent configurationComponent,
      NetworkMonitor networkMonitor, ShoppingListInteractor shoppingListInteractor,
      ShoppingListItemActionHelper shoppingListItemActionHelper) {
    // The only place in this class that calls the view model constructor. Every path through get
    // ends here.
    return new WeeklyAdCircularsViewModel(weeklyAdCircularsRepo, taltelinBanner, shoppingListRepositoryInteractor, weeklyAdFilterService, storeRepo, analyticsManager, userModalityManager, carouselInteractor, configurationComponent, networkMonitor, shoppingListInteractor, shoppingListItemActionHelper);
  }
}
