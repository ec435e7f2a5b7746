/*
 * Builds RecentItemsViewModel instances for Dagger injection. The factory holds one Provider for
 * each view model dependency. Each get call pulls a value from every provider in constructor order
 * and passes them to newInstance, which calls the constructor. Nothing is cached, so every get
 * builds a new view model, while the binding scope behind each Provider decides whether its
 * dependency is fresh or shared. create and newInstance are static entry points. create wraps
 * providers into a factory, and newInstance builds the view model from dependencies the caller
 * already holds.
 */
package com.taltelin.mobile.recentitems;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.recentitems.network.RecentItemsInteractor;
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link RecentItemsViewModel}.
 */
public final class RecentItemsViewModel_Factory implements Factory<RecentItemsViewModel> {
  /**
   * Each provider is queried lazily on every get, not when the factory is built.
   */
  private final Provider<RecentItemsInteractor> interactorProvider;

  private final Provider<ProductConverterCoInteractor> productConverterProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<RecentItemsAnalytics> analyticsProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * The providers are stored without null checks, so a null provider fails only later, when get
   * runs.
   */
  public RecentItemsViewModel_Factory(Provider<RecentItemsInteractor> interactorProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.productConverterProvider = productConverterProvider;
    this.productManagerProvider = productManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  @Override
  public RecentItemsViewModel get() {
    // The argument order must match newInstance's parameter order; an exception from any
    // provider.get propagates and no view model is built.
    return newInstance(interactorProvider.get(), productConverterProvider.get(), productManagerProvider.get(), analyticsProvider.get(), shoppingListInteractorProvider.get(), telemeterProvider.get(), lafSelectorsProvider.get(), inStoreComponentUtilsProvider.get());
  }

  /**
   * create only forwards to the constructor, so it behaves the same as new
   * RecentItemsViewModel_Factory(...).
   */
  public static RecentItemsViewModel_Factory create(
      Provider<RecentItemsInteractor> interactorProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new RecentItemsViewModel_Factory(interactorProvider, productConverterProvider, productManagerProvider, analyticsProvider, shoppingListInteractorProvider, telemeterProvider, lafSelectorsProvider, inStoreComponentUtilsProvider);
  }

  /**
   * The constructor is called with the arguments as given, so no provider is involved and the
   * caller owns every dependency.
   */
  public static RecentItemsViewModel newInstance(RecentItemsInteractor interactor,
      ProductConverterCoInteractor productConverter, ProductManager productManager,
      RecentItemsAnalytics analytics, ShoppingListInteractor shoppingListInteractor,
      Telemeter telemeter, LAFSelectors lafSelectors, InStoreComponentUtils inStoreComponentUtils) {
    return new RecentItemsViewModel(interactor, productConverter, productManager, analytics, shoppingListInteractor, telemeter, lafSelectors, inStoreComponentUtils);
  }
}
