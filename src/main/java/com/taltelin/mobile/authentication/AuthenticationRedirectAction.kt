package com.taltelin.mobile.authentication

import android.app.Activity

/**
 * Where the sign-in flow sends the user instead of finishing: to create an account, or to choose
 * a preferred store when the account has none.
 */
interface AuthenticationRedirectAction {

    /**
     * Opens registration from [activity], for a result under [requestCode] when it is given.
     */
    suspend fun onRegistrationRedirect(activity: Activity, requestCode: Int?)

    /**
     * Opens the choice of a preferred store from [activity].
     */
    suspend fun onPreferredStoreRedirect(activity: Activity)
}
