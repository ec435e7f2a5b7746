package com.taltelin.mobile.deeplink

import android.content.Intent
import android.net.Uri
import com.taltelin.mobile.CurrentBanner
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Deep links: a link opened with the app goes to DeepLinkingActivity, which fetches the bootstrap
 * features and then starts what the link names. The registries write the app scheme as "banner:"
 * and the site as www.banner.com; the app (and the manifest's filters) answer them under its own
 * banner's names.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkingScreenTest {

    /** The bootstrap service answers nothing useful: the link is still followed. */
    @get:Rule
    val server = StandInServer(emptyMap())

    private val app = RuntimeEnvironment.getApplication()
    private val banner = CurrentBanner.getBanner()

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)

    @Test
    fun `a vendor inbox link opens the order's conversation once the bootstrap has been fetched`() {
        val link = "https://www.${banner.bannerUrl}/mypurchases/pending/LO-7/messages/SUB-1"
        val entry = app.packageManager.resolveActivity(view(link), 0)!!.activityInfo.name
        assertEquals(DeepLinkingActivity::class.java.name, entry)
        val activity = Robolectric.buildActivity(DeepLinkingActivity::class.java, view(link)).setup().get()

        // The bootstrap's service among those started (a cart sync may be started before it).
        val bootstrap = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == BootstrapFeaturesIntentService::class.java.name }
        Robolectric.buildIntentService(BootstrapFeaturesIntentService::class.java, bootstrap).create().handleIntent()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VendorInboxActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.dataString)
        assertEquals("LO-7", next.getStringExtra("logistical order id"))
        assertEquals("SUB-1", next.getStringExtra("suborder id"))
        assertTrue(activity.isFinishing)
        assertTrue(server.requests.any { it.startsWith("GET /mobilebootstrap/") })
    }

    @Test
    fun `a link the app cannot follow opens the site in the browser or, for the app scheme, the home screen`() {
        val activity = Robolectric.buildActivity(DeepLinkingActivity::class.java, view("about:blank")).setup().get()
        fun follow(link: String): Intent {
            activity.deepLinkDispatcher.dispatchFrom(activity, view(link))
            return shadowOf(app).nextStartedActivity
        }

        val unknownPage = "https://www.${banner.bannerUrl}/no/such/page"
        val browser = follow(unknownPage)
        assertEquals(Intent.ACTION_VIEW to unknownPage, browser.action to browser.dataString)
        assertNull(browser.component)
        assertEquals(HomeActivity::class.java.name, follow("${banner.bannerUrlName}://nowhere/at/all").component!!.className)
    }
}
