package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A modality preferences answer of the modality service.
 */
data class DataContract(
    @Expose @SerializedName("data") val data: ModalityPreferencesDataContract
)
