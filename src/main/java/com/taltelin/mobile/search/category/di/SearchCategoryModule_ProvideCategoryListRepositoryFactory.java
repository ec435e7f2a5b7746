/*
 * Supplies a CategoryListRepository to Dagger's object graph. get() pulls a
 * SearchCategoryCacheManager and a UserModalityManager from their providers and hands both, with
 * the module, to the static provideCategoryListRepository. That method calls the module's own
 * provides method and rejects a null result. The static create and provide methods let callers
 * build the factory, or the value, without holding an instance.
 */
package com.taltelin.mobile.search.category.di;

import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.search.category.repository.CategoryListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCategoryModule_ProvideCategoryListRepositoryFactory implements Factory<CategoryListRepository> {
  private final SearchCategoryModule module;

  private final Provider<SearchCategoryCacheManager> cacheManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  public SearchCategoryModule_ProvideCategoryListRepositoryFactory(SearchCategoryModule module,
      Provider<SearchCategoryCacheManager> cacheManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public CategoryListRepository get() {
    // Both providers are asked again on every call, so whether the repository and its inputs are
    // shared depends on how those providers are scoped, not on this factory.
    return provideCategoryListRepository(module, cacheManagerProvider.get(), userModalityManagerProvider.get());
  }

  public static SearchCategoryModule_ProvideCategoryListRepositoryFactory create(SearchCategoryModule module,
      Provider<SearchCategoryCacheManager> cacheManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new SearchCategoryModule_ProvideCategoryListRepositoryFactory(module, cacheManagerProvider, userModalityManagerProvider);
  }

  public static CategoryListRepository provideCategoryListRepository(SearchCategoryModule module,
      SearchCategoryCacheManager searchCategoryCacheManager, UserModalityManager userModalityManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideCategoryListRepository(searchCategoryCacheManager, userModalityManager));
  }
}
