package com.taltelin.mobile.context.test

import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials

/**
 * Factory to create test fake objects for [TaltelinUser]
 */
object TestTaltelinUserFactory {

    /**
     *  Creates a test fake for [TaltelinUser]
     *
     */
    @JvmStatic
    fun createTestTaltelinUser() =
        object : TaltelinUser {
            // Each call returns a new fake holding its own credentials. Passing null to
            // putCredentials has the same effect as removeCredentials.
            override var credentials: OAuthCredentials? = null
            override fun putCredentials(oAuthCredentials: OAuthCredentials?) {
                this.credentials = oAuthCredentials
            }

            override fun removeCredentials() {
                this.credentials = null
            }
        }
}
