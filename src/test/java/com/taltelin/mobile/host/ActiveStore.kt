/*
 * These test helpers put the app into a known store state. selectPickupStore builds a pickup
 * modality and makes it the active one through the UserModalityManager taken from the app's graph.
 * storePickupPreferences writes the matching preferences JSON into that manager's private parser
 * by reflection. STORE_NEAR_45202 maps request lines to a status and body for a store locator
 * search by postal code.
 */
package com.taltelin.mobile.host

import com.google.gson.JsonParser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.FacilityType
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** Makes a pickup at division 014, store 00943 the user's active modality, through the app's graph. */
fun selectPickupStore(): Modality {
    val address = Address(listOf("1 Main St"), "Town", "Store", "45202", "OH", false, "US")
    val location = Location(39.1, -84.5)
    // The id "m1" must match the ids in PREFERENCES, and the destination and the store details
    // share one location id.
    val modality = Modality(
        "m1", 0L, ModalityType.PICKUP, Destination("01400943", address, location), "", null, 1.0,
        StoreDetails("01400943", "bakersplus", "BKR", address, "014", "00943", "Main St", location, FacilityType.STORE),
        isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
    )
    val app = RuntimeEnvironment.getApplication() as HasApplicationComponent
    val manager = app.getAppComponent().taltelinContext().getComponent(UserModalityManager::class.java)
    // setActiveModality suspends, so it runs under runBlocking, with its syncWithService flag set
    // to false.
    runBlocking { manager.setActiveModality(modality, syncWithService = false) }
    return modality
}

/**
 * Keeps the modality preferences as the service answers a change of store to [selectPickupStore]'s
 * (the app keeps them for its location-aware requests).
 */
fun storePickupPreferences() {
    val app = RuntimeEnvironment.getApplication() as HasApplicationComponent
    // The parser is a private field of the manager, so it is read by reflection and given the JSON
    // object directly.
    val manager = app.getAppComponent().taltelinContext().getComponent(UserModalityManager::class.java)
    (UserModalityManager::class.java.getDeclaredField("modalityPrefsParser").apply { isAccessible = true }
        .get(manager) as ModalityPrefsParser).setModalityPrefsObject(JsonParser.parseString(PREFERENCES).asJsonObject)
}

/**
 * The modality id "m1" and the location id here match the modality that selectPickupStore sets.
 */
private const val PREFERENCES = """{"data":{"modalityPreferences":{"activeModality":"PICKUP","primaryModality":{"PICKUP":"m1"},
    "modalities":[{"id":"m1","modalityType":"PICKUP","destination":{"locationId":"01400943"}}]}}}"""

/**
 * The store locator's answers to a search by postal code 45202: one place, and near it store
 * 00353 of division 014.
 */
val STORE_NEAR_45202: Map<String, Pair<Int, String>> = mapOf(
    "GET /mobilestorelocator/api/bakersplus/location/findSimilar" to
        (200 to """{"addresses":[{"name":"Cincinnati, OH 45202","latitude":"39.10","longitude":"-84.51"}]}"""),
    "GET /mobilestorelocator/api/bakersplus/store/searchNearLocation/39.10,-84.51/" to
        (200 to """{"stores":[{"divisionNumber":"014","storeNumber":"00353","vanityName":"Main Street",
           "address":{"streetAddress":"1 Main St","city":"Cincinnati","state":"OH","postalCode":"45202"},
           "latitude":39.10,"longitude":-84.51,"facilityId":"1234"}]}""")
)
