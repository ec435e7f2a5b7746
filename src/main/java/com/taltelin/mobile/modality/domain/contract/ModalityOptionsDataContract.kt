package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The modalities offered for a place: one ship and one delivery modality, and the stores for
 * pickup and in-store, with the details of those stores.
 */
data class ModalityOptionsDataContract(
    @Expose @SerializedName("SHIP") val shipModality: ModalityContract?,
    @Expose @SerializedName("DELIVERY") val deliveryModality: ModalityContract?,
    @Expose @SerializedName("IN_STORE") val inStoreModalities: List<ModalityContract?> = emptyList(),
    @Expose @SerializedName("PICKUP") val pickupModalities: List<ModalityContract?> = emptyList(),
    @Expose @SerializedName("storeDetails") val storeDetailsContract: List<StoreDetailsContract>?
)
