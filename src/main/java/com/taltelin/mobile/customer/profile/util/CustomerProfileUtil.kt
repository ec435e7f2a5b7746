package com.taltelin.mobile.customer.profile.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.from
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository

/**
 * Access to the active customer profile for code that is not injected.
 */
object CustomerProfileUtil {

    /**
     * @return the active customer profile; null when no customer is signed in.
     */
    @JvmStatic
    @WorkerThread
    @Suppress("DEPRECATION")
    fun getCustomerProfile(taltelinContext: TaltelinContext): CustomerProfile? =
        CustomerProfileRepository.getInstance(taltelinContext.applicationContext)
            .activeProfile
            ?.let { CustomerProfile.from(it) }

    /**
     * @return whether the signed-in customer has a loyalty card on the profile.
     */
    @JvmStatic
    @WorkerThread
    @Suppress("DEPRECATION")
    fun isAuthenticatedWithShopperCard(taltelinContext: TaltelinContext): Boolean =
        CustomerProfileRepository.getInstance(taltelinContext.applicationContext)
            .activeProfile
            ?.authenticatedWithShopperCard ?: false
}
