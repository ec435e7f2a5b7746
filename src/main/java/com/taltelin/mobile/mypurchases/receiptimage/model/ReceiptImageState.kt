package com.taltelin.mobile.mypurchases.receiptimage.model

/**
 * Whether a receipt, as an image or an invoice link, can be shown for the current order.
 *
 * @property showLink True when the receipt link is shown
 */
sealed class ReceiptImageState(val showLink: Boolean) {

    object Unavailable : ReceiptImageState(false)

    object Loading : ReceiptImageState(false)

    data class Available(val receiptImage: ReceiptImage) : ReceiptImageState(true)

    data class InvoiceAvailable(val receiptImageID: ReceiptImageID) : ReceiptImageState(true)
}
