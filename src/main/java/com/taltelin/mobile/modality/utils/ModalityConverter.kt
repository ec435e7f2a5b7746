/*
 * Converts modality-preference JSON and the option and fee contracts into lists of Modality and
 * ModalityFee. fromContract parses a JsonObject with Gson into a DataContract, marks each modality
 * primary when its id matches the primary id for its type, and marks it active only when it is
 * also primary and its type name equals activeModality. The same call hands the raw JSON to
 * modalityPrefsParser, and getModalityPreferences later reads a string back from that parser and
 * re-parses it with storeDetails cleared. fromOptionsContract flattens the option lists into
 * Modality objects that are never primary or active. Both paths share the private store-detail and
 * address mappers.
 */
package com.taltelin.mobile.modality.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.addressdomain.AddressContractHolder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityFee
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.domain.contract.DataContract
import com.taltelin.mobile.modality.domain.contract.FeesContract
import com.taltelin.mobile.modality.domain.contract.ModalityPreferencesContract
import com.taltelin.mobile.modality.domain.contract.OptionsDataContract
import com.taltelin.mobile.modality.domain.contract.PrimaryModalityContract
import com.taltelin.mobile.modality.domain.contract.StoreDetailsContract
import com.taltelin.mobile.store.model.FacilityType
import dagger.Reusable
import javax.inject.Inject

/**
 * Class designed for the sole purpose of converting the incoming JsonObject format
 * data in to proper data classes.
 */
