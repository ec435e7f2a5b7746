/*
 * Changes whether a prescription shows in the refill list. buildUpdateRefillVisibilityIntent
 * attaches the request with withRequest under action 1. handleRequest reads it back as
 * RefillVisibilityRequest, sends it with pharmacyApi.updateRefillVisibility through execute and
 * replies with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.refills.RefillVisibilityRequest
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * Shows or hides a prescription in the refill list.
 */
class UpdateRefillVisibilityIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // The class given to readRequest must match the RefillVisibilityRequest the builder
        // attaches. Any other action value throws ApplicationException instead of replying.
        ACTION_UPDATE_VISIBILITY -> successReply(execute(pharmacyApi.updateRefillVisibility(readRequest(intent, RefillVisibilityRequest::class.java))))
        else -> throw ApplicationException("Unknown UpdateRefillVisibilityIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "UpdateRefillVisibilityIntentService"
        const val ACTION_UPDATE_VISIBILITY = 1

        /** Sends [request]; the reply carries the BasicSuccessResponse. */
        @JvmStatic
        fun buildUpdateRefillVisibilityIntent(context: Context, handler: Handler?, request: RefillVisibilityRequest): Intent =
            withRequest(buildIntent(context, UpdateRefillVisibilityIntentService::class.java, handler, ACTION_UPDATE_VISIBILITY), request)
    }
}
