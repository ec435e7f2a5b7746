/*
 * Supplies SearchRepository instances to Dagger by reading each of seven dependencies from its
 * Provider and passing them, with the module instance, to
 * HomeSearchRepositoryModule.provideSearchRepository. The constructor and create only store the
 * providers, so no dependency is resolved until get runs. The static provideSearchRepository lets
 * a caller that already holds the dependencies skip the providers and still get the null check.
 */
package com.taltelin.mobile.home.search.repository;

import com.taltelin.mobile.commons.service.SearchClient;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.search.PredictiveTextItemsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchRepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  /**
   * Module instance whose provideSearchRepository does the actual construction; it is kept because
   * that method is an instance method, not a static one.
   */
  private final HomeSearchRepositoryModule module;

  private final Provider<SearchClient> searchClientProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider;

  /**
   * Provider for the predictive-text filter that reaches the repository as its itemsFilter
   * argument.
   */
  private final Provider<PredictiveTextItemsFilter> filterProvider;

  private final Provider<ProductManager> productManagerProvider;

  public HomeSearchRepositoryModule_ProvideSearchRepositoryFactory(HomeSearchRepositoryModule module,
      Provider<SearchClient> searchClientProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<PredictiveTextItemsFilter> filterProvider,
      Provider<ProductManager> productManagerProvider) {
    this.module = module;
    this.searchClientProvider = searchClientProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.productConverterCoInteractorProvider = productConverterCoInteractorProvider;
    this.filterProvider = filterProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public SearchRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in this order on every
    // call. If one throws, the later ones are not asked and no repository is built. No result is
    // stored here, so each call resolves all seven providers again.
    return provideSearchRepository(module, searchClientProvider.get(), taltelinBannerProvider.get(), userModalityManagerProvider.get(), lafSelectorsProvider.get(), productConverterCoInteractorProvider.get(), filterProvider.get(), productManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same arguments in the same order; nothing is
   * resolved until get is called.
   */
  public static HomeSearchRepositoryModule_ProvideSearchRepositoryFactory create(
      HomeSearchRepositoryModule module, Provider<SearchClient> searchClientProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<PredictiveTextItemsFilter> filterProvider,
      Provider<ProductManager> productManagerProvider) {
    return new HomeSearchRepositoryModule_ProvideSearchRepositoryFactory(module, searchClientProvider, taltelinBannerProvider, userModalityManagerProvider, lafSelectorsProvider, productConverterCoInteractorProvider, filterProvider, productManagerProvider);
  }

  public static SearchRepository provideSearchRepository(HomeSearchRepositoryModule instance,
      SearchClient searchClient, TaltelinBanner taltelinBanner,
      UserModalityManager userModalityManager, LAFSelectors lafSelectors,
      ProductConverterCoInteractor converterCoInteractor, PredictiveTextItemsFilter itemsFilter,
      ProductManager productManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(searchClient, taltelinBanner, userModalityManager, lafSelectors, converterCoInteractor, itemsFilter, productManager));
  }
}
