package com.taltelin.mobile.scan

import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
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

/** Scanning a barcode to a product, opened as the home screen's scan button opens it. */
@RunWith(RobolectricTestRunner::class)
class ScanScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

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
        val signIn = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, signIn.intent.component!!.className)
        // The camera is not opened before the shopper has signed in.
        assertNull(scanner.supportFragmentManager.findFragmentByTag("BarcodeCaptureFragment"))
    }
}
