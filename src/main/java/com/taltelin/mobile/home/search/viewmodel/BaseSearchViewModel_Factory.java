/*
 * Builds BaseSearchViewModel for Dagger from twelve providers covering the context, banner, search
 * and history repositories, configuration, analytics, the two search use cases, category cache,
 * network monitor, shopping list and modality. The constructor and create only store the
 * providers. get resolves all twelve at call time and hands them to newInstance, which is the one
 * place that calls the view model constructor. Nothing is cached, so each get yields a new view
 * model, while each dependency is shared or not according to how its own provider is bound.
 */
package com.taltelin.mobile.home.search.viewmodel;

import android.content.Context;

import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper;
import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository;
import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSearchViewModel_Factory implements Factory<BaseSearchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * When HomeSearchRepositoryModule is installed in the component, this yields the
   * SearchRepositoryImpl built there.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * This asks for the concrete ProductSearchHistoryRepository rather than the
   * PreviousSearchesRepository interface bound in HomeSearchRepositoryModule. That interface
   * binding does not satisfy this key, so a separate binding for the concrete type is needed.
   */
  private final Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider;

  private final Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider;

  private final Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider;

  private final Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * Providers are stored as given without null checks, so a null provider fails only when get
   * calls it.
   */
  public BaseSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.productSearchHistoryRepositoryProvider = productSearchHistoryRepositoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.searchAnalyticsWrapperProvider = searchAnalyticsWrapperProvider;
    this.useCaseUpdateSearchResultsProvider = useCaseUpdateSearchResultsProvider;
    this.useCaseSearchAnalyticsProvider = useCaseSearchAnalyticsProvider;
    this.searchCategoryCacheManagerProvider = searchCategoryCacheManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public BaseSearchViewModel get() {
    // Arguments are resolved left to right in this order. If any provider throws, the view model
    // is not built and the remaining providers are not asked.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), searchRepositoryProvider.get(), productSearchHistoryRepositoryProvider.get(), configurationComponentProvider.get(), searchAnalyticsWrapperProvider.get(), useCaseUpdateSearchResultsProvider.get(), useCaseSearchAnalyticsProvider.get(), searchCategoryCacheManagerProvider.get(), networkMonitorProvider.get(), shoppingListInteractorProvider.get(), userModalityManagerProvider.get());
  }

  /**
   * Takes the same twelve providers as the constructor, in the same order. That order must line up
   * with newInstance's parameters because get forwards the values by position.
   */
  public static BaseSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new BaseSearchViewModel_Factory(contextProvider, taltelinBannerProvider, searchRepositoryProvider, productSearchHistoryRepositoryProvider, configurationComponentProvider, searchAnalyticsWrapperProvider, useCaseUpdateSearchResultsProvider, useCaseSearchAnalyticsProvider, searchCategoryCacheManagerProvider, networkMonitorProvider, shoppingListInteractorProvider, userModalityManagerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model directly, bypassing
   * the providers. The argument order mirrors BaseSearchViewModel's constructor.
   */
  public static BaseSearchViewModel newInstance(Context context, TaltelinBanner taltelinBanner,
      SearchRepository searchRepository,
      ProductSearchHistoryRepository productSearchHistoryRepository,
      ConfigurationComponent configurationComponent,
      SearchAnalyticsWrapper searchAnalyticsWrapper,
      UseCaseUpdateSearchResults useCaseUpdateSearchResults,
      UseCaseSearchAnalytics useCaseSearchAnalytics,
      SearchCategoryCacheManager searchCategoryCacheManager, NetworkMonitor networkMonitor,
      ShoppingListInteractor shoppingListInteractor,
      UserModalityManager userModalityManager) {
    return new BaseSearchViewModel(context, taltelinBanner, searchRepository, productSearchHistoryRepository, configurationComponent, searchAnalyticsWrapper, useCaseUpdateSearchResults, useCaseSearchAnalytics, searchCategoryCacheManager, networkMonitor, shoppingListInteractor, userModalityManager);
  }
}
