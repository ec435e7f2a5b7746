package com.taltelin.mobile.searchhistory.dagger

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable

/**
 * The product search history (the terms searched before, kept in the preferences) for the screens
 * that show or record it: the shopping list's search and the in-store map's search. The
 * repository keeps no state of its own, so one instance may be reused.
 */
@Module
class SearchHistoryModule {

    @Provides
    @Reusable
    fun provideProductSearchHistoryRepository(
        preferencesManager: TaltelinPreferencesManager
    ): ProductSearchHistoryRepository = ProductSearchHistoryRepository(preferencesManager)
}
