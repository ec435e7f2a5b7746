package com.taltelin.mobile.communications.domain

/**
 * The kinds of text messages a customer can opt in to; [value] is the trigger type the
 * communications service takes and returns.
 */
enum class TriggerType(val value: String) {
    /** Order updates of pickup and delivery orders. */
    CLICKLIST("CLICKLIST"),

    /** Specials and promotions. */
    PROMOTIONAL("PROMOTIONAL")
}
