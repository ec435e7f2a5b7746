/*
 * Loads the mail order shipping methods. The builder sets only action 1, and handleRequest runs
 * pharmacyApi.shippingMethods through execute and replies with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * The shipping methods of mail order refills.
 */
class ShippingMethodsIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // No extras are read, so the intent needs nothing beyond the action number that
        // buildShippingMethodsIntent sets.
        ACTION_SHIPPING_METHODS -> successReply(execute(pharmacyApi.shippingMethods))
        else -> throw ApplicationException("Unknown ShippingMethodsIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "ShippingMethodsIntentService"
        const val ACTION_SHIPPING_METHODS = 1

        /** Loads the shipping methods; the reply carries a list of ShippingMethod. */
        @JvmStatic
        fun buildShippingMethodsIntent(context: Context, handler: Handler?): Intent =
            buildIntent(context, ShippingMethodsIntentService::class.java, handler, ACTION_SHIPPING_METHODS)
    }
}
