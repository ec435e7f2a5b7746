/*
 * Feeds hand-built modality JSON through ModalityConverter and checks the domain modalities it
 * returns and what it stores through ModalityPrefsParser. fromContract marks each modality primary
 * or active from the preferences document, then stores the preferences and a header of the primary
 * modalities. The parser can swap in a temporary in-store header until the next fromContract call,
 * and clearing removes everything. fromOptionsContract turns option lists into modalities that are
 * never primary or active. The parser and converter share one SharedPreferencesManager, so what
 * the converter writes is what the parser reads back.
 */
package com.taltelin.mobile.modality

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.modality.domain.contract.OptionsDataContract
import com.taltelin.mobile.modality.utils.ModalityConverter
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.FacilityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModalityConverterTest {

    private val parser = ModalityPrefsParser(SharedPreferencesManager(RuntimeEnvironment.getApplication()))
    private val converter = ModalityConverter(parser)

    /**
     * A null locationId interpolates as the JSON literal null rather than a quoted string. Every
     * modality built here falls back to 01400512.
     */
    private fun modality(id: String, type: String, locationId: String?, crossBanner: Boolean = false) =
        """{"id":"$id","createdDate":1,"modalityType":"$type",
           "destination":{"locationId":${locationId?.let { "\"$it\"" }}},
           "fallbackFulfillment":"01400512","fallbackDestination":"01400512","distance":2.5,
           "isTrustedSource":true,"isCrossBanner":$crossBanner}"""

    /**
     * Holds details only for location 01400512. Its second address line is null, and the first
     * test expects that line to be dropped.
     */
    private val storeDetails =
        """[{"locationId":"01400512","banner":"tal","brand":"TAL",
            "address":{"address":{"addressLines":["1 Main St",null],"cityTown":"Cincinnati","postalCode":"45202",
                                  "stateProvince":"OH","countryCode":"US"}},
            "divisionNumber":"014","storeNumber":"00512","vanityName":"Main St",
            "location":{"lat":39.1,"lng":-84.5},"storeType":"store"}]"""

    /**
     * m1 and m3 are both pickups, but only m1 is primary for PICKUP, and m2 is the primary
     * delivery. IN_STORE and SHIP have empty primary ids, and only activeModality differs between
     * calls.
     */
    private fun preferences(active: String) = JsonParser.parseString(
        """{"data":{"modalityPreferences":{"activeModality":"$active",
             "modalities":[${modality("m1", "PICKUP", "01400512")},${modality("m2", "DELIVERY", null)},
                           ${modality("m3", "PICKUP", "01400999")}],
             "primaryModality":{"PICKUP":"m1","IN_STORE":"","DELIVERY":"m2","SHIP":""},
             "storeDetails":$storeDetails}}}"""
    ).asJsonObject

    @Test
    fun serverPreferencesBecomeTheChosenModalitiesAndAreKeptForLaterRequests() {
        // Keyed by id so each modality can be checked without relying on list order.
        val modalities = converter.fromContract(preferences("PICKUP")).associateBy { it.id }

        val pickup = modalities.getValue("m1")
        assertTrue(pickup.isPrimaryModality)
        assertTrue(pickup.isActiveModality)
        // Store details are joined by location id, so m1 at 01400512 gets them while m3 at
        // 01400999 gets none.
        assertEquals("00512", pickup.storeDetails!!.storeNumber)
        assertEquals(listOf("1 Main St"), pickup.storeDetails!!.address.addressLines)
        assertEquals(FacilityType.STORE, pickup.storeDetails!!.storeType)
        // primary for its own type, but delivery is not the active type
        assertTrue(modalities.getValue("m2").isPrimaryModality)
        assertFalse(modalities.getValue("m2").isActiveModality)
        assertNull(modalities.getValue("m2").storeDetails)
        // a second pickup store that is not primary is neither primary nor active, and no store details match it
        assertFalse(modalities.getValue("m3").isPrimaryModality || modalities.getValue("m3").isActiveModality)
        assertNull(modalities.getValue("m3").storeDetails)

        // The stored copy keeps the active type but drops the store details.
        val stored = converter.getModalityPreferences()!!
        assertEquals("PICKUP", stored.activeModality)
        assertNull(stored.storeDetails)
        // The header lists only the primary modalities, m1 then m2; the non-primary m3 is left
        // out.
        val header = JsonParser.parseString(parser.getLafHeader()).asJsonArray
        assertEquals(listOf("m1", "m2"), header.map { it.asJsonObject["id"].asString })
    }

    @Test
    fun inStoreHeaderWinsUntilNewPreferencesArriveAndClearingForgetsEverything() {
        // Reuses m3, which has no store details, and retypes it as in-store.
        val inStore = converter.fromContract(preferences("PICKUP")).first { it.id == "m3" }
            .copy(modalityType = ModalityType.IN_STORE)

        // The temporary header replaces the stored one with just this modality and carries no
        // storeDetails key.
        parser.setTempInStoreLAFHeader(inStore)
        val header = JsonParser.parseString(parser.getLafHeader()).asJsonArray
        assertEquals(listOf("m3"), header.map { it.asJsonObject["id"].asString })
        assertTrue(header[0].asJsonObject["storeDetails"] == null)

        // A new fromContract call replaces the temporary header with the two primary modalities
        // again.
        converter.fromContract(preferences("DELIVERY"))
        assertEquals(2, JsonParser.parseString(parser.getLafHeader()).asJsonArray.size())

        // Clearing removes both the header and the stored preferences, so both reads return null.
        parser.clearStoredModalityPrefs()
        assertNull(parser.getLafHeader())
        assertNull(converter.getModalityPreferences())
    }

    @Test
    fun optionsDropCrossBannerAndMissingChoicesAndAreNeverPrimary() {
        // Parsed with Gson into the options contract. It mixes a single SHIP object, a null
        // DELIVERY, a cross-banner in-store list and a pickup list with a null entry.
        val options = Gson().fromJson(
            """{"data":{"modalityOptions":{"SHIP":${modality("s1", "SHIP", null)},"DELIVERY":null,
                 "IN_STORE":[${modality("i1", "IN_STORE", "01400512", crossBanner = true)}],
                 "PICKUP":[${modality("p1", "PICKUP", "01400512")},null],
                 "storeDetails":$storeDetails}}}""",
            OptionsDataContract::class.java
        )

        val modalities = converter.fromOptionsContract(options)

        // Only s1 and p1 survive: the cross-banner option, the null delivery and the null pickup
        // entry are dropped, and SHIP comes before PICKUP.
        assertEquals(listOf("s1", "p1"), modalities.map { it.id })
        assertTrue(modalities.none { it.isPrimaryModality || it.isActiveModality })
        // p1 picks up the store details for its location id.
        assertEquals("Main St", modalities[1].storeDetails!!.vanityName)
    }
}
