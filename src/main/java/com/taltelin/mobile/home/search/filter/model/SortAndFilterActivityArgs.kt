/*
 * Carries the sort and filter screen's arguments through an Intent. intent() writes each field as
 * an extra under a companion key, and deserializeFromIntent reads the same keys back, so both must
 * use the same constant for each field. Any extra that is absent or unreadable falls back to that
 * field's constructor default.
 */
package com.taltelin.mobile.home.search.filter.model

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.search.filter.SortAndFilterActivity

/**
 * The following data class represents various arguments for sort and filter activity
 */

data class SortAndFilterActivityArgs(
    val deepSearchRequest: DeepSearchRequest = DeepSearchRequest(),
    val appliedFilters: SortAndFilterData = SortAndFilterData(),
    val sourceView: SourceView = SourceView.HOME,
    val searchPageType: SearchPageType = SearchPageType.DEEP_SEARCH,
    val categoryId: String? = null,
    val searchTerm: String = "",
    val categoryName: String? = null
) : ActivityArgs {
    /**
     * Builds an explicit Intent for SortAndFilterActivity. The nullable categoryId and
     * categoryName are written even when null, and reading them back gives null again.
     */
    override fun intent(activity: Context): Intent {
        return Intent(activity, SortAndFilterActivity::class.java).apply {
            putExtra(EXTRA_DEEP_SEARCH_REQUEST, deepSearchRequest)
            putExtra(EXTRA_APPLIED_FILTERS, appliedFilters)
            // Cast picks the Parcelable overload of putExtra
            putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
            putExtra(EXTRA_SEARCH_TYPE, searchPageType)
            putExtra(EXTRA_CATEGORY_ID, categoryId)
            putExtra(EXTRA_SEARCH_TERM, searchTerm)
            putExtra(EXTRA_CATEGORY_NAME, categoryName)
        }
    }

    companion object {
        const val FILTER_ACTIVITY_REQUEST_CODE: Int = 1
        const val EXTRA_SEARCH_RESULT_DATA = "EXTRA_SEARCH_RESULT_DATA"
        const val EXTRA_DEEP_SEARCH_REQUEST = "EXTRA_DEEP_SEARCH_REQUEST"
        const val EXTRA_SORT_AND_FILTER_DATA = "EXTRA_SORT_AND_FILTER_DATA"
        /**
         * The stored key string differs from the constant's name. Both writing and reading use
         * this constant, so they stay matched.
         */
        private const val EXTRA_APPLIED_FILTERS = "EXTRA_FILTER_DATA"
        private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
        private const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        private const val EXTRA_SEARCH_TYPE = "EXTRA_SEARCH_TYPE"
        private const val EXTRA_SEARCH_TERM = "EXTRA_SEARCH_TERM"
        private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"

        /**
         * A null intent skips every read and returns the same values as
         * SortAndFilterActivityArgs() with no arguments.
         */
        fun deserializeFromIntent(
            intent: Intent?
        ): SortAndFilterActivityArgs {
            val deepSearchRequest: DeepSearchRequest =
                intent?.getParcelableExtra(EXTRA_DEEP_SEARCH_REQUEST) ?: DeepSearchRequest()
            val appliedFilters: SortAndFilterData =
                intent?.getParcelableExtra(EXTRA_APPLIED_FILTERS) ?: SortAndFilterData()
            val sourceView: SourceView = intent?.getParcelableExtra(EXTRA_SOURCE_VIEW) ?: SourceView.HOME
            // The safe cast turns both a missing extra and one that is not a SearchPageType into
            // null, which then falls back to DEEP_SEARCH.
            val searchPageType = (intent?.getSerializableExtra(EXTRA_SEARCH_TYPE) as? SearchPageType)
                ?: SearchPageType.DEEP_SEARCH
            val categoryId = intent?.getStringExtra(EXTRA_CATEGORY_ID)
            // A missing search term becomes an empty string, while a missing categoryId or
            // categoryName stays null.
            val searchTerm = intent?.getStringExtra(EXTRA_SEARCH_TERM) ?: ""
            val categoryName = intent?.getStringExtra(EXTRA_CATEGORY_NAME)

            return SortAndFilterActivityArgs(
                deepSearchRequest,
                appliedFilters,
                sourceView,
                searchPageType,
                categoryId,
                searchTerm,
                categoryName
            )
        }
    }
}
