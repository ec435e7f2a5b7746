package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * A time when ordering ahead is not possible, with the message shown for it.
 */
data class OutageModel(
    var message: String = "",
    var startTime: Long? = null,
    var endTime: Long? = null
)
