/*
 * Offers suspend versions of two Instacart account calls that run the blocking CheckoutService
 * requests on Dispatchers.IO and return plain values instead of callbacks. Fetching an existing
 * account returns the token or null, while creating one returns a wrapper that sorts each failure
 * into an error type.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.domain.InstacartAccessTokenResponse
import com.taltelin.mobile.context.TaltelinBanner
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper class used to perform instacart ops with suspend and return values.
 */
class InstacartManager @Inject constructor(
    private val checkoutService: CheckoutService,
    private val banner: TaltelinBanner
) {

    companion object {
        /**
         * Matched case-insensitively against the error detail of a 409 reply to recognise a
         * missing profile.
         */
        private const val PROFILE_ERROR = "Name in Profile not Available"
    }

    enum class InstacartAccountErrorType {
        MISSING_PROFILE,
        UNKNOWN_ERROR,
        VERIFICATION_NEEDED
    }

    /**
     * createAccountServiceCall sets exactly one of the two: the token with a null errorType, or a
     * null token with an errorType.
     */
    data class InstacartTokenWrapper(
        val token: InstacartAccessTokenResponse?,
        val errorType: InstacartAccountErrorType?
    )

    /**
     * A null result covers a non-success reply, an IOException and a null body alike, so the
     * caller cannot tell these cases apart.
     */
    suspend fun getInstacartExistingAccount() = withContext(Dispatchers.IO) {
        return@withContext getExistingAccountServiceCall()
    }

    suspend fun createInstacartAccount() = withContext(Dispatchers.IO) {
        return@withContext createAccountServiceCall()
    }

    private fun getExistingAccountServiceCall(): InstacartAccessTokenResponse? {
        try {
            val response = checkoutService.getInstacartExistingAccount(
                banner.bannerKey
            ).execute()

            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: IOException) {
            return null
        }

        return null
    }

    private fun createAccountServiceCall(): InstacartTokenWrapper {
        try {
            val response = checkoutService.createInstacartAccount(
                banner.bannerKey
            ).execute()

            if (response.isSuccessful) {
                val instacartToken = response.body()
                // A null body or a blank token gives VERIFICATION_NEEDED: for an accessToken of "
                // ", isNullOrBlank is true, so the comparison with false fails; for a null body,
                // null == false is also false.
                return if (instacartToken?.accessToken?.isNullOrBlank() == false) {
                    InstacartTokenWrapper(response.body(), null)
                } else {
                    InstacartTokenWrapper(null, InstacartAccountErrorType.VERIFICATION_NEEDED)
                }
            } else {
                // Only a 409 whose error detail contains PROFILE_ERROR maps to MISSING_PROFILE; a
                // 409 with any other detail, or any other status, gives UNKNOWN_ERROR.
                if (response.code() == 409 && response.error()?.detail?.contains(
                        PROFILE_ERROR,
                        true
                    ) == true
                ) {
                    return InstacartTokenWrapper(
                        null,
                        InstacartAccountErrorType.MISSING_PROFILE
                    )
                } else {
                    return InstacartTokenWrapper(null, InstacartAccountErrorType.UNKNOWN_ERROR)
                }
            }
        } catch (e: IOException) {
            return InstacartTokenWrapper(null, InstacartAccountErrorType.UNKNOWN_ERROR)
        }
    }
}
