package com.taltelin.mobile.esbg.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The receipt of a paid Scan, Bag, Go session, kept on the device so the confirmation can be shown
 * again until the visit ends.
 *
 * @property sbgSessionId the session the bag was paid in (shown as a QR code).
 * @property sbgPayNowId the point of sale's id of the payment (shown as a barcode).
 * @property sbgConfirmationStyle the name of the [SBGConfirmationStyle] the store checks the
 * receipt with.
 */
data class SbgCurrentSessionConfirmInfoModel(
    @Expose @SerializedName("transactionNumber") val sbgReceiptTransactionNumber: String,
    @Expose @SerializedName("itemCount") val sbgReceiptItemCount: Int,
    @Expose @SerializedName("totalPrice") val sbgReceiptTotalPrice: String,
    @Expose @SerializedName("date") val sbgReceiptDate: String,
    @Expose @SerializedName("time") val sbgReceiptTime: String,
    @Expose @SerializedName("cardUsed") val sbgReceiptCardUsed: String,
    @Expose @SerializedName("terminal") val sbgReceiptTerminal: String,
    @Expose @SerializedName("sessionId") val sbgSessionId: String,
    @Expose @SerializedName("payNowId") val sbgPayNowId: String,
    @Expose @SerializedName("confirmationStyle") val sbgConfirmationStyle: String = SBGConfirmationStyle.QR_CODE.name
) {

    /**
     * The style to show the receipt in; a name this version does not know shows no code.
     */
    val confirmationStyle: SBGConfirmationStyle
        get() = SBGConfirmationStyle.values().firstOrNull { it.name == ((sbgConfirmationStyle as String?) ?: SBGConfirmationStyle.QR_CODE.name) } ?: SBGConfirmationStyle.NONE
}
