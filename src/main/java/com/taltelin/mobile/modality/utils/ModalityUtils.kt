/*
 * Builds locally generated Modality objects from a store, a division-store string, or a delivery
 * address. Each one gets a random UUID id, the current time as createdDate and a distance of 0.0,
 * and is marked not trusted, not primary and not active. buildTempModalityForModify routes
 * DELIVERY to the address-based builder and every other type to the store-based one.
 */
package com.taltelin.mobile.modality.utils

import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.TaltelinStore
import java.util.UUID

object ModalityUtils {

    /**
     * Only DELIVERY uses the supplied address and location; SHIP and the rest take their
     * destination from the store.
     */
    fun buildTempModalityForModify(
        store: TaltelinStore,
        type: ModalityType,
        deliveryAddress: Address,
        location: Location?
    ): Modality = when (type) {
        ModalityType.DELIVERY -> {
            // The store's facilityId fills only the fallback fields, so the destination has an
            // address but no store id.
            buildModalityForDelivery(deliveryAddress, store.facilityId, type, location)
        }
        else -> buildModalityFromStore(store, type)
    }

    fun buildModalityFromStore(taltelinStore: TaltelinStore, modalityType: ModalityType): Modality {
        // divisionAndStoreNumber serves as the destination id, the store-details id and both
        // fallback values.
        val storeId = taltelinStore.divisionAndStoreNumber
        val storeAddress = taltelinStore.address
        val countryCode = storeAddress?.countryCode ?: ""
        // An empty county is treated as missing
        val county = storeAddress?.county?.takeIf { it.isNotEmpty() }
        val address = Address(
            listOf(storeAddress.streetAddress, storeAddress.addressLine2),
            storeAddress.city,
            taltelinStore.vanityName,
            storeAddress.postalCode,
            storeAddress.state,
            false,
            countryCode,
            county
        )
        // bannerKey fills both the banner and brand positions.
        val storeDetails = StoreDetails(
            storeId,
            taltelinStore.bannerKey,
            taltelinStore.bannerKey,
            address,
            taltelinStore.divisionNumber,
            taltelinStore.storeNumber,
            taltelinStore.vanityName,
            Location(taltelinStore.latitude, taltelinStore.longitude),
            FacilityType.valueOfOrUnknown(taltelinStore.nonMobileStoreType)
        )
        // The destination holds the store id and address but no location.
        val destination = Destination(storeId, address, null)
        return buildModality(
            modalityType,
            destination,
            storeId,
            storeDetails
        )
    }

    /**
     * Produces a minimal modality that has only the id string as its destination and fallbacks,
     * with no address or store details.
     */
    fun buildModalityFromDivStore(divStore: String, modalityType: ModalityType): Modality {
        val destination = Destination(divStore, null, null)
        return buildModality(modalityType, destination, divStore, null)
    }

    private fun buildModalityForDelivery(
        address: Address,
        storeID: String,
        modalityType: ModalityType,
        location: Location? = null
    ): Modality {

        // Any other type throws IllegalStateException via error(); within this file the builder is
        // reached only with DELIVERY.
        if (modalityType != ModalityType.DELIVERY && modalityType != ModalityType.SHIP) {
            error("Use Only For Ship Or Delivery")
        }

        // The destination id and storeDetails stay null because the target is an address, not a
        // store.
        return Modality(
            id = UUID.randomUUID().toString(),
            createdDate = System.currentTimeMillis(),
            modalityType = modalityType,
            destination = Destination(null, address, location),
            fallbackFulfillment = storeID,
            fallbackDestination = storeID,
            distance = 0.0,
            storeDetails = null,
            isPrimaryModality = false,
            isActiveModality = false,
            isTrustedSource = false
        )
    }

    /**
     * No caller in this file passes isActive or isPrimary, so both stay false.
     */
    private fun buildModality(
        modalityType: ModalityType,
        destination: Destination,
        divStoreNumber: String,
        storeDetails: StoreDetails?,
        isActive: Boolean = false,
        isPrimary: Boolean = false
    ): Modality =
        Modality(
            id = UUID.randomUUID().toString(),
            createdDate = System.currentTimeMillis(),
            modalityType = modalityType,
            destination = destination,
            fallbackFulfillment = divStoreNumber,
            fallbackDestination = divStoreNumber,
            distance = 0.0,
            isActiveModality = isActive,
            isPrimaryModality = isPrimary,
            isTrustedSource = false,
            storeDetails = storeDetails
        )
}
