package com.taltelin.mobile.home.search.filter.model

/**
 * Events that occurred upon entering filters screen.
 */
enum class FilterActionType {
    FETCH,
    APPLY,
    RESET,
    TOGGLE,
    RESET_ALL,
    ON_COLLAPSE;

    /**
     * Helper to show specific type of loading.
     */
    fun toFilterLoadingState(): FilterLoadingState {
        // This when is exhaustive over the enum, so adding a constant requires a branch here.
        return when (this) {
            FETCH -> FilterLoadingState.LOADING
            APPLY, TOGGLE, ON_COLLAPSE -> FilterLoadingState.UPDATING
            RESET, RESET_ALL -> FilterLoadingState.RESETTING
        }
    }
}
