/*
 * Builds MyPurchasesActionViewModel instances for Dagger from seven dependency providers. The
 * constructor and create only store the providers. Each get call pulls one value from every
 * provider and passes them through newInstance to the view model constructor, so dependencies are
 * resolved when a view model is requested, not when the factory is made.
 */
package com.taltelin.mobile.mypurchases.actions;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesActionViewModel_Factory implements Factory<MyPurchasesActionViewModel> {
  private final Provider<MyPurchasesRepository> repoProvider;

  private final Provider<MyPurchasesInteractor> interactorProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  private final Provider<SearchCategoryFetcher> categoryFetcherProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  /**
   * Keeps the providers without calling any of them, so building the factory creates no
   * dependency; a provider that fails only fails later, in get.
   */
  public MyPurchasesActionViewModel_Factory(Provider<MyPurchasesRepository> repoProvider,
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<SearchCategoryFetcher> categoryFetcherProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Telemeter> telemeterProvider) {
    this.repoProvider = repoProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.categoryFetcherProvider = categoryFetcherProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public MyPurchasesActionViewModel get() {
    // Calls all seven providers in constructor order on every call and returns a new view model
    // each time; whether the dependencies themselves are shared depends on how each provider is
    // scoped.
    return newInstance(repoProvider.get(), interactorProvider.get(), analyticsProvider.get(), categoryFetcherProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get(), telemeterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, taking the same seven providers in
   * the same order.
   */
  public static MyPurchasesActionViewModel_Factory create(
      Provider<MyPurchasesRepository> repoProvider,
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<SearchCategoryFetcher> categoryFetcherProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Telemeter> telemeterProvider) {
    return new MyPurchasesActionViewModel_Factory(repoProvider, interactorProvider, analyticsProvider, categoryFetcherProvider, cartHelperProvider, lafSelectorsProvider, telemeterProvider);
  }

  /**
   * Creates the view model straight from already resolved dependencies, with no providers
   * involved; the argument order must match the MyPurchasesActionViewModel constructor, since all
   * seven are passed by position.
   */
  public static MyPurchasesActionViewModel newInstance(MyPurchasesRepository repo,
      MyPurchasesInteractor interactor, MyPurchasesAnalytics analytics,
      SearchCategoryFetcher categoryFetcher, CartHelper cartHelper, LAFSelectors lafSelectors,
      Telemeter telemeter) {
    return new MyPurchasesActionViewModel(repo, interactor, analytics, categoryFetcher, cartHelper, lafSelectors, telemeter);
  }
}
