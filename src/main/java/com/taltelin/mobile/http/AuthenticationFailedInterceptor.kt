package com.taltelin.mobile.http

import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.log.Log
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When a request signed with the user's token is refused (401), the token is no longer good: the
 * user's credentials are removed, which signs the user out implicitly. A request marked
 * [MarkerHeader.LOG_OUT_EXCLUSION_HEADER] never does that; the marker is removed before sending.
 */
class AuthenticationFailedInterceptor @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val excluded = original.header(MarkerHeader.LOG_OUT_EXCLUSION) != null
        val request = if (excluded) {
            original.newBuilder().removeHeader(MarkerHeader.LOG_OUT_EXCLUSION).build()
        } else {
            original
        }
        val response = chain.proceed(request)
        val sentToken = request.header(MarkerHeader.HEADER_AUTHORIZATION)
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED && !excluded &&
            AuthorizationInterceptor.isBearer(sentToken)
        ) {
            signOutIfTokenUnchanged(sentToken)
        }
        return response
    }

    /**
     * Only the token that was refused is removed: if the user signed in again meanwhile, the new
     * credentials stay.
     */
    @Synchronized
    private fun signOutIfTokenUnchanged(sentToken: String?) {
        val user = userManagerComponent.user ?: return
        val current = userManagerComponent.credentials?.accessToken ?: return
        if (AuthorizationInterceptor.bearer(current) == sentToken) {
            Log.w(LOG_TAG, "Access token refused; signing the user out")
            user.removeCredentials()
            userManagerComponent.updateUser(user)
        }
    }

    private companion object {
        const val LOG_TAG = "AuthenticationFailedInterceptor"
    }
}
