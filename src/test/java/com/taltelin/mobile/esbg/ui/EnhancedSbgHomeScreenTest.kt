/*
 * Drives the in-store Scan, Bag, Go home activity under Robolectric, with a server rule answering
 * requests from a map keyed by method and path. open() makes the selected pickup store the active
 * in-store modality before building the activity, so the home asks for that store's config at
 * CONFIG. Each test rewrites the config answer or adds others before opening. Tests then wait on
 * the main looper with awaitMain until a dialog, a started activity or a fragment view appears,
 * and check what is shown or started. signOut clears any customer profile a test inserted.
 */
package com.taltelin.mobile.esbg.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.scan.ScanScreenTest
import com.taltelin.mobile.scanner.ui.BarcodeScannerFragment
import kotlinx.coroutines.runBlocking
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Scan, bag, go's home: who may start it in a store where it is open, a store where it is closed,
 * and a product scanned once it has started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ScanScreenTest.ShadowZBarScannerView::class, ScanScreenTest.ShadowImageScanner::class],
    instrumentedPackages = ["me.dm7.barcodescanner.zbar", "net.sourceforge.zbar"]
)
/**
 * The scanner shadows from ScanScreenTest replace the zbar camera classes; the
 * instrumentedPackages setting lets Robolectric apply those shadows to the library's classes.
 */
class EnhancedSbgHomeScreenTest {

    /**
     * By default the store's config says the store is open and has the feature; a test can
     * overwrite the answer before calling open().
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET $CONFIG" to (200 to """{"esbgOpen":true,"storeHasESBG":true}""")
        )
    )

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The modality is set inside runBlocking, so it is in place before the activity is created and
     * reads it.
     */
    private fun open(): EnhancedSbgHomeActivity {
        val inStore = selectPickupStore().copy(modalityType = ModalityType.IN_STORE)
        val graph = (app as HasApplicationComponent).getAppComponent()
        runBlocking { graph.taltelinContext().getComponent(UserModalityManager::class.java).setActiveModality(inStore, false) }
        return Robolectric.buildActivity(EnhancedSbgHomeActivity::class.java, EnhancedSbgHomeActivity.newInstance(app)).setup().get()
    }

    /**
     * This returns the dialog of the last DialogFragment, since later dialogs stack over earlier
     * ones. It returns null when there is none or when that dialog is not an AlertDialog.
     */
    private fun EnhancedSbgHomeActivity.alert(): AlertDialog? =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog as? AlertDialog

    @Test
    fun `opening it without a shopper card asks for the card first`() {
        val activity = open()
        // No profile is inserted in this test, so the shopper has no card and the home is expected
        // to start another activity for a result.
        server.awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }

        // Only the config call is expected under /instore/, so nothing else in-store is requested
        // before the card is given.
        assertEquals(listOf("GET $CONFIG"), server.requests.filter { "/instore/" in it })
        val registration = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseDestinyActivity::class.java.name, registration.intent.component?.className)
    }

    @Test
    fun `in a store where it is closed it says so and any answer leaves`() {
        // The closed answer must be set before open(), because the home reads the config while it
        // starts.
        server.answers["GET $CONFIG"] = 200 to """{"esbgOpen":false,"storeHasESBG":true}"""
        val activity = open()
        server.awaitMain { activity.alert() != null }

        val closed = activity.alert()!!
        assertEquals(activity.getString(R.string.sbg_closed_title), closed.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
        closed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the dialog's click handling run before the finishing check.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    /**
     * This runs after every test, so a profile inserted by one test cannot carry into the next
     * through the shared repository.
     */
    @After
    fun signOut() = CustomerProfileRepository.getInstance(app).deleteAll()

    @Test
    fun `a product scanned in the confirmed store opens its card over the home`() {
        server.answers["POST /mobileproduct/api/v3/product/info"] =
            200 to """{"items":[{"upc":"0001111041700","title":"Whole Milk","brandName":"Bakers"}]}"""
        // A signed-in profile with a card number lets the home go past the card request.
        CustomerProfileRepository.getInstance(app).insert(
            CustomerProfileEntity(0, true, "pat@example.com", "u-1", "4000000000001", "Pat", null, null, null, null, null, null, null, true, null, null, null, null, null)
        )
        val graph = (app as HasApplicationComponent).getAppComponent()
        // Marking onboarding as seen and the terms as accepted keeps those steps from appearing
        // before the scanner.
        SbgCurrentSessionPreferences(graph.preferences()).apply { setOnBoardingSeen(); setTermsAndConditionsAccepted() }
        val activity = open()
        server.awaitMain { activity.alert() != null }
        // The dialog shown once the home opens is accepted with its positive button; only after
        // that is the scanner fragment awaited.
        activity.alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val scanner = activity.supportFragmentManager
        server.awaitMain { (scanner.findFragmentByTag("ScannerFragment") as? BarcodeScannerFragment)?.view != null }

        (scanner.findFragmentByTag("ScannerFragment") as BarcodeScannerFragment)
            .handleScanResult(Result().apply { contents = "011110417005"; barcodeFormat = BarcodeFormat.UPCA })
        // The scan result is handed straight to the fragment, and the product card is awaited
        // through its ProductFragment tag.
        server.awaitMain { scanner.findFragmentByTag("ProductFragment")?.view != null }
        val shown = activity.window.decorView.apply { layOutOnScreen() }.shownTexts()
        // The title comes from the product info answer, so seeing it shows the scan reached that
        // request.
        assertTrue(shown.toString(), "Whole Milk" in shown)
        // The card's close button shows its icon, and each button shown on it its word.
        val card = activity.findViewById<ViewGroup>(R.id.sbg_product_bottom_sheet)
        assertTrue(activity.findViewById<ImageButton>(R.id.sbg_product_close).run { isShown && drawable != null })
        // Only buttons that are shown are checked, and at least one must be present.
        val buttons = card.all().filterIsInstance<KdsStatefulButton>().filter { it.isShown }
        assertTrue(buttons.isNotEmpty())
        buttons.forEach { assertTrue(it.findViewById<TextView>(R.id.kds_button_text).text.isNotBlank()) }
    }

    private companion object {
        /**
         * The path must match the store selectPickupStore picks; otherwise the home's request
         * falls outside the answer map.
         */
        const val CONFIG = "/mobilestorelocator/api/instore/v2/config/014/00943"
    }
}
