package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fee of one modality as the service words it, e.g. "$4.95", with the text shown with it.
 */
data class FeeContract(
    @Expose @SerializedName("fee") val fee: String?,
    @Expose @SerializedName("displayText") val displayText: String?
)
