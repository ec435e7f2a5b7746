package com.taltelin.mobile.pharmacy.domain.patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the patient-profiles/active endpoint: whether the signed-in patient's profile is
 * active. A missing indicator counts as inactive.
 */
data class PatientProfileActiveResponse(
    @Expose
    @SerializedName("activeIndicator")
    val activeIndicator: Boolean? = null
) {
    /**
     * Same value as [activeIndicator].
     */
    val isActive: Boolean?
        get() = activeIndicator
}
