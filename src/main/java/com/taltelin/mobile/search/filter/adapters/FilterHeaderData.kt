package com.taltelin.mobile.search.filter.adapters

/**
 * The header of a filter section: its title and the names of the filters applied in it.
 */
class FilterHeaderData(val headerTitle: String) {

    var appliedFilters: List<String> = emptyList()
        private set

    fun setAppliedFilters(appliedFilters: List<String>) {
        this.appliedFilters = appliedFilters.filter { it.isNotBlank() }
    }

    /**
     * The applied filters as shown under the title, e.g. "Organic, Gluten Free".
     */
    val appliedFiltersText: String
        get() = appliedFilters.joinToString(APPLIED_FILTERS_SEPARATOR)

    private companion object {
        const val APPLIED_FILTERS_SEPARATOR = ", "
    }
}
