package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Loading of the products recommended in place of an item.
 */
sealed class RecommendationsNetworkState {
    object Loading : RecommendationsNetworkState()

    data class Success(val products: List<EnrichedProduct>) : RecommendationsNetworkState()

    object Failure : RecommendationsNetworkState()
}
