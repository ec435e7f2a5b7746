package com.taltelin.mobile.mypurchases.receiptimage.model

/**
 * Identifies the receipt of an order, for the invoice web page of orders without a receipt image.
 */
data class ReceiptImageID(
    val divisionNumber: String,
    val storeNumber: String,
    val creationDate: String,
    val terminalNumber: String,
    val transactionId: String
) {

    /**
     * The invoice page of this receipt on the banner's site at [baseUrl].
     */
    fun buildUrl(baseUrl: String): String =
        "${baseUrl.trimEnd('/')}/mypurchases/invoice/" +
            listOf(divisionNumber, storeNumber, creationDate, terminalNumber, transactionId)
                .joinToString("~")
}
