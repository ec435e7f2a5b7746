/*
 * Opens SplitWindowCaptureActivity from its read-barcode intent and checks the path from a scan to
 * a product page. Robolectric shadows replace the ZBar view and decoder so the screen can be built
 * without the library's native setup. A scan is then fed straight to the result handler the screen
 * set on its view. The product lookup runs in EnrichedProductCatalogService, which the test starts
 * itself from the intent the screen asked for, and the server rule answers the POST to LOOKUP and
 * records it for checking.
 */
package com.taltelin.mobile.scan

import android.Manifest
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.service.EnrichedProductCatalogService
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView
import net.sourceforge.zbar.ImageScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/** Scanning a barcode to a product, opened as the home screen's scan button opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ScanScreenTest.ShadowZBarScannerView::class, ScanScreenTest.ShadowImageScanner::class],
    instrumentedPackages = ["me.dm7.barcodescanner.zbar", "net.sourceforge.zbar"]
)
/**
 * The Config above lists the ZBar packages as instrumented because Robolectric applies shadows
 * only to classes it instruments.
 */
class ScanScreenTest {

    /** The scanner library's view and decoder without their native code (no camera frame is decoded here). */
    @Implements(ZBarScannerView::class)
    class ShadowZBarScannerView : ShadowViewGroup() {
        /**
         * Robolectric runs a shadow's static __staticInitializer__ in place of the shadowed
         * class's static initializer, so this empty one keeps ZBarScannerView's own from running.
         */
        companion object {
            @JvmStatic
            fun __staticInitializer__() = Unit
        }
    }

    @Implements(ImageScanner::class)
    class ShadowImageScanner {
        /**
         * The same replacement for ImageScanner's static initializer.
         */
        companion object {
            @JvmStatic
            fun __staticInitializer__() = Unit
        }
    }

    @get:Rule
    val server = StandInServer(
        mapOf("POST $LOOKUP" to (200 to """{"items":[{"upc":"0001111041700","title":"Whole Milk","brandName":"Bakers"}]}"""))
    )

    private fun openScanner() = Robolectric.buildActivity(
        SplitWindowCaptureActivity::class.java,
        SplitWindowCaptureActivity.buildReadBarcodeIntent(RuntimeEnvironment.getApplication())
    ).setup().get()

    @Test
    fun `scanning needs a store and asks a signed out shopper to sign in`() {
        // No active store: the scanner closes.
        assertTrue(openScanner().isFinishing)

        selectPickupStore()
        val scanner = openScanner()

        assertFalse(scanner.isFinishing)
        // With a store chosen the screen stays open, but its first activity started for a result
        // must be the sign-in screen.
        val signIn = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, signIn.intent.component!!.className)
        // The camera is not opened before the shopper has signed in.
        assertNull(scanner.supportFragmentManager.findFragmentByTag("BarcodeCaptureFragment"))
    }

    @Test
    fun `a scanned UPC is looked up at the store as its 13 digit code and its product opened`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        signIn()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        val scanner = openScanner()

        // The scanner library hands its result to the handler the screen set on its view.
        val view = scanner.findViewById<ZBarScannerView>(R.id.zbar_view)
        // The handler is a private field of ZBarScannerView, read by reflection so the test can
        // deliver a scan as the library would.
        val handler = ZBarScannerView::class.java.getDeclaredField("mResultHandler")
            .apply { isAccessible = true }.get(view) as ZBarScannerView.ResultHandler
        // A 12-digit UPC-A scan; the lookup and the details screen below expect it as the 13-digit
        // 0001111041700.
        handler.handleResult(Result().apply { contents = "011110417005"; barcodeFormat = BarcodeFormat.UPCA })
        // Android starts the lookup service the screen asked for.
        val lookup = generateSequence { app.nextStartedService }
            .first { it.component!!.className == EnrichedProductCatalogService::class.java.name }
        // Robolectric records started services without running them, so the test creates the
        // service from the recorded intent and calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(EnrichedProductCatalogService::class.java, lookup).create().startCommand(0, 1)
        server.awaitMain { shadowOf(scanner).peekNextStartedActivity() != null }

        // single fails if the screen sends the lookup more than once.
        val asked = server.requests.single { it.startsWith("POST $LOOKUP") }
        assertTrue(asked, asked.contains("division=014") && asked.contains("store=00943"))
        assertTrue(asked, asked.endsWith("""["0001111041700"]"""))
        val details = shadowOf(scanner).nextStartedActivity
        assertEquals(ProductDetailFragmentActivity::class.java.name, details.component!!.className)
        assertEquals("0001111041700", details.getStringExtra("EXTRA_UPC"))
    }

    private companion object {
        const val LOOKUP = "/mobileproduct/api/v3/product/info"
    }
}
