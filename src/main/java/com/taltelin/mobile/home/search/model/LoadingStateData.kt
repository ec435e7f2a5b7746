package com.taltelin.mobile.home.search.model

/**
 * What a search result screen is loading, which decides what it shows meanwhile.
 */
sealed class LoadingStateData {

    /**
     * The results again after the filters were reset.
     */
    data class ResetFilter(val searchType: Int) : LoadingStateData()

    /**
     * The results again after filters were chosen.
     */
    data class ApplyFilter(val searchType: Int) : LoadingStateData()

    /**
     * The results of a searched term.
     *
     * @param viewState the event code of the kind of search
     * @param shouldDisplayDefaultList whether the first page is loading (rather than a further
     * one), so that the list is replaced
     */
    data class DeepSearch(
        val searchTerm: String,
        val viewState: Int,
        val shouldDisplayDefaultList: Boolean
    ) : LoadingStateData()

    /**
     * The products of a category.
     */
    data class CategorySearch(
        val searchType: Int,
        val shouldDisplayDefaultList: Boolean
    ) : LoadingStateData()
}
