/*
 * Submits a mail order of refills. buildMailOrderSubmitIntent attaches the request with
 * withRequest under action 1. handleRequest reads it back with readRequest, sends it with
 * pharmacyApi.submitMailOrderRefill through execute and replies with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListMailOrderSubmitRequest
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * Submits a mail order of refills.
 */
class RefillsFromListMailOrderSubmitIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // The class passed to readRequest must stay RefillsFromListMailOrderSubmitRequest, the
        // type the builder attaches. Each handled intent makes one submit call.
        ACTION_SUBMIT_MAIL_ORDER -> successReply(execute(pharmacyApi.submitMailOrderRefill(readRequest(intent, RefillsFromListMailOrderSubmitRequest::class.java))))
        else -> throw ApplicationException("Unknown RefillsFromListMailOrderSubmitIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "RefillsFromListMailOrderSubmitIntentService"
        const val ACTION_SUBMIT_MAIL_ORDER = 1

        /** Submits [request]; the reply carries the RefillsSubmitOrderStatusSummaryResponse. */
        @JvmStatic
        fun buildMailOrderSubmitIntent(context: Context, handler: Handler?, request: RefillsFromListMailOrderSubmitRequest): Intent =
            withRequest(buildIntent(context, RefillsFromListMailOrderSubmitIntentService::class.java, handler, ACTION_SUBMIT_MAIL_ORDER), request)
    }
}
