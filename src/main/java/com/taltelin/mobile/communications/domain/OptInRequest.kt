package com.taltelin.mobile.communications.domain

/**
 * Opts [phoneNumber] in to (or, with [optedIn] false, out of) the text messages of [triggerType]
 * (a [TriggerType.value]).
 */
data class OptInRequest(
    val phoneNumber: String?,
    val optedIn: Boolean,
    val triggerType: String
)
