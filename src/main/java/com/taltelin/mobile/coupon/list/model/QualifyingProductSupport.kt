package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.modality.ModalityType

/**
 * Whether a coupon list shows the products each coupon applies to ("qualifying products"), and
 * how.
 */
sealed class QualifyingProductSupport {

    /**
     * The modality whose prices and availability the products show; null when not supported.
     */
    abstract val activeModalityType: ModalityType?

    /**
     * The same as [activeModalityType], for callers that ask for it as a function.
     */
    @JvmName("activeModalityTypeOf")
    fun getActiveModalityType(): ModalityType? = activeModalityType

    /** Products aren't shown. */
    object NotSupported : QualifyingProductSupport() {
        override val activeModalityType: ModalityType? get() = null
    }

    /**
     * Products are shown.
     *
     * @property modalityType the modality the products are shown for.
     * @property requestQuantity how many products to ask for; null for all.
     * @property limit how many of them to show; null for all.
     * @property type how the products are shown.
     */
    data class Supported(
        val modalityType: ModalityType,
        val requestQuantity: Int?,
        val limit: Int?,
        val type: QualifyingProductType
    ) : QualifyingProductSupport() {
        override val activeModalityType: ModalityType get() = modalityType
    }
}
