package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage

/**
 * The receipt image call's response.
 *
 * @property image The receipt image, Base64 encoded
 */
data class ReceiptImageDTO(
    val image: String?
) {

    /**
     * The receipt image, or null when the payload holds none.
     */
    val ifValid: ReceiptImage?
        get() = image?.takeIf { it.isNotBlank() }?.let { ReceiptImage(it) }
}
