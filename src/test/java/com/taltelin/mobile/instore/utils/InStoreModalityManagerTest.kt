/*
 * Tests InStoreModalityManager with a real UserModalityManager, ModalityService, shared
 * preferences and the process's ModalityDatabase. ModalityApi is a proxy that only records the
 * names of the methods called and returns a Call whose execute throws IOException. The tests seed
 * the modality table through its DAO and drive the manager. They then check the active modality,
 * the saved preferred modality id, the LAF header that ModalityPrefsParser reads and the service
 * methods called, in order.
 */
package com.taltelin.mobile.instore.utils

import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.api.ModalityApi
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.room.ModalityDatabase
import com.taltelin.mobile.modality.utils.ModalityConverter
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.StoreId
import java.io.IOException
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InStoreModalityManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)
    private val prefsParser = ModalityPrefsParser(preferences)
    private val inStorePreferences = InStorePreferences(preferences)

    /** The modality service cannot be reached; the calls made to it are noted. */
    private val serviceCalls = mutableListOf<String>()
    /**
     * Each ModalityApi method records its name and returns a Call proxy. Its execute throws
     * IOException("offline"), and any other Call method throws UnsupportedOperationException. The
     * list is locked because calls may come from other threads.
     */
    private val api = Proxy.newProxyInstance(ModalityApi::class.java.classLoader, arrayOf(ModalityApi::class.java)) { _, method, _ ->
        synchronized(serviceCalls) { serviceCalls += method.name }
        Proxy.newProxyInstance(Call::class.java.classLoader, arrayOf(Call::class.java)) { _, callMethod, _ ->
            if (callMethod.name == "execute") throw IOException("offline") else throw UnsupportedOperationException(callMethod.name)
        }
    } as ModalityApi

    /**
     * The ModalityChangedAction provider yields an empty set, so a modality change triggers no
     * further actions.
     */
    private val userModalityManager = UserModalityManager(
        context, ModalityService(api, ModalityConverter(prefsParser)), prefsParser,
        Provider { emptySet<ModalityChangedAction>() }
    )
    /**
     * The DAO of the single database instance. Rows outlive a test, hence the deleteAndInsertAll
     * at each test's start.
     */
    private val dao = ModalityDatabase.getInstance(context).modalityDao()
    private val manager = InStoreModalityManager(userModalityManager, inStorePreferences, prefsParser)

    /**
     * Fills fixed values for the other Modality fields, so only id, type, location id, active
     * flag, distance and store vary. A location id is the division followed by the store number:
     * "014" and "00512" give "01400512".
     */
    private fun modality(id: String, type: ModalityType, locationId: String, active: Boolean = false, distance: Double = 1.0, store: StoreDetails? = null) =
        Modality(id, 1L, type, Destination(locationId, null, null), "", null, distance, store, false, active, true)

    @Test
    fun enteringAStoreSwitchesToItsInStoreModalityAndLeavingRestoresTheShoppersOwn() = runBlocking(Dispatchers.IO) {
        val home = modality("home-pickup", ModalityType.PICKUP, "01400356", active = true)
        // The modality table is one per process, so it starts from the shopper's stored modalities only.
        dao.deleteAndInsertAll(listOf(home, modality("store-pickup", ModalityType.PICKUP, "01400512")))

        // A store offering pickup only gets an in-store modality made from its pickup one.
        val inStore = manager.findModalityFromStoreId(StoreId("014", "00512"))!!
        // The new modality is IN_STORE, keeps the store's location id and gets an id other than
        // the pickup modality's.
        assertEquals(ModalityType.IN_STORE, inStore.modalityType)
        assertEquals("01400512", inStore.destination.locationId)
        assertNotEquals("store-pickup", inStore.id)

        // Switching saves the previously active modality's id as the preferred one, makes the
        // in-store modality active and puts its id into the LAF header.
        manager.updateModality(inStore)
        assertEquals("home-pickup", inStorePreferences.userPreferredModalityId)
        assertEquals(inStore.id, dao.getActiveModality()!!.id)
        assertTrue(prefsParser.getLafHeader()!!.contains(inStore.id))

        // Restoring reactivates the saved modality and clears the saved id; the in-store id leaves
        // the header.
        manager.restorePreferredStoreModality()
        assertEquals("home-pickup", dao.getActiveModality()!!.id)
        assertNull(inStorePreferences.userPreferredModalityId)
        assertEquals(false, prefsParser.getLafHeader().orEmpty().contains(inStore.id))
        // Each switch was also sent to the modality service (which could not be reached).
        assertEquals(listOf("updateModalityPreferences", "updateModalityPreferences"), serviceCalls)

        // A store with its own in-store modality gets that one; with nothing saved, leaving does nothing.
        dao.insertAll(listOf(
            modality("other-pickup", ModalityType.PICKUP, "01400600"),
            modality("other-instore", ModalityType.IN_STORE, "01400600")
        ))
        // The store's own IN_STORE row is returned, not one made from its pickup modality.
        assertEquals("other-instore", manager.findModalityFromStoreId(StoreId("014", "00600"))!!.id)
        // No preferred id is saved now, so the active modality stays home-pickup and the service
        // call count stays at two.
        manager.restorePreferredStoreModality()
        assertEquals("home-pickup", dao.getActiveModality()!!.id)
        assertEquals(2, serviceCalls.size)
    }

    @Test
    fun theCachedModalityNearAPlaceComesFromTheStoredOnesAndTheFreshOneFromTheService() = runBlocking(Dispatchers.IO) {
        // The store's location, 39.1, -84.5, is the very place looked up below, so the stored
        // modality lies at it.
        val address = Address(listOf("1 Main St"), "Town", "Store", "45202", "OH", false, "US")
        val store = StoreDetails("01400943", "bakersplus", "BKR", address, "014", "00943", "Main St", Location(39.1, -84.5), FacilityType.STORE)
        dao.deleteAndInsertAll(listOf(modality("near-instore", ModalityType.IN_STORE, "01400943", store = store)))
        val here = LatLng(39.1, -84.5)

        // The cache lookup reads only the table, so no service call is recorded.
        assertEquals("near-instore", manager.getModalityFromCache(here)?.id)
        assertEquals(emptyList<String>(), serviceCalls)
        // The fresh lookup asks the service, which cannot be reached.
        assertNull(manager.getModalityFromService(here))
        // getModalityOptions was called once, and its failed call gave the null above.
        assertEquals(listOf("getModalityOptions"), serviceCalls)
    }
}
