package com.taltelin.mobile.storelocator

import com.taltelin.mobile.store.model.TaltelinStore

/**
 * Hands the store whose details are about to open to the details screen, for callers that open
 * it without putting the store in the intent.
 */
object StoreLocatorCache {

    /**
     * The store whose details are being opened; null when none.
     */
    @JvmField
    var storeCurrentlyBeingProcessed: TaltelinStore? = null
}
