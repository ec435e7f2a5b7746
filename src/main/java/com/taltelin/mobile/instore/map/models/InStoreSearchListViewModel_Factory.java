/*
 * Builds InStoreSearchListViewModel objects for Dagger from five providers: the store product
 * search manager, the map state changer, the product manager, the analytics manager and the
 * product converter co-interactor. The constructor and the equivalent static create() only store
 * the providers. get() resolves each one per call and passes the values to newInstance in
 * constructor order. newInstance skips the providers entirely for code that already has the
 * objects.
 */
package com.taltelin.mobile.instore.map.models;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.instore.map.interactors.MapStateChanger;
import com.taltelin.mobile.instore.map.interactors.StoreProductSearchManager;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InStoreSearchListViewModel_Factory implements Factory<InStoreSearchListViewModel> {
  // This field is named inStoreProductSearchManagerProvider, while the search history factory
  // calls the same type storeProductSearchManagerProvider. Both hold a Provider of
  // StoreProductSearchManager.
  private final Provider<StoreProductSearchManager> inStoreProductSearchManagerProvider;

  private final Provider<MapStateChanger> mapStateChangerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider;

  public InStoreSearchListViewModel_Factory(
      Provider<StoreProductSearchManager> inStoreProductSearchManagerProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider) {
    this.inStoreProductSearchManagerProvider = inStoreProductSearchManagerProvider;
    this.mapStateChangerProvider = mapStateChangerProvider;
    this.productManagerProvider = productManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.productConverterCoInteractorProvider = productConverterCoInteractorProvider;
  }

  @Override
  public InStoreSearchListViewModel get() {
    // Makes five provider lookups per call, left to right. If one throws, the values already
    // fetched go unused and no view model is returned.
    return newInstance(inStoreProductSearchManagerProvider.get(), mapStateChangerProvider.get(), productManagerProvider.get(), analyticsManagerProvider.get(), productConverterCoInteractorProvider.get());
  }

  public static InStoreSearchListViewModel_Factory create(
      Provider<StoreProductSearchManager> inStoreProductSearchManagerProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider) {
    return new InStoreSearchListViewModel_Factory(inStoreProductSearchManagerProvider, mapStateChangerProvider, productManagerProvider, analyticsManagerProvider, productConverterCoInteractorProvider);
  }

  // The parameter order here fixes the order get() must follow. Adding a dependency means updating
  // the field, the constructor, create(), get() and this method together.
  public static InStoreSearchListViewModel newInstance(
      StoreProductSearchManager inStoreProductSearchManager, MapStateChanger mapStateChanger,
      ProductManager productManager, AnalyticsManager analyticsManager,
      ProductConverterCoInteractor productConverterCoInteractor) {
    return new InStoreSearchListViewModel(inStoreProductSearchManager, mapStateChanger, productManager, analyticsManager, productConverterCoInteractor);
  }
}
