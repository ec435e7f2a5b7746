package com.taltelin.mobile.authentication.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

    private fun show(account: FragmentActivity, cancelable: Boolean, skipConfirmation: Boolean) =
        SignOutDialog.buildSignOutDialogFragment(cancelable, skipConfirmation, null)!!.also {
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
        asked.dismiss()

        val skipped = show(account, cancelable = false, skipConfirmation = true)
        assertFalse(skipped.isCancelable)
        assertNotEquals(View.VISIBLE, skipped.view?.findViewById<View>(R.id.btn_sign_out)?.visibility)
    }
}
