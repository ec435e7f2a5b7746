package com.taltelin.mobile.search.category.service

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import javax.inject.Inject

/**
 * A new modality may mean a new store: its categories are fetched, and expired ones dropped.
 */
class SearchCategoriesRefreshAction @Inject constructor(
    private val searchCategoryFetcher: SearchCategoryFetcher,
    private val searchCategoryCacheManager: SearchCategoryCacheManager,
    private val taltelinBanner: TaltelinBanner
) : ModalityChangedAction {

    override suspend fun onModalityChanged(modality: Modality) {
        searchCategoryCacheManager.clearExpiredCache()
        // A modality without a store (e.g. ship without a destination) has no categories.
        val (divisionNumber, storeNumber) = runCatching {
            modality.divisionNumber to modality.storeNumber
        }.getOrNull() ?: return
        searchCategoryFetcher.fetchAndCache(storeNumber, divisionNumber, taltelinBanner.bannerKey)
    }
}
