/*
 * Provides the categories cache built on the app's preferences, the repository that reads that
 * cache for the active modality, and the Retrofit service for categories. None of these providers
 * carries a scope annotation, so Dagger calls them again for each injection that asks for their
 * type.
 */
package com.taltelin.mobile.search.category.di

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.repository.CategoryListRepository
import com.taltelin.mobile.search.category.service.SearchCategoriesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The categories service, their cache and the repository the categories screens read.
 */
@Module
class SearchCategoryModule {

    /**
     * The cache keeps its default clock, System.currentTimeMillis, so its one-day expiry runs on
     * wall-clock time.
     */
    @Provides
    fun provideCategoriesCacheManager(taltelinContext: TaltelinContext): SearchCategoryCacheManager =
        SearchCategoryCacheManager(taltelinContext.preferencesManager)

    @Provides
    fun provideCategoryListRepository(
        cacheManager: SearchCategoryCacheManager,
        userModalityManager: UserModalityManager
    ): CategoryListRepository = CategoryListRepository(cacheManager, userModalityManager)

    /**
     * Retrofit builds the implementation from the interface's annotations, including the fixed
     * authorization header.
     */
    @Provides
    fun provideSearchCategoriesApi(retrofit: Retrofit): SearchCategoriesApi =
        retrofit.create(SearchCategoriesApi::class.java)
}
