package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "data" part of a modality options answer.
 */
data class ModalityOptionsContract(
    @Expose @SerializedName("modalityOptions") val modalityDataContract: ModalityOptionsDataContract
)
