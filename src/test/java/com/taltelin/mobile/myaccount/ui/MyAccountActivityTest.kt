/*
 * Opens MyAccountActivity against a server rule that answers the profile password, personal
 * information, e-mail availability and e-mail update endpoints, and follows the screens shown in
 * content_container. Signed-in tests call signIn before open. open builds the activity and drains
 * the main looper so the first fragment is attached. An editing screen is reached by clicking its
 * entry and draining the looper again, then typing into the design-system inputs. Save's enabled
 * state is checked after edits, and the request it sends is read back from server.requests.
 * awaitMain waits wherever a request, a dialog or a fragment change comes later.
 */
package com.taltelin.mobile.myaccount.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * My account: a signed-out user is sent to sign in; a signed-in user opens the editing of their
 * name, saves a new one, and changes their password, from the account's first screen.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {

    /**
     * Keys are the method plus the path; the password answer carries a new token set.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "PUT /mobileprofile/api/v1/profile/password" to
                (200 to """{"access_token":"new","refresh_token":"r","expires_in":3600}"""),
            "PUT /mobileprofile/api/v1/profile/personalInformation" to (200 to "{}"),
            "GET /mobileprofile/api/v1/emailAvailable" to (200 to """{"isAvailable":true}"""),
            "PUT /mobileprofile/api/v1/profile/emailAddress" to (200 to "{}")
        )
    )

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): MyAccountActivity {
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java)).setup().get()
        // Without this, fragment transactions posted during setup would not have run when the
        // tests look up content_container.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun `a signed-out user is asked to sign in`() {
        val account = open()

        // Signed out, the screen starts sign-in for a result, and 171 pins the request code it
        // passes.
        val signIn = shadowOf(account).nextStartedActivityForResult
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, signIn.intent.component!!.className)
        assertEquals(171, signIn.requestCode)
    }

    @Test
    fun `a signed-in user opens the name screen from the account`() {
        signIn()
        val account = open()
        // A signed-in user lands on the initial fragment, which the name entry then replaces.
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.content_container) is MyAccountInitialFragment)

        account.findViewById<View>(R.id.name_field).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.content_container) is MyAccountNameFragment)
    }

    @Test
    fun `the name, phone, password and address book entries are shown one under another and tappable`() {
        signIn()
        val account = open()
        // Gives the views real sizes and positions; without layout, heights are 0 and the edges
        // cannot be compared.
        account.window.decorView.layOutOnScreen()

        val entries = listOf(R.id.name_field, R.id.phone_number_field, R.id.password_field, R.id.address_book_field)
            .map { account.findViewById<View>(it) }
        entries.forEach { assertTrue(it.isShown && it.height > 0 && it.hasOnClickListeners()) }
        // zipWithNext pairs neighbours: name with phone, phone with password, password with
        // address book. Touching edges pass.
        entries.zipWithNext { above, below -> assertTrue(above.bottom <= below.top) }
    }

    @Test
    fun `a name typed in is validated as it is typed and saved`() {
        signIn()
        CustomerProfileRepository.getInstance(app).insert(CustomerProfileContract("u1", "ada@example.com"))
        val account = open()
        account.findViewById<View>(R.id.name_field).performClick()
        ShadowLooper.idleMainLooper()
        val save = account.findViewById<View>(R.id.name_save_button)

        account.findViewById<KdsNameInput>(R.id.first_name).setText("Ada")
        account.findViewById<KdsNameInput>(R.id.last_name).setText("Lovelace")
        // Save is enabled once both name fields are filled, before any click.
        assertTrue(save.isEnabled)
        save.performClick()

        // awaitMain waits for the request to appear, then single() requires that exactly one was
        // sent.
        server.awaitMain { server.requests.any { it.startsWith("PUT /mobileprofile/api/v1/profile/personalInformation") } }
        val sent = server.requests.single { it.startsWith("PUT /mobileprofile/api/v1/profile/personalInformation") }
        assertTrue(sent, "Ada" in sent && "Lovelace" in sent)
    }

    @Test
    fun `a new password is saved only once it is valid and confirmed`() {
        signIn()
        val account = open()
        account.findViewById<View>(R.id.password_field).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.content_container) is ChangePasswordFragment)
        val save = account.findViewById<View>(R.id.save_password_changes)

        account.findViewById<KdsPasswordInput>(R.id.current_password_input).setText("oldSecret1")
        account.findViewById<KdsPasswordInput>(R.id.new_password_input).setText("newSecret2")
        account.findViewById<KdsPasswordInput>(R.id.confirm_password_input).setText("newSecret3")
        // The confirmation differs from the new password, so Save stays disabled.
        assertFalse(save.isEnabled)
        account.findViewById<KdsPasswordInput>(R.id.confirm_password_input).setText("short")
        account.findViewById<KdsPasswordInput>(R.id.new_password_input).setText("short")
        // Both fields read "short" and match, so only the password rule keeps Save disabled here.
        assertFalse(save.isEnabled)

        account.findViewById<KdsPasswordInput>(R.id.new_password_input).setText("newSecret2")
        account.findViewById<KdsPasswordInput>(R.id.confirm_password_input).setText("newSecret2")
        // Valid and matching, so Save is enabled.
        assertTrue(save.isEnabled)
        save.performClick()

        // A successful save returns to the initial fragment.
        server.awaitMain { account.supportFragmentManager.findFragmentById(R.id.content_container) is MyAccountInitialFragment }
        val sent = server.requests.single { it.startsWith("PUT /mobileprofile/api/v1/profile/password") }
        // Checks both the values and their order in the JSON body.
        assertTrue(sent, """"currentPassword":"oldSecret1","newPassword":"newSecret2"""" in sent)
        assertTrue(account.supportFragmentManager.findFragmentById(R.id.content_container) is MyAccountInitialFragment)
    }

    @Test
    fun `a new password pasted with a no-break space after it is saved as it was confirmed`() {
        signIn()
        val account = open()
        account.findViewById<View>(R.id.password_field).performClick()
        ShadowLooper.idleMainLooper()

        account.findViewById<KdsPasswordInput>(R.id.current_password_input).setText("oldSecret1")
        // The new password ends with U+00A0 and the confirmation does not; Save is clicked without
        // checking whether it is enabled.
        account.findViewById<KdsPasswordInput>(R.id.new_password_input).setText("newSecret2\u00A0")
        account.findViewById<KdsPasswordInput>(R.id.confirm_password_input).setText("newSecret2")
        account.findViewById<View>(R.id.save_password_changes).performClick()

        server.awaitMain { server.requests.any { it.startsWith("PUT /mobileprofile/api/v1/profile/password") } }
        val sent = server.requests.single { it.startsWith("PUT /mobileprofile/api/v1/profile/password") }
        // The body must hold the password without the no-break space, the same as the
        // confirmation.
        assertTrue(sent, """"newPassword":"newSecret2"""" in sent)
    }

    @Test
    fun `a new e-mail address typed in enables Save and is saved once confirmed`() {
        signIn()
        val account = open()
        account.findViewById<View>(R.id.email_field).performClick()
        ShadowLooper.idleMainLooper()
        val save = account.findViewById<View>(R.id.save_email_address)

        // The typed address alone enables Save; the rule answers the availability check with
        // isAvailable true.
        account.findViewById<KdsEmailInput>(R.id.update_email_address_input).setText("ada@example.com")
        assertTrue(save.isEnabled)
        save.performClick()
        // Saving opens a confirmation dialog, and its positive button lets the update go through.
        server.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        server.awaitMain { account.supportFragmentManager.findFragmentById(R.id.content_container) is MyAccountInitialFragment }
        // single() requires exactly one e-mail update request, and it must carry the typed
        // address.
        val sent = server.requests.single { it.startsWith("PUT /mobileprofile/api/v1/profile/emailAddress") }
        assertTrue(sent, "ada@example.com" in sent)
    }
}
