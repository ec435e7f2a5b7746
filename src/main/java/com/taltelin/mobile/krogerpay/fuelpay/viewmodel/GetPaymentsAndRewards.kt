package com.taltelin.mobile.krogerpay.fuelpay.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun FuelPaySelectionViewModel.getPaymentsAndRewards() {
    // The three service calls run concurrently; their results are awaited in order.
    val job = coroutineScope {
        Triple(
            async { getPaymentsFromService() },
            async { getLoyaltyFromService() },
            async { getRewardsPoint() }
        )
    }

    // coroutineScope returns only once all three finish, so these awaits never suspend; any
    // failure skips this call.
    handlePaymentsAndRewards(job.first.await(), job.second.await(), job.third.await())
}
