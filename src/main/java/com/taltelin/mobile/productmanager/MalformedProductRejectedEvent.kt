package com.taltelin.mobile.productmanager

import android.content.Context
import android.util.Log
import com.taltelin.mobile.log.CrashlyticsLogger

/**
 * Reports a product the service sent that failed validation (see
 * [com.taltelin.mobile.commons.domains.EnrichedProduct.productIsValid]) and was dropped from a
 * converted list: a warning in the log and a non-fatal report naming its title and UPC, so
 * malformed catalog data can be traced without failing the screen.
 */
object MalformedProductRejectedEvent {

    private const val TAG = "MalformedProductRejected"

    /** Raised only to be recorded; never thrown. */
    class MalformedProductException(message: String) : IllegalStateException(message)

    @JvmStatic
    fun logMalformedProduct(context: Context, title: String?, upc: String?) {
        val message = "Malformed product rejected (app ${context.packageName}): title=$title, upc=$upc"
        Log.w(TAG, message)
        CrashlyticsLogger().log(MalformedProductException(message))
    }
}
