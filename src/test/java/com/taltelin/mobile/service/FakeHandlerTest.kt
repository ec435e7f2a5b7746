/*
 * Checks that FakeHandler, given a message whose data holds SERVICE_ERROR_PHARMACY_UNAUTHORIZED,
 * calls its responder's onAuthorizationPharmacyRevoked exactly once with the app's
 * TaltelinContext.
 */
package com.taltelin.mobile.service

import android.app.Activity
import android.os.Bundle
import android.os.Message
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.context.TaltelinContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FakeHandlerTest {

    @Test
    fun aReplyThatThePharmacySessionEndedGoesToTheResponder() {
        val taltelinContext = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent().taltelinContext()
        val revoked = mutableListOf<TaltelinContext>()
        // The anonymous responder records each context it is handed instead of acting on the
        // revocation.
        val handler = FakeHandler(taltelinContext, object : AuthorizationInterruptionResponder() {
            override fun onAuthorizationPharmacyRevoked(activity: Activity?, taltelinContext: TaltelinContext) {
                revoked += taltelinContext
            }
        })

        handler.handleMessage(Message.obtain().apply {
            data = Bundle().apply { putString(ServiceHandler.SERVICE_ERROR_PHARMACY_UNAUTHORIZED, "Session ended") }
        })

        // Comparing whole lists catches both a missing call and a repeated one.
        assertEquals(listOf(taltelinContext), revoked)
    }
}
