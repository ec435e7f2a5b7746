package com.taltelin.mobile.esbg.ui

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Scan, bag, go's home: who may start it in a store where it is open, and a store where it is closed. */
@RunWith(RobolectricTestRunner::class)
class EnhancedSbgHomeScreenTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET $CONFIG" to (200 to """{"esbgOpen":true,"storeHasESBG":true}""")
        )
    )

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): EnhancedSbgHomeActivity {
        val inStore = selectPickupStore().copy(modalityType = ModalityType.IN_STORE)
        val graph = (app as HasApplicationComponent).getAppComponent()
        runBlocking { graph.taltelinContext().getComponent(UserModalityManager::class.java).setActiveModality(inStore, false) }
        return Robolectric.buildActivity(EnhancedSbgHomeActivity::class.java, EnhancedSbgHomeActivity.newInstance(app)).setup().get()
    }

    private fun EnhancedSbgHomeActivity.alert(): AlertDialog? =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog as? AlertDialog

    @Test
    fun `opening it without a shopper card asks for the card first`() {
        val activity = open()
        server.awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }

        assertEquals(listOf("GET $CONFIG"), server.requests.filter { "/instore/" in it })
        val registration = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseDestinyActivity::class.java.name, registration.intent.component?.className)
    }

    @Test
    fun `in a store where it is closed it says so and any answer leaves`() {
        server.answers["GET $CONFIG"] = 200 to """{"esbgOpen":false,"storeHasESBG":true}"""
        val activity = open()
        server.awaitMain { activity.alert() != null }

        val closed = activity.alert()!!
        assertEquals(activity.getString(R.string.sbg_closed_title), closed.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
        closed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    private companion object {
        const val CONFIG = "/mobilestorelocator/api/instore/v2/config/014/00943"
    }
}
