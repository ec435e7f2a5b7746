package com.taltelin.mobile.deeplink

import android.net.Uri
import com.taltelin.mobile.store.pilots.storekioskdeals.StoreKioskDealsManager
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Handles custom processing for dynamic links that aren't handled more generically.
 */
class DynamicLinkDispatcher @Inject constructor(
    val storeKioskDealsManager: StoreKioskDealsManager
) {
    /**
     * Processes the links passed in; store kiosk short links are handed to the
     * [StoreKioskDealsManager].
     *
     * @param shortUri A provided shortUri passed in the link
     * @param longUri A provided longUri passed in the link
     */
    fun process(shortUri: Uri?, longUri: Uri?) {
        // Nothing happens unless both URIs are present.
        if (shortUri != null && longUri != null) {
            Log.d("DynamicLinkDispatcher::process", "shortUri: $shortUri longUri:$longUri")
            // Matched as a substring of the short URI, and the short URI, not the long one, is
            // handed on.
            if (shortUri.toString().contains(KIOSK_DYNAMIC_LINK_NAME)) {
                storeKioskDealsManager.handleStoreKioskDynamicLinkUrl(shortUri)
            }
        }
    }

    companion object {
        private const val KIOSK_DYNAMIC_LINK_NAME = ".page.link/kiosk-"
    }
}
