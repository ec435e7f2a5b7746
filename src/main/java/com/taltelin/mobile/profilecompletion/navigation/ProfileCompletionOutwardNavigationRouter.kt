/*
 * Implements the outward navigator by starting activities outside the flow from the Context it is
 * given. The home route marks its intent as coming from login, and the pay route builds its intent
 * with no parameter values.
 */
package com.taltelin.mobile.profilecompletion.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator

/**
 * Routes the profile completion flow to the screens outside of it by starting activities
 *
 */
class ProfileCompletionOutwardNavigationRouter : ProfileCompletionOutwardNavigator {
    override fun launchHomeActivity(context: Context) {
        context.startActivity(
            HomeActivity.buildHomeActivityIntent(context).apply {
                // Adds the boolean extra EXTRA_FROM_LOGIN_ACTIVITY, set to true, to the intent
                // that HomeActivity builds.
                this.putExtra("EXTRA_FROM_LOGIN_ACTIVITY", true)
            }
        )
    }

    override fun launchKPayActivity(context: Context) {
        // Passes the built intent through the Intent copy constructor. The empty map means no
        // parameter values are supplied.
        context.startActivity(
            Intent(
                TaltelinPayActivity.buildIntent(
                    context = context,
                    parameterValues = mapOf()
                )
            )
        )
    }
}
