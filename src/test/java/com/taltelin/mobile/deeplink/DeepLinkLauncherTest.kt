/*
 * Exercises DeepLinkLauncher and UrlRouter against a Navigation of three items, each opening a
 * screen through an IntentLaunchStrategy whose intent is only an action string. Savings is visible
 * only while its bootstrap feature is on in a ConfigurationClient backed by Robolectric shared
 * preferences, while coupons and the store locator are always visible. Started activities are
 * popped one at a time from the application shadow, so a null result means nothing was launched.
 * The last test parses feature, promo and store QR URLs into their navigation item, extras and web
 * redirect.
 */
package com.taltelin.mobile.deeplink

import android.content.Intent
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.navigation.BootstrapVisibilityPolicyFactory
import com.taltelin.mobile.navigation.IntentLaunchStrategy
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkLauncherTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Initialized with no stored features and with every known bootstrap feature, so savings
     * center starts off.
     */
    private val configurationClient = ConfigurationClient(SharedPreferencesManager(context)).apply {
        initialize(emptyList(), BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures())
    }
    /**
     * Shared by all three launch strategies; setting its id marks that screen as the one shown.
     */
    private val selected = SelectedNavigationItem()

    /**
     * A launch strategy whose intent carries only the given action, so the test can tell which
     * item was opened.
     */
    private fun opens(action: String) = object : IntentLaunchStrategy(context, selected) {
        override fun buildIntent() = Intent(action)
    }

    /**
     * deepLinkHost is the host a link must name to reach the item; case does not matter, since
     * SAVINGS reaches savings further down.
     */
    private val navigation = Navigation(setOf(
        NavigationItem("SAVINGS", opens("open.savings"),
            BootstrapVisibilityPolicyFactory(configurationClient)[BootstrapFeature.SAVINGS_CENTER], deepLinkHost = "savings"),
        NavigationItem("COUPONS", opens("open.coupons"), VisibilityPolicy.Always, deepLinkHost = "coupons"),
        NavigationItem("STORE_LOCATOR", opens("open.stores"), VisibilityPolicy.Always, deepLinkHost = "storelocator")
    ))

    /**
     * Pops the next activity started on the application, or returns null if none was started.
     */
    private fun nextStarted(): Intent? = shadowOf(context).nextStartedActivity

    @Test
    fun aFeatureLinkOpensItsScreenOnlyWhileTheBootstrapOffersIt() {
        DeepLinkLauncher.launch(context, "https://feature/savings")
        assertNull("savings center is off", nextStarted())

        // Turning the feature on makes the same link open the savings item, started with
        // FLAG_ACTIVITY_NEW_TASK because it is launched from the application context.
        configurationClient.updateBootstrapFeatures(listOf(BootstrapFeatureWrapper(BootstrapFeature.SAVINGS_CENTER.bootstrapKey, true)))
        DeepLinkLauncher.launch(context, "https://feature/SAVINGS")
        val started = nextStarted()!!
        assertEquals("open.savings", started.action)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // With savings marked as the item shown, a promo link to it launches nothing.
        selected.id = "SAVINGS"
        DeepLinkLauncher.launch(context, "https://promo/savings")
        assertNull("the screen shown is not opened again", nextStarted())
    }

    @Test
    fun aWebLinkOpensInTheBrowserAndALinkWithoutAKnownSchemeOpensNothing() {
        // The trailing space is trimmed before the browser intent is made.
        DeepLinkLauncher.launch(context, "https://www.example.test/weekly-ad?week=2 ")
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.example.test/weekly-ad?week=2", browser.dataString)

        // An empty link and a link with an ftp scheme both start nothing.
        DeepLinkLauncher.launch(context, "")
        DeepLinkLauncher.launch(context, "ftp://feature/coupons")
        assertNull(nextStarted())
    }

    @Test
    fun promoUrlsCarryTheirDestinationAndExtrasAndStoreQrCodesFilterTheStoreLocator() {
        // Fails with a NullPointerException if the router finds no parser; parse fills in the
        // item, the extras and the redirect.
        fun parse(url: String) = UrlRouter(url).getUrlParser(navigation)!!.apply { parse() }

        // Both the path after the host and the query count: couponId lands in the extras and an
        // auxiliary destination exists, while the bare promo/coupons link has none and an app link
        // gives no web redirect.
        val coupon = parse("https://feature/coupons/12345?couponId=9&source=hero")
        assertEquals("COUPONS", coupon.applicationNavigationItem!!.id)
        assertTrue(coupon.hasAuxiliaryAppDestination())
        assertEquals("9", coupon.extrasForRoutedFeature!!.getString("couponId"))
        assertNull(coupon.generateWebRedirectURL())
        assertFalse(parse("https://promo/coupons").hasAuxiliaryAppDestination())

        // A store QR host routes to the store locator, and k1 with filter p maps to the Pharmacy
        // service; K1 in capitals is still accepted, but the unknown filter X adds no service.
        val qr = parse("https://qr.taltelin.com/k1/p")
        assertEquals("STORE_LOCATOR", qr.applicationNavigationItem!!.id)
        assertEquals("Pharmacy", qr.extrasForRoutedFeature!!.getString(UrlParser.EXTRA_STORE_SERVICE))
        assertFalse("an unknown filter adds no service",
            parse("https://qr.taltelin.com/K1/X").extrasForRoutedFeature!!.containsKey(UrlParser.EXTRA_STORE_SERVICE))

        // ZZ is not recognized, so the URL is not an app URL and its web redirect is the link
        // itself.
        val otherBanner = parse("https://qr.taltelin.com/ZZ/P")
        assertFalse(otherBanner.isValidAppUrl)
        assertEquals("https://qr.taltelin.com/ZZ/P", otherBanner.generateWebRedirectURL())
    }
}
