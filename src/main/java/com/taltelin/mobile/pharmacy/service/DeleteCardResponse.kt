package com.taltelin.mobile.pharmacy.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response to deleting a card.
 *
 * @param status - String
 * @param data - DeleteCardData
 * @param error - String
 * @param statusCode - Int
 */
data class DeleteCardResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("data") val data: DeleteCardData,
    @Expose @SerializedName("error") val error: String? = null,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
