package com.taltelin.mobile.search.category.di;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SearchCategoryCacheManager by passing a TaltelinContext from its provider to the
 * module's provides method.
 */
public final class SearchCategoryModule_ProvideCategoriesCacheManagerFactory implements Factory<SearchCategoryCacheManager> {
  private final SearchCategoryModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public SearchCategoryModule_ProvideCategoriesCacheManagerFactory(SearchCategoryModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public SearchCategoryCacheManager get() {
    // A TaltelinContext is fetched from the provider on every call, and this factory keeps no
    // instance between calls.
    return provideCategoriesCacheManager(module, taltelinContextProvider.get());
  }

  public static SearchCategoryModule_ProvideCategoriesCacheManagerFactory create(
      SearchCategoryModule module, Provider<TaltelinContext> taltelinContextProvider) {
    return new SearchCategoryModule_ProvideCategoriesCacheManagerFactory(module, taltelinContextProvider);
  }

  public static SearchCategoryCacheManager provideCategoriesCacheManager(SearchCategoryModule module,
      TaltelinContext taltelinContext) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCategoriesCacheManager(taltelinContext));
  }
}
