package com.taltelin.mobile.registration.util

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.store.model.TaltelinStore
import javax.inject.Inject

/**
 * Decides whether a store the customer picked during registration can be their preferred store:
 * only a store of the app's own banner can. A store of another banner is caught so the customer
 * can be pointed to that banner instead.
 */
class SelectedStoreValidator @Inject constructor(
    private val taltelinBanner: TaltelinBanner
) {

    fun validateStore(taltelinStore: TaltelinStore): Boolean =
        taltelinStore.bannerKey.equals(taltelinBanner.bannerKey, ignoreCase = true)
}
