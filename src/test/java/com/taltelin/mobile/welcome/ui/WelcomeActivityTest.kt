package com.taltelin.mobile.welcome.ui

import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.registration.ui.RegistrationActivity
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storefinder.StoreMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.taltelin.mobile.R

/**
 * The welcome screen's three choices: sign in, create an account, or go on without one.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private fun open(): WelcomeActivity {
        val intent = WelcomeActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), true)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun `sign in opens the sign-in screen and create account the registration screen`() {
        val welcome = open()

        welcome.findViewById<android.view.View>(R.id.welcome_sign_in_button).performClick()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)

        welcome.findViewById<android.view.View>(R.id.welcome_create_account_button).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun `not now without a preferred store asks for a store and then goes home`() {
        val welcome = open()

        welcome.findViewById<android.view.View>(R.id.welcome_not_now_button).performClick()

        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(PreferredStoreActivity::class.java.name, next.component!!.className)
        assertEquals(HomeActivity::class.java.name, next.getStringExtra(PreferredStoreActivity.EXTRA_SUCCESS_BREADCRUMB))
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun `not now with a preferred store goes straight home`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        graph.taltelinContext().getComponent(StoreManagerComponent::class.java)!!
            .setPreferredStore(StoreMapper.map(StoreContract(divisionNumber = "014", storeNumber = "00353")))
        val welcome = open()

        welcome.findViewById<android.view.View>(R.id.welcome_not_now_button).performClick()

        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
