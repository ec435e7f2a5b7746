package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This data class represents the JSON object that is returned from the
 * Prescription History API when retrieving the list of prescriptions for a given patient.
 */
data class PrescriptionHistoryResponse(
	@Expose
	@SerializedName("recentOrders")
	val recentOrders: List<PrescriptionHistory>?,
	@Expose
	@SerializedName("pastOrders")
	val pastOrders: List<PrescriptionHistory>?,
)
