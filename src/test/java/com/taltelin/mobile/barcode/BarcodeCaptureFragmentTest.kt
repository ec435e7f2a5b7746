/*
 * Runs ShopperCardScannerActivity with the zbar scanner view replaced by ShadowZBarScannerView,
 * which records the thread of each resumeCameraPreview call in a shared list. The test finds the
 * BarcodeCaptureFragment, lets startup settle and clears the list. It then calls restartScanner
 * while resumed and again while paused, settling each time with a short real sleep and a
 * main-looper idle. It expects one preview restart on the main thread when resumed, none when
 * paused, and one again on resume.
 */
package com.taltelin.mobile.barcode

import android.os.Looper
import com.taltelin.mobile.registration.ui.ShopperCardScannerActivity
import com.taltelin.mobile.scan.ScanScreenTest
import java.util.concurrent.CopyOnWriteArrayList
import me.dm7.barcodescanner.zbar.ZBarScannerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowViewGroup

/** The scanner fragment that the shopper's card scanner holds. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [BarcodeCaptureFragmentTest.ShadowZBarScannerView::class, ScanScreenTest.ShadowImageScanner::class],
    instrumentedPackages = ["me.dm7.barcodescanner.zbar", "net.sourceforge.zbar"]
)
class BarcodeCaptureFragmentTest {

    /** The scanner library's view without its native code; records the thread each preview restart runs on. */
    @Implements(ZBarScannerView::class)
    class ShadowZBarScannerView : ShadowViewGroup() {
        @Implementation
        fun resumeCameraPreview(handler: ZBarScannerView.ResultHandler?) {
            // previewStarts is a CopyOnWriteArrayList, so an add from any thread does not conflict
            // with a read from the test thread.
            previewStarts += Thread.currentThread()
        }

        companion object {
            val previewStarts = CopyOnWriteArrayList<Thread>()

            /**
             * This replaces the view class's static initializer, so loading the class under the
             * shadow runs none of the library's static setup.
             */
            @JvmStatic
            fun __staticInitializer__() = Unit
        }
    }

    /**
     * The list lives in a companion object, so its contents outlast a single activity, and each
     * check clears it first.
     */
    private val starts = ShadowZBarScannerView.previewStarts

    private fun settle() {
        // The real sleep gives work on other threads time to post back before the main looper is
        // idled.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun `scanning restarts on the main thread while resumed, and not on a paused fragment`() {
        val controller = Robolectric.buildActivity(
            ShopperCardScannerActivity::class.java,
            ShopperCardScannerActivity.buildShopperCardScannerActivityIntent(RuntimeEnvironment.getApplication())
        ).setup()
        val fragment = controller.get().supportFragmentManager.fragments.single { it is BarcodeCaptureFragment } as BarcodeCaptureFragment
        settle()
        // Starts made while the activity was set up are dropped, so only the restart below is
        // counted.
        starts.clear()

        fragment.restartScanner()
        settle()
        assertEquals(listOf(Looper.getMainLooper().thread), starts.toList())

        starts.clear()
        controller.pause()
        fragment.restartScanner()
        settle()
        assertEquals(emptyList<Thread>(), starts.toList())

        // Resuming starts the preview again.
        controller.resume()
        // There is no settle here, so the preview start on resume has to happen within
        // controller.resume() itself.
        assertEquals(listOf(Looper.getMainLooper().thread), starts.toList())
    }
}
