package com.taltelin.mobile.modality.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Makes a modality the active one of the user.
 *
 * @property modalityType the modality type name, e.g. "PICKUP" (see ModalityType.getALayerSerializedName).
 */
data class ModalityPutRequest(
    @Expose @SerializedName("modalityId") val modalityId: String,
    @Expose @SerializedName("modalityType") val modalityType: String
)
