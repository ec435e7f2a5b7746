package com.taltelin.mobile.recentitems.model

/**
 * Where loading the customer's recent items stands: the first page or a refresh is loading
 * ([Refreshing]), a further page is loading ([LoadMore]), the items are shown ([Success]), there
 * are none ([Empty]) or loading failed ([Failed]).
 */
sealed class RecentItemsState {
    object Refreshing : RecentItemsState()
    object LoadMore : RecentItemsState()
    object Empty : RecentItemsState()

    /**
     * @param error what to tell the customer, or null to show nothing more than the failure
     */
    data class Failed(val error: RecentItemsErrorMessage? = null) : RecentItemsState()

    data class Success(val adapterItems: List<RecentItemsAdapterItem>) : RecentItemsState()
}
