package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A modality options answer of the modality service.
 */
data class OptionsDataContract(
    @Expose @SerializedName("data") val modalityOptionsContract: ModalityOptionsContract
)
