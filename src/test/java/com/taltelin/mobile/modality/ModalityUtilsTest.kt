/*
 * Checks the two ModalityUtils builders that make a modality locally instead of reading it from
 * the service. buildTempModalityForModify takes a store, a type, a home address and an optional
 * location. It points the destination at the store for pickup or at the address for delivery.
 * buildModalityFromDivStore makes a modality from a location id alone, with no address or store
 * details.
 */
package com.taltelin.mobile.modality

import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.utils.ModalityUtils
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.TaltelinStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import com.taltelin.mobile.store.model.Address as StoreAddress

class ModalityUtilsTest {

    /**
     * Division 014 and store 00512 join into location id 01400512. The blank county and the
     * fuel-center type are both checked in the pickup case.
     */
    private val store = TaltelinStore(
        divisionNumber = "014",
        storeNumber = "00512",
        vanityName = "Main St",
        bannerKey = "tal",
        address = StoreAddress("1 Main St", "Suite 2", "Cincinnati", "OH", "45202").apply {
            countryCode = "US"
            county = ""
        },
        latitude = 39.1,
        longitude = -84.5,
        facilityId = "9001",
        nonMobileStoreType = "FUEL_CENTER"
    )

    private val home = Address(listOf("9 Elm St"), "Cincinnati", "Ann", "45208", "OH", true, "US", "Hamilton")

    @Test
    fun pickingUpAtAStoreMakesAStoreModalityAndDeliveryGoesToTheAddress() {
        // The home address is passed, but a pickup builds its destination from the store instead.
        val pickup = ModalityUtils.buildTempModalityForModify(store, ModalityType.PICKUP, home, null)

        assertEquals(ModalityType.PICKUP, pickup.modalityType)
        assertEquals("01400512", pickup.destination.locationId)
        assertEquals(listOf("1 Main St", "Suite 2"), pickup.destination.address!!.addressLines)
        // The store's address becomes a non-residential destination address, and its blank county
        // becomes null.
        assertFalse(pickup.destination.address!!.residential!!)
        assertNull(pickup.destination.address!!.county)
        // For pickup the fallback is the location id; for delivery below it is the facility id,
        // 9001.
        assertEquals("01400512", pickup.fallbackFulfillment)
        // The facility type comes from nonMobileStoreType, not from a default store type.
        assertEquals(FacilityType.FUEL_CENTER, pickup.storeDetails!!.storeType)
        assertEquals(Location(39.1, -84.5), pickup.storeDetails!!.location)
        assertFalse(pickup.isActiveModality || pickup.isPrimaryModality)

        val where = Location(39.15, -84.42)
        // Delivery uses the home address and the given location, with no location id or store
        // details.
        val delivery = ModalityUtils.buildTempModalityForModify(store, ModalityType.DELIVERY, home, where)

        assertNull(delivery.destination.locationId)
        assertEquals(home, delivery.destination.address)
        assertEquals(where, delivery.destination.location)
        // the store's facility is only the fallback
        assertEquals("9001", delivery.fallbackFulfillment)
        assertNull(delivery.storeDetails)
    }

    @Test
    fun aStoreKnownOnlyByItsNumberHasNoAddressAndEachModalityIsNew() {
        val modality = ModalityUtils.buildModalityFromDivStore("01400512", ModalityType.IN_STORE)

        assertEquals("01400512", modality.destination.locationId)
        assertNull(modality.destination.address)
        assertNull(modality.storeDetails)
        // Two calls with identical arguments must still produce different ids.
        assertFalse(modality.id == ModalityUtils.buildModalityFromDivStore("01400512", ModalityType.IN_STORE).id)
    }
}
