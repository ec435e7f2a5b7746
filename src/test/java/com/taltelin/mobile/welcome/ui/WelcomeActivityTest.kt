/*
 * Opens the welcome screen and follows its buttons through the activities they start, using
 * Robolectric's record of started intents rather than letting the activities run. The sign-in test
 * chains three activities by hand. The welcome screen's started intent builds the sign-in
 * activity, whose started-for-result intent builds the web page activity. The page's result is
 * then handed back to the sign-in activity. The rule's server answers the token request and the
 * profile, and the tests check the next activity, the refresh token the user manager keeps, and
 * the code sent for the token.
 */
package com.taltelin.mobile.welcome.ui

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.authentication.ui.AuthenticationWebActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.registration.ui.RegistrationActivity
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.taltelin.mobile.R

/**
 * The welcome screen's three choices: sign in, create an account, or go on without one; signing in
 * on the sign-in page, with the stand-in server's token and profile, goes home.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            "POST /v1/connect/oauth2/token" to (200 to """{"access_token":"at-1","refresh_token":"rt-1","expires_in":1800}"""),
            "GET /mobileprofile/api/v1/profile" to (200 to """{"userId":"u1","emailAddress":"pat@example.com","firstName":"Pat",
                "preferredDivisionNumber":"014","preferredStoreNumber":"00353"}""")
        )
    )

    private fun open(): WelcomeActivity {
        val intent = WelcomeActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), true)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun `sign in opens the sign-in screen and create account the registration screen`() {
        val welcome = open()

        welcome.findViewById<android.view.View>(R.id.welcome_sign_in_button).performClick()
        // nextStartedActivity takes the recorded intent off the record, so the second check reads
        // the registration intent, not the sign-in one again.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)

        welcome.findViewById<android.view.View>(R.id.welcome_create_account_button).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun `signing in on the sign-in page goes home signed in`() {
        val welcome = open()
        welcome.findViewById<android.view.View>(R.id.welcome_sign_in_button).performClick()
        // Builds the sign-in activity from the intent the welcome screen started.
        val signIn = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        val pageRequest = shadowOf(signIn).nextStartedActivityForResult
        val page = Robolectric.buildActivity(AuthenticationWebActivity::class.java, pageRequest.intent).setup().get()
        assertFalse("the sign-in page stays open on a connected device", page.isFinishing)

        // Once the shopper has signed in, the page redirects to the app with an authorization code.
        val web = page.findViewById<WebView>(R.id.authentication_web_view)
        // Calls the page's WebViewClient directly with a redirect to the app's callback carrying
        // code c-1, as a real page load would.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect("banner://auth/callback?code=c-1"))
        server.awaitMain { page.isFinishing }
        // Hands the page's result code and intent back to the sign-in activity as its activity
        // result.
        shadowOf(signIn).receiveResult(pageRequest.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        server.awaitMain { signIn.isFinishing }

        assertEquals(HomeActivity::class.java.name, shadowOf(signIn).nextStartedActivity.component!!.className)
        val users = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent().userManager()
        // rt-1 is the refresh token from the server's token answer.
        assertEquals("rt-1", users.credentials?.refreshToken)
        // The code from the redirect must be sent in the token request.
        assertTrue(server.requests.single { it.startsWith("POST /v1/connect/oauth2/token") }.contains("code=c-1"))
    }

    /** A navigation of the sign-in page to [url]. */
    private fun redirect(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun `not now without a preferred store asks for a store and then goes home`() {
        val welcome = open()

        welcome.findViewById<android.view.View>(R.id.welcome_not_now_button).performClick()

        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(PreferredStoreActivity::class.java.name, next.component!!.className)
        // The breadcrumb extra names HomeActivity, the screen to go to once a store is chosen.
        assertEquals(HomeActivity::class.java.name, next.getStringExtra(PreferredStoreActivity.EXTRA_SUCCESS_BREADCRUMB))
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun `not now with a preferred store goes straight home`() {
        // A preferred store is set through the store manager before the screen opens, so "not now"
        // skips the store screen.
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        graph.taltelinContext().getComponent(StoreManagerComponent::class.java)!!
            .setPreferredStore(StoreMapper.map(StoreContract(divisionNumber = "014", storeNumber = "00353")))
        val welcome = open()

        welcome.findViewById<android.view.View>(R.id.welcome_not_now_button).performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
