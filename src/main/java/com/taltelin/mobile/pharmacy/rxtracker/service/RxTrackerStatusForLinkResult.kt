package com.taltelin.mobile.pharmacy.rxtracker.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListGroup

/**
 * Result of a call to get an rx status from an rx tracker link
 */
data class RxTrackerStatusForLinkResult(
    @Expose @SerializedName("valid") val linkValid: Boolean,
    @Expose @SerializedName("expired") val linkExpired: Boolean,
    @Expose @SerializedName("locked") val linkLocked: Boolean,
    @Expose @SerializedName("dobRequired") val dobRequired: Boolean,
    @Expose @SerializedName("pickedUp") val pickedUp: Boolean,
    @Expose @SerializedName("returned") val returnedToStock: Boolean,
    @Expose @SerializedName("patientFirstName") val patientFirstName: String,
    /**
     * a readable message explaining the status
     */
    @Expose @SerializedName("message") val message: String,

    /**
     * refill groups returned if api returned groups
     */
    @Expose @SerializedName("refillGroups") val refillGroups: List<RefillsFromListGroup> = ArrayList(),

    @Expose @SerializedName("sessionExpired") val sessionExpired: Boolean? = null
)
