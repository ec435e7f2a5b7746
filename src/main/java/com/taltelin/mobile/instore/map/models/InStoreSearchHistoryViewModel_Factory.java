/*
 * Builds InStoreSearchHistoryViewModel objects for Dagger from four providers: the store product
 * search manager, the map state changer, the product search history repository and the search
 * analytics use case. The providers are only stored at construction. Each get() resolves all four
 * in field order and forwards them to newInstance, which is also the direct path for callers
 * holding real instances.
 */
package com.taltelin.mobile.instore.map.models;

import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics;
import com.taltelin.mobile.instore.map.interactors.MapStateChanger;
import com.taltelin.mobile.instore.map.interactors.StoreProductSearchManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InStoreSearchHistoryViewModel_Factory implements Factory<InStoreSearchHistoryViewModel> {
  // StoreProductSearchManager and MapStateChanger are also dependencies of the search list factory
  // in this package. Whether both view models see the same instances depends on how those bindings
  // are scoped, not on this class.
  private final Provider<StoreProductSearchManager> storeProductSearchManagerProvider;

  private final Provider<MapStateChanger> mapStateChangerProvider;

  private final Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider;

  private final Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider;

  public InStoreSearchHistoryViewModel_Factory(
      Provider<StoreProductSearchManager> storeProductSearchManagerProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider) {
    this.storeProductSearchManagerProvider = storeProductSearchManagerProvider;
    this.mapStateChangerProvider = mapStateChangerProvider;
    this.productSearchHistoryRepositoryProvider = productSearchHistoryRepositoryProvider;
    this.useCaseSearchAnalyticsProvider = useCaseSearchAnalyticsProvider;
  }

  @Override
  public InStoreSearchHistoryViewModel get() {
    // A new view model is built on every call, and the factory keeps no reference to it, so any
    // sharing across screens has to come from the caller.
    return newInstance(storeProductSearchManagerProvider.get(), mapStateChangerProvider.get(), productSearchHistoryRepositoryProvider.get(), useCaseSearchAnalyticsProvider.get());
  }

  public static InStoreSearchHistoryViewModel_Factory create(
      Provider<StoreProductSearchManager> storeProductSearchManagerProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider) {
    return new InStoreSearchHistoryViewModel_Factory(storeProductSearchManagerProvider, mapStateChangerProvider, productSearchHistoryRepositoryProvider, useCaseSearchAnalyticsProvider);
  }

  public static InStoreSearchHistoryViewModel newInstance(
      StoreProductSearchManager storeProductSearchManager, MapStateChanger mapStateChanger,
      ProductSearchHistoryRepository productSearchHistoryRepository,
      UseCaseSearchAnalytics useCaseSearchAnalytics) {
    return new InStoreSearchHistoryViewModel(storeProductSearchManager, mapStateChanger, productSearchHistoryRepository, useCaseSearchAnalytics);
  }
}
