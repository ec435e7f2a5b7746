/*
 * Opens the partnership onboarding activity through newInstance with an empty parameter map and a
 * bare Intent, once as a guest and once after signIn. It then checks what setup() leaves behind:
 * the guest sees both buttons, while for the signed-in customer the activity starts HomeActivity
 * and finishes.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens

import android.content.Intent
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The partnership link's welcome: a guest is offered sign-in and account creation, a signed-in customer goes on to home. */
@RunWith(RobolectricTestRunner::class)
class WalgreensOnboardingActivityTest {

    /**
     * The activity is built on each call, so signIn has to run before open for the signed-in path.
     */
    private fun open() = Robolectric.buildActivity(
        WalgreensOnboardingActivity::class.java,
        WalgreensOnboardingActivity.newInstance(RuntimeEnvironment.getApplication(), "walgreens", emptyMap(), Intent())
    ).setup().get()

    @Test
    fun `a guest is offered sign-in and account creation`() {
        val activity = open()
        assertNotNull(activity.findViewById(R.id.sign_in_button))
        assertNotNull(activity.findViewById(R.id.create_account_button))
    }

    @Test
    fun `a signed-in customer goes on to home`() {
        signIn()
        val activity = open()
        // Only the class name of the started component is compared; the !! fails the test if the
        // intent has no component.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
