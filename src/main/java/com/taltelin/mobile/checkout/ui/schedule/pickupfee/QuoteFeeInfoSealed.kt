package com.taltelin.mobile.checkout.ui.schedule.pickupfee

/**
 * The fee of the chosen pickup or delivery window, as the fee row shows it.
 */
sealed class QuoteFeeInfoSealed {
    /** No window chosen yet. */
    object EmptyState : QuoteFeeInfoSealed()

    object LoadingState : QuoteFeeInfoSealed()

    object ErrorState : QuoteFeeInfoSealed()

    /**
     * The window's fee before ([originalFee]) and after ([finalFee]) discounts; a fee discounted
     * to nothing shows a "free" tag.
     */
    data class QuoteFeeWrapper(
        val originalFee: Double,
        val finalFee: Double
    ) : QuoteFeeInfoSealed() {
        val shouldShowFreeTag: Boolean
            get() = finalFee == 0.0 && originalFee > 0.0
    }
}
