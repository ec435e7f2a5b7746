package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The modality preferences of the user: their modalities, the primary one of each type, the
 * active type and the details of the stores the modalities point at.
 *
 * @property activeModality the name of the active modality type, e.g. "PICKUP".
 */
data class ModalityPreferencesContract(
    @Expose @SerializedName("activeModality") val activeModality: String?,
    @Expose @SerializedName("modalities") val modalities: List<ModalityContract>,
    @Expose @SerializedName("primaryModality") val primaryModalities: PrimaryModalityContract,
    @Expose @SerializedName("storeDetails") val storeDetails: List<StoreDetailsContract>?
)
