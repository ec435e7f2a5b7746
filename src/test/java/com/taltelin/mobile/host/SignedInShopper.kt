package com.taltelin.mobile.host

import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import org.robolectric.RuntimeEnvironment

/** Signs a shopper in through the app's user manager, with credentials good for an hour. */
fun signIn() {
    val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
    graph.userManager().updateUser(
        ApplicationUser(graph.preferences())
            .apply { putCredentials(OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)) }
    )
}
