package com.taltelin.mobile.coupon.list.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a null query value.
 */
internal suspend fun FlowCollector<String?>.emitNullQuery() {
    // Suspends until the collector has accepted the null query value.
    emit(null)
}
