package com.taltelin.mobile.myaccount.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.oauth.service.OAuthServiceManager.GoogleSocialLinkResult

/**
 * Links the signed-in customer's account with the Google account the customer picked.
 *
 * A null account, or one without an ID token, cannot be linked and gives
 * [GoogleSocialLinkResult.GoogleLinkError]; otherwise the account's ID token, email and names go
 * to [OAuthServiceManager.signInWithGoogleSocialLink].
 */
suspend fun OAuthServiceManager.googleSocialLink(account: GoogleSignInAccount?): GoogleSocialLinkResult {
    val idToken = account?.idToken
    if (account == null || idToken.isNullOrEmpty()) {
        return GoogleSocialLinkResult.GoogleLinkError(null)
    }
    return signInWithGoogleSocialLink(
        socialToken = idToken,
        emailAddress = account.email.orEmpty(),
        firstName = account.givenName.orEmpty(),
        lastName = account.familyName.orEmpty()
    )
}
