package com.taltelin.mobile.esbg.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of the bag as the point of sale reads it.
 */
data class SbgSessionItem(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("unitPrice") val unitPrice: Double,
    @Expose @SerializedName("weighed") val weighed: Boolean
)

/**
 * One change of the bag from the visit's audit trail.
 */
data class SbgAuditEntry(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("action") val action: String,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("timestamp") val timestamp: Long
)

/**
 * The bag of a visit at a store.
 */
data class SbgSessionRequest(
    @Expose @SerializedName("sessionId") val sessionId: String,
    @Expose @SerializedName("divisionNumber") val divisionNumber: String,
    @Expose @SerializedName("storeNumber") val storeNumber: String,
    @Expose @SerializedName("items") val items: List<SbgSessionItem>,
    @Expose @SerializedName("auditTrail") val auditTrail: List<SbgAuditEntry>
)

/**
 * Paying for a bag: the bag, the wallet card, and the fraud check's transaction id.
 */
data class SbgPayNowRequest(
    @Expose @SerializedName("session") val session: SbgSessionRequest,
    @Expose @SerializedName("cardId") val cardId: String,
    @Expose @SerializedName("fraudTransactionId") val fraudTransactionId: String
)

/**
 * The receipt of a paid bag.
 */
data class SbgPayNowResponse(
    @Expose @SerializedName("payNowId") val payNowId: String,
    @Expose @SerializedName("transactionNumber") val transactionNumber: String,
    @Expose @SerializedName("terminal") val terminal: String,
    @Expose @SerializedName("totalOrderAmount") val totalOrderAmount: String?,
    @Expose @SerializedName("confirmationStyle") val confirmationStyle: String?
)

/**
 * A weighed line: the price of the weighed amount.
 */
data class SbgWeighedItem(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("price") val price: Double
)

data class SbgScaleWeighResponse(
    @Expose @SerializedName("items") val items: List<SbgWeighedItem>
)

/**
 * The body of a refused call: [code] says why, [title] and [message] are for the user.
 */
data class SbgPosErrorResponse(
    @Expose @SerializedName("code") val code: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("message") val message: String?
)
