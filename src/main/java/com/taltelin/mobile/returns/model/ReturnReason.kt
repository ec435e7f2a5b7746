/*
 * Lists the return reasons, each pairing a label shown to the user with the code that
 * toRequestItem puts into return requests.
 */
package com.taltelin.mobile.returns.model

enum class ReturnReason(val displayString: String, val reasonCode: String) {
    NO_REASON("", ""),
    DEFECTIVE_ITEM("Defective", "DEFECTIVE"),
    DAMAGED_ITEM("Damaged", "DAMAGED"),
    NEVER_RECEIVED_ITEM("Never Received", "NOT_RECEIVED"),
    INACCURATE_DESCRIPTION("Inaccurate Description", "BAD_DESCRIPTION"),
    NOT_WHAT_I_ORDERED("Not What I Ordered", "WRONG_ITEM"),
    DIDNT_LIKE("Didn't Like It", "DISLIKE"),
    OTHER("Other", "OTHER");

    companion object {
        /**
         * Matches on the label rather than reasonCode, exactly and case-sensitively; unmatched
         * input becomes NO_REASON.
         */
        fun fromString(value: String) = values().firstOrNull { it.displayString == value } ?: NO_REASON
    }
}
