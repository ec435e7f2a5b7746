package com.taltelin.mobile.checkout.ui.progressbar

import com.taltelin.mobile.modality.ModalityType

/**
 * One step of the checkout progress bar: which part of checkout it stands for, for which
 * modality (the icons differ), and whether it is done, current or still to come.
 */
data class CheckoutProgressStep(
    val modalityType: ModalityType,
    val type: TYPE,
    val stepStatus: STATUS
) {
    /**
     * The parts of checkout the bar shows: order details (scheduling), substitutions, payment.
     */
    enum class TYPE {
        DETAILS,
        SUBS,
        PAYMENT
    }

    enum class STATUS {
        COMPLETED,
        IN_PROGRESS,
        FUTURE
    }
}

/**
 * The step types, importable by name.
 */
typealias TYPE = CheckoutProgressStep.TYPE

/**
 * The step statuses, importable by name.
 */
typealias STATUS = CheckoutProgressStep.STATUS
