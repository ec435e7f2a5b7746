/*
 * Tests the yellow tag download that home enqueues and the sale items screen that lists what it
 * stored. The RecordedWork shadow captures enqueued intents. startHome sets up a signed-in shopper
 * with store 014/00943 and the feature on, opens home, and returns the one download intent.
 * runWork runs that intent's onHandleWork on another thread and waits for it, and assertListed
 * opens the sale items screen and waits for the item. The third test switches the bootstrap
 * feature off, then on, and counts the requests across runs.
 */
package com.taltelin.mobile.yellowtag

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.host.RecordedWork
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.yellowtag.service.YellowTagDownloadIntentService
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlin.concurrent.thread

/** Sale items: home starts the store's yellow tag download; the sale items screen lists what it stored. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordedWork::class])
class YellowTagScreenTest {

    /**
     * One item, "Whole Milk", with a home delivery option, in commodity Milk.
     */
    @get:Rule
    val server = StandInServer(mapOf(YELLOW_TAGS to (200 to
        """{"items":[{"upc":"0001111041700","title":"Whole Milk","fulfillmentOptions":["HOME_DELIVERY"],
            "familyTree":{"commodity":{"name":"Milk","code":"001"}}}]}""")))

    /**
     * The app component, shared by the helpers for stores, preferences and features.
     */
    private val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()

    @Test
    fun `home downloads the store's sale items and the sale items screen lists them`() {
        runWork(startHome())
        val asked = server.requests.single { it.startsWith(YELLOW_TAGS) }
        // The request must carry the store, the division and the banner, in any order.
        assertTrue(asked, listOf("store=00943", "division=014", "banner=bakersplus").all { it in asked })
        assertListed()
    }

    @Test
    fun `with the product Room migration on, the sale items are synced into Room and listed from there`() {
        // The same download and listing must pass with the product Room migration toggle on.
        graph.taltelinContext().getComponent(ConfigurationClient::class.java)
            .setFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION, true)
        runWork(startHome())
        assertListed()
    }

    @Test
    fun `the download asks nothing while the sale items feature is off, nor again within the hour`() {
        // The download intent is kept so it can be run several times.
        val work = startHome()
        val features = graph.taltelinContext().getComponent(ConfigurationClient::class.java)
        // With the feature off, a run must send no request.
        features.updateBootstrapFeatures(listOf(BootstrapFeatureWrapper(YELLOW_TAG_FEATURE, false)))
        runWork(work)
        assertEquals(0, server.requests.count { it.startsWith(YELLOW_TAGS) })

        // With the feature on, two runs give one request: the second falls within the hour the
        // test's name gives.
        features.updateBootstrapFeatures(listOf(BootstrapFeatureWrapper(YELLOW_TAG_FEATURE, true)))
        runWork(work)
        runWork(work)
        assertEquals(1, server.requests.count { it.startsWith(YELLOW_TAGS) })
    }

    /** A signed-in shopper with a pickup store opens home; returns the download work home enqueued. */
    private fun startHome(): Intent {
        // A preferred store is set as well as the pickup store.
        graph.taltelinContext().getComponent(StoreManagerComponent::class.java)
            .setPreferredStore(StoreMapper.map(StoreContract(divisionNumber = "014", storeNumber = "00943")))
        selectPickupStore()
        // The pickup store, as the modality service's answer leaves it in the preferences.
        ModalityPrefsParser(graph.preferences()).setModalityPrefsObject(JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"PICKUP","primaryModality":{"PICKUP":"m1"},
                "modalities":[{"id":"m1","modalityType":"PICKUP","destination":{"locationId":"01400943"}}]}}}"""
        ).asJsonObject)
        signIn()
        graph.taltelinContext().getComponent(ConfigurationClient::class.java)
            .updateBootstrapFeatures(listOf(BootstrapFeatureWrapper(YELLOW_TAG_FEATURE, true)))
        // Clears intents recorded during setup, so single sees only what home enqueues.
        RecordedWork.intents.clear()

        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(graph.context())).setup()
        // single fails if home enqueued no download intent or more than one.
        return RecordedWork.intents.single { it.component?.className == YellowTagDownloadIntentService::class.java.name }
    }

    /** The sale items screen, opened as the app opens it, lists the downloaded item. */
    private fun assertListed() {
        val screen = Robolectric.buildActivity(YellowTagItemsActivity::class.java,
            Intent(graph.context(), YellowTagItemsActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.yellow_tag_list)
        server.awaitMain { list.findText("Whole Milk") != null }
        assertNotNull(list.findText("Whole Milk"))
    }

    /** Runs the enqueued work as the job does: in the created service, off the main thread. */
    private fun runWork(intent: Intent) {
        // The service is created first, then onHandleWork, which is protected, is called by
        // reflection. It runs on a new thread, and join waits for it.
        val service = Robolectric.buildService(YellowTagDownloadIntentService::class.java, intent).create().get()
        thread { ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleWork", ClassParameter.from(Intent::class.java, intent)) }.join()
    }

    /**
     * A depth-first search in child order for the first TextView whose text contains the given
     * text; null when none does.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.contains(text) -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    private companion object {
        /**
         * Method and path only, matched with startsWith because the query follows.
         */
        const val YELLOW_TAGS = "GET /mobileproduct/api/v3/yellowtags"
        const val YELLOW_TAG_FEATURE = "YellowTag"
    }
}
