package com.taltelin.mobile.accounts.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Records that the customer accepted version [termsAndConditionsVersion] of the terms of the
 * given [termsAndConditionsType] (e.g. "abc_loyalty_ccpa").
 */
data class TermsOfServiceAcceptanceRequest(
    @Expose @SerializedName("termsAndConditionsType") val termsAndConditionsType: String,
    @Expose @SerializedName("termsAndConditionsVersion") val termsAndConditionsVersion: String
)

/**
 * The customer's date of birth, as the screen entered it.
 */
data class DateOfBirthRequest(
    @Expose @SerializedName("dateOfBirth") val dateOfBirth: String
)

/**
 * Marks the account's email address verified at [dateEmailVerified].
 */
data class EmailVerificationDateRequest(
    @Expose @SerializedName("dateEmailVerified") val dateEmailVerified: String
)

/**
 * A phone number the customer just verified by a one-time code; it becomes both the mobile and
 * the home phone of the account.
 */
data class VerifiedPhoneNumbersRequest(
    @Expose @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String,
    @Expose @SerializedName("homePhoneNumber") val homePhoneNumber: String,
    @Expose @SerializedName("dateMobilePhoneVerified") val dateMobilePhoneVerified: String
)
