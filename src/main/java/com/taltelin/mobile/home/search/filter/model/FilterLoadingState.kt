package com.taltelin.mobile.home.search.filter.model

/**
 * Why the filter options are being fetched: for the first time, after a filter was chosen, or
 * after the filters were reset. Each shows its own progress message.
 */
enum class FilterLoadingState {
    LOADING,
    UPDATING,
    RESETTING
}
