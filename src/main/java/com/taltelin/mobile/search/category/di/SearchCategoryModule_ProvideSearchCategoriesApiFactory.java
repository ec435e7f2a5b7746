/*
 * Supplies the SearchCategoriesApi: get() takes a Retrofit instance from its provider and passes
 * it, with the module, to the static provideSearchCategoriesApi, which delegates to the module.
 */
package com.taltelin.mobile.search.category.di;

import com.taltelin.mobile.search.category.service.SearchCategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchCategoryModule_ProvideSearchCategoriesApiFactory implements Factory<SearchCategoriesApi> {
  private final SearchCategoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchCategoryModule_ProvideSearchCategoriesApiFactory(SearchCategoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchCategoriesApi get() {
    // A Retrofit is fetched on each call, and no api instance is cached here.
    return provideSearchCategoriesApi(module, retrofitProvider.get());
  }

  public static SearchCategoryModule_ProvideSearchCategoriesApiFactory create(
      SearchCategoryModule module, Provider<Retrofit> retrofitProvider) {
    return new SearchCategoryModule_ProvideSearchCategoriesApiFactory(module, retrofitProvider);
  }

  public static SearchCategoriesApi provideSearchCategoriesApi(SearchCategoryModule module,
      Retrofit retrofit) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideSearchCategoriesApi(retrofit));
  }
}