@Reusable
class ModalityConverter @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser
) {

    private val gson = Gson()

    /**
     * Any Gson parse failure propagates to the caller; nothing here catches it.
     */
    fun fromContract(modalityPrefsJsonObject: JsonObject): List<Modality> {
        // The JsonObject is serialized to a string and parsed again, so the whole payload goes
        // through Gson's reflection mapping into DataContract.
        val dataContract: DataContract = gson.fromJson(
            modalityPrefsJsonObject.toString(),
            object : TypeToken<DataContract>() {}.type
        )

        val modalities = dataContract.data.modalityPreferences.modalities
        val primaryModalities = dataContract.data.modalityPreferences.primaryModalities
        val storeDetailsContract = dataContract.data.modalityPreferences.storeDetails
        val activeModality = dataContract.data.modalityPreferences.activeModality

        // The lookup map keys the four modality types to the primary modality ids taken from
        // primaryModalities.
        val primaryModalityMap = buildPrimaryMap(primaryModalities)
        // Only the raw JSON is stored here; getModalityPreferences depends on this same parser to
        // read preferences back.
        modalityPrefsParser.setModalityPrefsObject(modalityPrefsJsonObject)

        return modalities.map {
            // This uses Kotlin's nullable String.equals with ignoreCase false, so the match is
            // case-sensitive, and a type with no primary entry matches only a null id.
            val isPrimary = primaryModalityMap[it.modalityType].equals(it.id, false)
            Modality(
                id = it.id,
                createdDate = it.createdDate,
                modalityType = it.modalityType,
                destination = it.destination,
                fallbackFulfillment = it.fallbackFulfillment,
                fallbackDestination = it.fallbackDestination,
                distance = it.distance,
                storeDetails = buildStoreDetails(
                    storeDetailsContract,
                    it.destination.locationId
                ),
                isPrimaryModality = isPrimary,
                isActiveModality = it.modalityType.name == activeModality && isPrimary,
                isTrustedSource = it.isTrustedSource,
                source = it.source ?: "",
                isCrossBanner = it.isCrossBanner
            )
        }
    }
    /**
     * Returns a copy with storeDetails set to null, leaving the passed contract unchanged.
     */
    fun removeStoreDetailsFromPreferencesContract(
        modalityPreferences: ModalityPreferencesContract
    ): ModalityPreferencesContract {
        return modalityPreferences.copy(storeDetails = null)
    }
    fun getModalityPreferences(): ModalityPreferencesContract? {
        val modalityPrefsJson = modalityPrefsParser.getModalityPrefsJsonString()
        // A null or empty string from the parser short-circuits to null before Gson is called.
        if (modalityPrefsJson.isNullOrEmpty()) return null

        // Here the string is parsed directly as the preferences object, not wrapped in the
        // DataContract envelope that fromContract uses.
        val modPrefs = gson.fromJson(modalityPrefsJson, ModalityPreferencesContract::class.java)
        return removeStoreDetailsFromPreferencesContract(modPrefs)
    }

    fun fromOptionsContract(dataContract: OptionsDataContract): List<Modality> {
        val modalityDataContract = dataContract.modalityOptionsContract.modalityDataContract
        // The single ship and delivery options are wrapped in lists so all four sources flatten
        // into one list, ordered ship, delivery, in-store, then pickup.
        val modalities = listOf(
            listOf(modalityDataContract.shipModality),
            listOf(modalityDataContract.deliveryModality),
            modalityDataContract.inStoreModalities,
            modalityDataContract.pickupModalities
        ).flatten()
        val storeDetailsContract = modalityDataContract.storeDetailsContract

        // For example, ship present, delivery null, two in-store and one pickup give five entries,
        // four after filterNotNull, and cross-banner entries are then dropped.
        return modalities
            .filterNotNull()
            .filter { !it.isCrossBanner }
            .mapNotNull {
                Modality(
                    id = it.id,
                    createdDate = it.createdDate,
                    modalityType = it.modalityType,
                    destination = it.destination,
                    fallbackFulfillment = it.fallbackFulfillment,
                    fallbackDestination = it.fallbackDestination,
                    distance = it.distance,
                    storeDetails = buildStoreDetails(storeDetailsContract, it.destination.locationId),
                    isPrimaryModality = false,
                    isActiveModality = false,
                    isTrustedSource = it.isTrustedSource,
                    source = it.source ?: "",
                    isCrossBanner = it.isCrossBanner
                )
            }
    }

    fun fromFeesContract(feesContract: FeesContract): List<ModalityFee> {
        // Always returns exactly two entries, pickup then delivery; a missing fee or text becomes
        // an empty string.
        return listOf(
            ModalityFee(
                modality = ModalityType.PICKUP,
                fee = feesContract.pickup?.fee ?: PICKUP_FEE_FALLBACK,
                displayText = feesContract.pickup?.displayText ?: ""
            ),
            ModalityFee(
                modality = ModalityType.DELIVERY,
                fee = feesContract.delivery?.fee ?: DELIVERY_FEE_FALLBACK,
                displayText = feesContract.delivery?.displayText ?: ""
            )
        )
    }

    private fun buildPrimaryMap(primaryModalities: PrimaryModalityContract) =
        mapOf(
            ModalityType.PICKUP to primaryModalities.pickup,
            ModalityType.IN_STORE to primaryModalities.inStore,
            ModalityType.DELIVERY to primaryModalities.delivery,
            ModalityType.SHIP to primaryModalities.ship
        )

    /**
     * Searches the list by locationId so each modality gets the store whose id matches its
     * destination.
     */
    private fun buildStoreDetails(
        storeDetails: List<StoreDetailsContract>?,
        locationId: String?
    ): StoreDetails? {
        // A destination without a locationId gets no store details, and the list is not searched.
        if (locationId == null) {
            return null
        }
        // The first contract with an equal locationId wins; a null list or no match yields null.
        return fromStoreDetailContract(storeDetails?.firstOrNull { it.locationId == locationId })
    }

    private fun fromStoreDetailContract(storeDetailContract: StoreDetailsContract?) =
        storeDetailContract?.let {
            StoreDetails(
                locationId = it.locationId,
                banner = it.banner,
                brand = it.brand,
                address = fromAddressContract(it.address),
                divisionNumber = it.divisionNumber,
                storeNumber = it.storeNumber,
                vanityName = it.vanityName,
                location = it.location,
                storeType = FacilityType.valueOfOrUnknown(it.storeType)
            )
        }

    /**
     * Null address lines are dropped, and the remaining fields are passed by position in Address's
     * constructor order.
     */
    private fun fromAddressContract(addressContract: AddressContractHolder) =
        Address(
            addressContract.address.addressLines.filterNotNull(),
            addressContract.address.cityTown,
            addressContract.address.name,
            addressContract.address.postalCode,
            addressContract.address.stateProvince,
            addressContract.address.residential,
            addressContract.address.countryCode,
            addressContract.address.county
        )

    companion object {
        const val PICKUP_FEE_FALLBACK = ""
        const val DELIVERY_FEE_FALLBACK = ""
        const val SHIP_FEE_FALLBACK = "FREE $35 min"
    }
}
