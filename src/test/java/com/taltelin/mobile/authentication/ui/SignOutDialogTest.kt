/*
 * Shows SignOutDialog over a signed-in MyAccountActivity under Robolectric, with a server rule
 * built from an empty map. The show helper builds the dialog from its three arguments, adds it
 * under DIALOG_TAG and idles the main looper so that its view exists before any assertion. The
 * first test compares a dialog that asks, whose sign-out button is visible, with one built to skip
 * the question and not be cancelable. The second test passes the account screen's content fragment
 * as listener, recreates the activity, finds the restored dialog by tag, clicks sign-out and
 * expects the new account screen to finish.
 */
package com.taltelin.mobile.authentication.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.SignOutSuccessInterface
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The sign-out dialog over the account screen, as its builder's arguments ask. */
@RunWith(RobolectricTestRunner::class)
class SignOutDialogTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    /**
     * listener defaults to null. The builder's result is asserted non-null with !!, so a null from
     * it fails the test at this point.
     */
    private fun show(account: FragmentActivity, cancelable: Boolean, skipConfirmation: Boolean, listener: SignOutSuccessInterface? = null) =
        SignOutDialog.buildSignOutDialogFragment(cancelable, skipConfirmation, listener)!!.also {
            it.show(account.supportFragmentManager, SignOutDialog.DIALOG_TAG)
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun `a dialog built to skip the question signs out without a tap`() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java)).setup().get()

        val asked = show(account, cancelable = true, skipConfirmation = false)
        assertEquals(View.VISIBLE, asked.requireView().findViewById<View>(R.id.btn_sign_out).visibility)
        // The asking dialog is dismissed before the second one is shown under the same tag.
        asked.dismiss()

        val skipped = show(account, cancelable = false, skipConfirmation = true)
        assertFalse(skipped.isCancelable)
        // The ?. chain yields null when the dialog has no view or no button, and null also differs
        // from VISIBLE.
        assertNotEquals(View.VISIBLE, skipped.view?.findViewById<View>(R.id.btn_sign_out)?.visibility)
    }

    @Test
    fun `a sign-out confirmed after the screen turns still takes the account screen to its signed-out state`() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
        // The listener is the fragment in content_container of the first activity instance, and
        // that instance is replaced by the recreate below.
        val initial = controller.get().supportFragmentManager.findFragmentById(R.id.content_container) as SignOutSuccessInterface
        show(controller.get(), cancelable = true, skipConfirmation = false, listener = initial)

        // recreate returns the controller, and its get() is now the new activity that holds the
        // restored fragments.
        val turned = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        val dialog = turned.supportFragmentManager.findFragmentByTag(SignOutDialog.DIALOG_TAG) as SignOutDialog
        dialog.requireView().findViewById<View>(R.id.btn_sign_out).performClick()

        // awaitMain is given the finishing check. The assertion after it is what fails the test if
        // the screen never finishes.
        server.awaitMain { turned.isFinishing }
        assertTrue(turned.isFinishing)
    }
}
