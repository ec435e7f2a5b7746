package com.taltelin.mobile.customerfeedback.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * CustomerServiceRequest represents a customer care email sent to the customer communication service.
 */
@Parcelize
data class CustomerServiceRequest(
    @SerializedName("firstName")
    val customerFirstName: String?,
    @SerializedName("lastName")
    val customerLastName: String?,
    @SerializedName("customerEmailAddress")
    val customerEmailAddress: String?,
    @SerializedName("reasonCode")
    val customerSubject: String?,
    @SerializedName("comment")
    val customerComment: String?,
    @SerializedName("deviceInfo")
    val customerDeviceInformation: CustomerFeedbackDeviceInformation?,
    @SerializedName("phone")
    val customerPhoneNumber: String?,
    @SerializedName("loyaltyCardIdentifier")
    val customerCardNumber: String?,
    @SerializedName("store")
    val customerTaltelinStore: CustomerFeedbackStore?,
    private val channel: String? = "mobile"
) : Parcelable
