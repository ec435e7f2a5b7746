/*
 * Flattens a PrescriptionHistory record into the strings and flag shown for one past prescription.
 * build reads the nested product, prescriber and shipping objects, while the fill date and patient
 * number come from the caller.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

/**
 * Data shown for a single past prescription.
 */
data class PastPrescriptionItem(
    val rxName: String,
    val rxNumber: String,
    val rxRecordNumber: String,
    val patientPay: String?,
    val lastFilledDate: String?,
    val prescriberName: String,
    val patientNumber: String,
    val isRetail: Boolean,
    val trackingUrl: String?
) {

    companion object {

        /**
         * Method to build class for list display in past prescription fragment.
         */
        fun build(
            prescriptionHistory: PrescriptionHistory,
            lastFillDate: String?,
            patientNumber: String
        ): PastPrescriptionItem {

            // A null isRetail becomes false, so a record without it is shown as not retail;
            // lastFillDate is the caller's value, passed through unchanged and possibly null.
            return PastPrescriptionItem(
                prescriptionHistory.dispensedProduct.productName,
                prescriptionHistory.rxNumber,
                prescriptionHistory.rxRecordNum,
                prescriptionHistory.formattedPatientPay,
                lastFillDate,
                prescriptionHistory.prescriberDetails.fullName,
                patientNumber,
                prescriptionHistory.isRetail ?: false,
                prescriptionHistory.shippingInfo.trackingUrl
            )
        }
    }
}
