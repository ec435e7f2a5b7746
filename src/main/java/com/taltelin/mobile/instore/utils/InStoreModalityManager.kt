/*
 * Picks and switches the user's active modality for an in-store experience, using
 * UserModalityManager for lookups and InStorePreferences to remember the previous choice. Lookups
 * by store id or by coordinates prefer an IN_STORE modality and otherwise turn the first PICKUP
 * one into an IN_STORE copy with a fresh id and creation time. updateModality stores the currently
 * active modality's id before activating the new one. restorePreferredStoreModality later reads
 * that id back, clears it and the temporary header, and reactivates the stored modality, so it
 * only has something to restore after an earlier updateModality call.
 */
package com.taltelin.mobile.instore.utils

import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.StoreId
import dagger.Reusable
import java.util.UUID
import javax.inject.Inject

@Reusable
class InStoreModalityManager @Inject constructor(
    private val userModalityManager: UserModalityManager,
    private val inStorePreferences: InStorePreferences,
    private val modalityPrefsParser: ModalityPrefsParser
) {

    /**
     * Any result other than ModalityResult.Modalities gives null. Within the list, the first
     * IN_STORE entry wins regardless of order, so [PICKUP a, IN_STORE b] returns b unchanged. Only
     * when no IN_STORE entry exists is the first PICKUP entry converted.
     */
    suspend fun findModalityFromStoreId(storeId: StoreId): Modality? =
        userModalityManager.getModalitiesByDivStoreAndType(
            storeId,
            listOf(ModalityType.IN_STORE, ModalityType.PICKUP)
        )
            .let { result ->
                if (result is ModalityResult.Modalities) {
                    result.modalities.firstOrNull {
                        it.modalityType == ModalityType.IN_STORE
                    } ?: result.modalities.firstOrNull {
                        it.modalityType == ModalityType.PICKUP
                    }?.let { convertPickupToInStoreModality(it) }
                } else {
                    null
                }
            }

    suspend fun updateModality(inStoreExperienceModality: Modality) {
        // Must run before setActiveModality, otherwise the saved id would belong to the new
        // in-store modality rather than the one to restore.
        saveUserModalityStoreInfo()

        userModalityManager.setActiveModality(inStoreExperienceModality, true)
        // keep the temporary in-store header in sync with the selected modality
        modalityPrefsParser.setTempInStoreLAFHeader(inStoreExperienceModality)
    }

    suspend fun restorePreferredStoreModality() {
        // The saved id is cleared before the lookup, so if getModalityById returns null the id is
        // lost and the active modality stays as it is. With no saved id, nothing happens at all.
        inStorePreferences.userPreferredModalityId?.let { modalityId ->
            inStorePreferences.clearSavedModality()
            // clear temp header since the store is being restored to the prev state
            modalityPrefsParser.clearTempInStoreLafHeader()
            userModalityManager.getModalityById(modalityId)
        }?.let { prevModality ->
            userModalityManager.setActiveModality(prevModality)
        }
    }

    /**
     * Requests IN_STORE and PICKUP with useCache = true, choosing between them the same way as
     * findModalityFromStoreId.
     */
    suspend fun getModalityFromCache(latLng: LatLng): Modality? {
        return when (
            val modalityResult =
                userModalityManager.getModalityOptionsByLatLong(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                    listOf(ModalityType.IN_STORE, ModalityType.PICKUP),
                    useCache = true
                )
        ) {
            is ModalityResult.Failure -> null
            is ModalityResult.Modalities -> {
                modalityResult.modalities.firstOrNull {
                    it.modalityType == ModalityType.IN_STORE
                } ?: modalityResult.modalities.firstOrNull {
                    it.modalityType == ModalityType.PICKUP
                }?.let { convertPickupToInStoreModality(it) }
            }
        }
    }

    /**
     * Requests only IN_STORE with useCache = false and takes the nearest by distance; an empty list
     * gives null.
     */
    suspend fun getModalityFromService(latLng: LatLng): Modality? {
        return when (
            val modalityResult =
                userModalityManager.getModalityOptionsByLatLong(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                    listOf(ModalityType.IN_STORE),
                    useCache = false
                )
        ) {
            is ModalityResult.Failure -> null
            is ModalityResult.Modalities -> {
                // Ties in distance go to the earliest entry in the list.
                modalityResult.modalities.minByOrNull { it.distance }
            }
        }
    }

    /**
     * Returns null for any non-PICKUP input, but both callers pass only entries already filtered
     * to PICKUP.
     */
    private fun convertPickupToInStoreModality(selectedModality: Modality): Modality? {
        return if (selectedModality.modalityType == ModalityType.PICKUP) {
            selectedModality.copy(
                id = UUID.randomUUID().toString(),
                createdDate = System.currentTimeMillis(),
                modalityType = ModalityType.IN_STORE
            )
        } else {
            null
        }
    }

    private fun saveUserModalityStoreInfo() {
        // With no active modality, any previously saved id is left as it was.
        userModalityManager.getActiveModality()?.let { userModality ->
            inStorePreferences.userPreferredModalityId = userModality.id
        }
    }
}
