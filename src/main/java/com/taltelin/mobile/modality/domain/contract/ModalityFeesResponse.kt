package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A modality fees answer of the modality service.
 */
data class ModalityFeesResponse(
    @Expose @SerializedName("data") val data: FeesContract?
)
