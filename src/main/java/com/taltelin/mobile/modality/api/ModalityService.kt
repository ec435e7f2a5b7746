package com.taltelin.mobile.modality.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityPreferenceRequest
import com.taltelin.mobile.modality.domain.ModalityPutRequest
import com.taltelin.mobile.modality.domain.contract.ModalityFeesResult
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.utils.ModalityConverter
import java.io.IOException
import javax.inject.Inject

/**
 * Calls the modality service and turns its answers into [Modality]s and fees. Every call blocks,
 * so callers run it off the main thread.
 */
class ModalityService @Inject constructor(
    private val modalityApi: ModalityApi,
    private val modalityConverter: ModalityConverter
) {

    /**
     * The modality preferences of the signed-in user.
     */
    fun getModalityPreferences(): ModalityResult = preferences {
        modalityApi.getModalityPreferences().execute()
    }

    /**
     * The modality preferences of the user for a place (used before the user has any).
     */
    fun getModalityPreferences(request: ModalityPreferenceRequest): ModalityResult = preferences {
        modalityApi.getModalityPreferencesWithLocation(request).execute()
    }

    /**
     * Makes the modality the active one; the answer holds the updated preferences.
     */
    fun setActiveModality(modality: Modality): ModalityResult = preferences {
        modalityApi.updateModalityPreferences(
            ModalityPutRequest(modality.id, modality.modalityType.aLayerSerializedName)
        ).execute()
    }

    /**
     * The modalities offered near a postal code or a point, of the given types.
     */
    fun getModalityOptions(
        modalityTypes: List<ModalityType>,
        postalCode: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        locationId: String? = null
    ): ModalityResult = try {
        val body = JsonObject().apply {
            postalCode?.let { addProperty(KEY_POSTAL_CODE, it) }
            locationId?.let { addProperty(KEY_LOCATION_ID, it) }
            if (latitude != null && longitude != null) {
                add(KEY_LOCATION, JsonObject().apply {
                    addProperty(KEY_LAT, latitude)
                    addProperty(KEY_LNG, longitude)
                })
            }
            add(KEY_MODALITY_TYPES, JsonArray().apply { modalityTypes.forEach { add(it.aLayerSerializedName) } })
        }
        val response = modalityApi.getModalityOptions(body).execute()
        val options = response.body()
        if (response.isSuccessful && options != null) {
            ModalityResult.Modalities(
                modalityConverter.fromOptionsContract(options).filter { it.modalityType in modalityTypes }
            )
        } else {
            ModalityResult.Failure(response.message(), response.code())
        }
    } catch (e: IOException) {
        ModalityResult.Failure(e.message)
    }

    /**
     * The pickup and delivery fees for a five-digit ZIP code.
     */
    fun getModalityFeesByZip(zipCode: String): ModalityFeesResult = try {
        val body = JsonObject().apply { addProperty(KEY_POSTAL_CODE, zipCode) }
        val response = modalityApi.getModalityFees(body).execute()
        val fees = response.body()?.data
        if (response.isSuccessful && fees != null) {
            ModalityFeesResult.Fees(modalityConverter.fromFeesContract(fees))
        } else {
            ModalityFeesResult.Failure(response.message(), response.code())
        }
    } catch (e: IOException) {
        ModalityFeesResult.Failure(e.message)
    }

    private fun preferences(call: () -> com.taltelin.mobile.http.Response<JsonObject, *>): ModalityResult = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            ModalityResult.Modalities(modalityConverter.fromContract(body))
        } else {
            ModalityResult.Failure(response.message(), response.code())
        }
    } catch (e: IOException) {
        ModalityResult.Failure(e.message)
    } catch (e: RuntimeException) {
        // A preferences answer that does not match the contract (Gson throws JsonParseException).
        ModalityResult.Failure(e.message)
    }

    private companion object {
        const val KEY_POSTAL_CODE = "postalCode"
        const val KEY_LOCATION_ID = "locationId"
        const val KEY_LOCATION = "location"
        const val KEY_LAT = "lat"
        const val KEY_LNG = "lng"
        const val KEY_MODALITY_TYPES = "modalityTypes"
    }
}
