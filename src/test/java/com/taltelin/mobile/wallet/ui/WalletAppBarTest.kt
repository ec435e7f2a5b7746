/*
 * Opens the wallet on its card list and checks that the toolbar's title is drawn in a light
 * colour. The title view is found as the toolbar's child TextView whose text equals the toolbar's
 * title.
 */
package com.taltelin.mobile.wallet.ui

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wallet's app bar: its toolbar title is drawn light on the bar's primary colour. */
@RunWith(RobolectricTestRunner::class)
class WalletAppBarTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `the wallet's title is light on the blue app bar`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WalletActivity::class.java, WalletActivity.toListCard(app)).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // single fails if no child TextView, or more than one, shows the toolbar's title text.
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .filterIsInstance<TextView>().single { it.text == toolbar.title }

        // Relative luminance runs from 0 for black to 1 for white, so above 0.5 counts as light.
        // The colour in hex is the failure message.
        assertTrue(Integer.toHexString(title.currentTextColor), ColorUtils.calculateLuminance(title.currentTextColor) > 0.5)
    }
}
