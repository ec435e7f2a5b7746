package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.mypurchases.common.model.ReceiptsPurchaseType

/**
 * The summary of one receipt, as the receipt summaries call returns it.
 */
data class ReceiptsSummaryDTO(
    val transactionId: String,
    val transactionDate: String,
    val divisionNumber: String,
    val storeNumber: String,
    val terminalNumber: String,
    val purchaseType: ReceiptsPurchaseType,
    val total: Double
)

/**
 * One page of receipt summaries.
 *
 * @property isLastPage True when no later page exists
 */
data class ReceiptsSummaryPageDTO(
    val receipts: List<ReceiptsSummaryDTO> = listOf(),
    val isLastPage: Boolean = true
)
