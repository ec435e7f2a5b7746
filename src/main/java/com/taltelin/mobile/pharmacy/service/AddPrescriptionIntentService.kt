/*
 * Handles one action. The request JSON attached by buildAddPrescriptionIntent is parsed back into
 * an AddPrescriptionRequest and sent through the anonymous submit call. The base class sends the
 * encoded reply, or the error, to the handler.
 */
package com.taltelin.mobile.pharmacy.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest
import com.taltelin.mobile.util.app.ApplicationException

/**
 * Sends a new or transferred prescription to the pharmacy (also for guests).
 */
class AddPrescriptionIntentService : PharmacyIntentService(SERVICE_NAME) {

    /**
     * Any other action, including a missing one (ACTION_NONE), throws ApplicationException, which
     * the base class answers as a service error.
     */
    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // A missing request body fails in readRequest before any network call is made.
        ACTION_ADD_PRESCRIPTION -> successReply(execute(pharmacyApi.submitAnonymousAddPrescription(readRequest(intent, AddPrescriptionRequest::class.java))))
        else -> throw ApplicationException("Unknown AddPrescriptionIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "AddPrescriptionIntentService"
        const val ACTION_ADD_PRESCRIPTION = 1

        /** Submits [request]; the reply carries the AddRxResponse. */
        @JvmStatic
        fun buildAddPrescriptionIntent(context: Context, handler: Handler?, request: AddPrescriptionRequest): Intent =
            withRequest(buildIntent(context, AddPrescriptionIntentService::class.java, handler, ACTION_ADD_PRESCRIPTION), request)
    }
}
