package com.taltelin.mobile.modifyorder.datamodel.state

/**
 * Outcome of confirming the modified order's new total with the payment service.
 */
sealed class ConfirmModifyState {
    object Loading : ConfirmModifyState()

    /** The payment already authorized covers the new total. */
    object AlreadyAuthorized : ConfirmModifyState()

    /** The new total needs a further authorization; amounts are display strings. */
    data class NewAuthorization(
        val orderNumber: String,
        val incrementalAuthAmount: String,
        val originalTotal: String,
        val newTotal: String,
        val hasEbtPaymentMethod: Boolean,
        val ebtSubTotal: String,
        val nonEbtSubTotal: String
    ) : ConfirmModifyState() {
        /** The amount charged on top of what was already authorized. */
        val newCharges: String get() = incrementalAuthAmount

        /** The order total before the modification. */
        val priorTotal: String get() = originalTotal

        /** The order total after the modification. */
        val orderTotal: String get() = newTotal

        /** Whether part of the order is paid with EBT, so the EBT and non-EBT subtotals show. */
        val isEbt: Boolean get() = hasEbtPaymentMethod

        val ebtTotal: String get() = ebtSubTotal

        val nonEbtTotal: String get() = nonEbtSubTotal
    }

    data class Failure(
        val message: String?,
        val endpoint: String? = null,
        val responseCode: Int? = null
    ) : ConfirmModifyState()

    /** The items of [upcs] became unavailable. */
    data class Fallout(val upcs: List<String>) : ConfirmModifyState()
}
