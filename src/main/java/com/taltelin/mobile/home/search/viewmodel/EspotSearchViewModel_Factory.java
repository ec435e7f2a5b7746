/*
 * Builds EspotSearchViewModel for Dagger from four providers: the search repository, the two
 * search use cases and the modality manager. It needs a subset of what BaseSearchViewModel_Factory
 * resolves, with no context, banner, history, network or shopping-list dependencies. The providers
 * are stored at construction and resolved on each get.
 */
package com.taltelin.mobile.home.search.viewmodel;

import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EspotSearchViewModel_Factory implements Factory<EspotSearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider;

  private final Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  public EspotSearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.useCaseUpdateSearchResultsProvider = useCaseUpdateSearchResultsProvider;
    this.useCaseSearchAnalyticsProvider = useCaseSearchAnalyticsProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public EspotSearchViewModel get() {
    // The four providers are read left to right on every call. Nothing is kept between calls, so
    // two gets return two distinct view models.
    return newInstance(searchRepositoryProvider.get(), useCaseUpdateSearchResultsProvider.get(), useCaseSearchAnalyticsProvider.get(), userModalityManagerProvider.get());
  }

  public static EspotSearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new EspotSearchViewModel_Factory(searchRepositoryProvider, useCaseUpdateSearchResultsProvider, useCaseSearchAnalyticsProvider, userModalityManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies; the parameter
   * order follows EspotSearchViewModel's constructor.
   */
  public static EspotSearchViewModel newInstance(SearchRepository searchRepository,
      UseCaseUpdateSearchResults useCaseUpdateSearchResults,
      UseCaseSearchAnalytics useCaseSearchAnalytics, UserModalityManager userModalityManager) {
    return new EspotSearchViewModel(searchRepository, useCaseUpdateSearchResults, useCaseSearchAnalytics, userModalityManager);
  }
}
