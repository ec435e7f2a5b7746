/*
 * Builds UseCaseUpdateSearchResults objects for a dagger Factory. The constructor stores eight
 * Provider fields without resolving them. Each get() call asks every Provider for a value and
 * passes the eight results to newInstance, which calls the use case's constructor directly. The
 * static create method only wraps the constructor. A caller that already has the dependencies can
 * call newInstance on its own and skip the Providers entirely.
 */
package com.taltelin.mobile.home.search.viewmodel.usecase;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper;
import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseUpdateSearchResults_Factory implements Factory<UseCaseUpdateSearchResults> {
  /**
   * Each field holds a Provider rather than the value itself, so nothing is fetched when the
   * factory is built and every get() call asks again. Whether that yields a shared object or a
   * fresh one is up to the Provider that was supplied.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider;

  public UseCaseUpdateSearchResults_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider) {
    // The constructor only stores the references and does not check them, so a null Provider
    // surfaces as a NullPointerException on the first get() call.
    this.productRepositoryProvider = productRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.productConverterCoInteractorProvider = productConverterCoInteractorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchAnalyticsWrapperProvider = searchAnalyticsWrapperProvider;
  }

  @Override
  public UseCaseUpdateSearchResults get() {
    // Java evaluates these arguments left to right, so the Providers are queried from
    // productRepositoryProvider through searchAnalyticsWrapperProvider. If one throws, the later
    // ones are never asked and no use case is built.
    return newInstance(productRepositoryProvider.get(), taltelinBannerProvider.get(), productFetcherProvider.get(), configurationComponentProvider.get(), userModalityManagerProvider.get(), productConverterCoInteractorProvider.get(), searchRepositoryProvider.get(), searchAnalyticsWrapperProvider.get());
  }

  public static UseCaseUpdateSearchResults_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider) {
    // Same result as calling the public constructor, and a new factory is returned on every call;
    // nothing here caches or reuses an earlier one.
    return new UseCaseUpdateSearchResults_Factory(productRepositoryProvider, taltelinBannerProvider, productFetcherProvider, configurationComponentProvider, userModalityManagerProvider, productConverterCoInteractorProvider, searchRepositoryProvider, searchAnalyticsWrapperProvider);
  }

  public static UseCaseUpdateSearchResults newInstance(ProductRepository productRepository,
      TaltelinBanner taltelinBanner, EnrichedProductFetcher productFetcher,
      ConfigurationComponent configurationComponent, UserModalityManager userModalityManager,
      ProductConverterCoInteractor productConverterCoInteractor,
      SearchRepository searchRepository, SearchAnalyticsWrapper searchAnalyticsWrapper) {
    // Arguments are forwarded by position, and the eight parameter types all differ. Reordering
    // them here or in the use case's constructor is therefore caught by type checking, unless two
    // of these types are assignable to each other.
    return new UseCaseUpdateSearchResults(productRepository, taltelinBanner, productFetcher, configurationComponent, userModalityManager, productConverterCoInteractor, searchRepository, searchAnalyticsWrapper);
  }
}
