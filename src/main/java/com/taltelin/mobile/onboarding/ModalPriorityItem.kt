/*
 * Candidate modal; ModalPriority queues it only if shouldShow, lowest priority first.
 */
package com.taltelin.mobile.onboarding

data class ModalPriorityItem(
    val fraName: String,
    val priority: Int,
    var shouldShow: Boolean
)
