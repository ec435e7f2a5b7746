package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "data" part of a modality preferences answer.
 */
data class ModalityPreferencesDataContract(
    @Expose @SerializedName("modalityPreferences") val modalityPreferences: ModalityPreferencesContract
)
