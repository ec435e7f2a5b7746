package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel.FillDetailItem
import kotlinx.android.parcel.Parcelize

/**
 * Data shown for a recent prescription fill, in the history list and on its fill details screen.
 * Parcelable, so the fill details screen gets it through its arguments.
 */
@Parcelize
data class RecentPrescriptionItem(
    val rxName: String,
    val rxNumber: String,
    val patientPay: String?,
    val lastFilledDate: String?,
    val status: String?,
    val isRetail: Boolean,
    val inProgress: Boolean,
    val shippingInfo: RecentShippingInfo?
) : Parcelable {

    /**
     * Where and when a mail-order fill was shipped, and how to track it.
     */
    @Parcelize
    data class RecentShippingInfo(
        val shipDate: String?,
        val trackingUrl: String?,
        val address: PHShipAddressWrapper?
    ) : Parcelable

    companion object {

        /**
         * Fill status of a fill the pharmacy is still working on.
         */
        private const val FILL_STATUS_IN_PROGRESS = "IN_PROGRESS"

        /**
         * Builds the item for a recent history entry. The dates come from the caller already
         * formatted for display; a retail fill carries no shipping info.
         */
        fun build(
            prescriptionHistory: PrescriptionHistory,
            shipDate: String?,
            lastFillDate: String?
        ): RecentPrescriptionItem {
            val isRetail = prescriptionHistory.isRetail ?: false
            return RecentPrescriptionItem(
                rxName = prescriptionHistory.dispensedProduct.productName,
                rxNumber = prescriptionHistory.rxNumber,
                patientPay = prescriptionHistory.formattedPatientPay,
                lastFilledDate = lastFillDate,
                status = prescriptionHistory.humanReadableFillStatus,
                isRetail = isRetail,
                inProgress = FILL_STATUS_IN_PROGRESS.equals(prescriptionHistory.fillStatus, ignoreCase = true),
                shippingInfo = if (isRetail) {
                    null
                } else {
                    RecentShippingInfo(
                        shipDate = shipDate,
                        trackingUrl = prescriptionHistory.shippingInfo.trackingUrl,
                        address = PHShipAddressWrapper.build(prescriptionHistory.shippingInfo.shippingAddress)
                    )
                }
            )
        }

        /**
         * Builds the item for one fill of a past prescription's refill history, so the same fill
         * details screen can show it. Refill history carries no status or tracking link.
         */
        fun buildFromRefillEvent(event: FillDetailItem.RefillEvent): RecentPrescriptionItem =
            RecentPrescriptionItem(
                rxName = event.prescriptionName.orEmpty(),
                rxNumber = event.rxNumber,
                patientPay = event.amountPaid,
                lastFilledDate = event.eventDate,
                status = null,
                isRetail = event.isRetail,
                inProgress = false,
                shippingInfo = event.refillDetailAddressItem?.let {
                    RecentShippingInfo(shipDate = null, trackingUrl = null, address = it)
                }
            )
    }
}
