package com.taltelin.mobile.communications.domain

/**
 * Asks whether [phoneNumber] is opted in to the text messages of [triggerType] (a [TriggerType.value]).
 */
data class OptInStatusRequest(
    val phoneNumber: String,
    val triggerType: String
)
