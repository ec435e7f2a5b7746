package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This data class represents a single prescription entry in the JSON object that is returned from the
 * Prescription History API.
 */
data class PrescriptionHistory(
	@Expose
	@SerializedName("rxNumber")
	val rxNumber: String,
	@Expose
	@SerializedName("rxRecordNum")
	val rxRecordNum: String,
	@Expose
	@SerializedName("dispensedProduct")
	val dispensedProduct: DispensedProduct,
	@Expose
	@SerializedName("fillStatus")
	val fillStatus: String,
	@Expose
	@SerializedName("humanReadableFillStatus")
	val humanReadableFillStatus: String,
	@Expose
	@SerializedName("patientPay")
	val patientPay: Double,
	@Expose
	@SerializedName("formattedPatientPay")
	val formattedPatientPay: String?,
	@Expose
	@SerializedName("totalBilledAmt")
	val totalBilledAmt: Double,
	@Expose
	@SerializedName("lastFilledDateAsDate")
	val lastFilledDateString: String?,
	@Expose
	@SerializedName("lastFilledDate")
	val lastFillDate: List<Int>? = null,
	@Expose
	@SerializedName("fillDispenseQuantity")
	val fillDispenseQuantity: String,
	@Expose
	@SerializedName("prescriberDetails")
	val prescriberDetails: PrescriberDetails,
	@Expose
	@SerializedName("lastFillDaysSupply")
	val lastFillDaysSupply: String,
	@Expose
	@SerializedName("sourceOfFill")
	val sourceOfFill: String,
	@Expose
	@SerializedName("insurers")
	val insurers: List<HistoryInsurer>,
	@Expose
	@SerializedName("facilityID")
	val facilityID: String,
	@Expose
	@SerializedName("isRecent")
	val isRecent: Boolean? = null,
	@Expose
	@SerializedName("isRetail")
	val isRetail: Boolean? = null,
	@Expose
	@SerializedName("shippingInfo")
	val shippingInfo: ShippingInfo,
	@Expose
	@SerializedName("shipDateAsDate")
	val shipDateAsDate: String? = null,
)
