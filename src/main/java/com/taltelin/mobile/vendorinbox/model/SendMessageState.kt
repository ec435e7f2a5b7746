package com.taltelin.mobile.vendorinbox.model

/**
 * Where a message the customer wrote stands: being sent, sent, or failed (it can be sent again).
 */
enum class SendMessageState {
    SENDING,
    SUCCESS,
    FAILED
}
