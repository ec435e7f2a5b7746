package com.taltelin.mobile.user.ui

import android.view.View
import android.widget.RadioButton
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The password reset, as the sign-in screen opens it with the address typed there. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreenTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            "POST /mobileprofile/api/v1/recovery/options" to
                (200 to """{"emailAddress":"a***@example.com","mobilePhoneNumber":"(***) ***-0100"}"""),
            "POST /mobileprofile/api/v1/recovery/sms/code" to (200 to "{}")
        )
    )

    @Test
    fun `choosing a text message sends the code by text message and the code page says to enter it`() {
        val intent = ForgotPasswordViewModel.buildForgotPasswordActivityIntent(RuntimeEnvironment.getApplication(), "ann@example.com")
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.enter_email_account_recovery_continue).performClick()
        server.awaitMain { activity.findViewById<View>(R.id.radio_button_sms)?.isShown == true }

        activity.findViewById<RadioButton>(R.id.radio_button_sms).performClick()
        activity.findViewById<View>(R.id.account_recovery_options_continue_button).performClick()
        server.awaitMain { server.requests.any { "/recovery/sms/code" in it || "/recovery/email/code" in it } }

        assertEquals(
            listOf("/mobileprofile/api/v1/recovery/sms/code"),
            server.requests.filter { "/code" in it }.map { it.split(" ")[1] }
        )
        server.awaitMain { activity.findViewById<View>(R.id.sms_field1)?.isShown == true }
        val page = activity.window.decorView.apply { layOutOnScreen() }
        val expected = listOf(R.string.profile_completion_validate_header, R.string.forgot_password_code_sent_body).map(activity::getString)
        assertTrue(page.shownTexts().containsAll(expected))
    }
}
