/*
 * Two actions share one request type. The same EasyFillRequest JSON goes to either the query call
 * or the submit call, depending on the action code. Replies and errors reach the handler through
 * the base class.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * Easy fill: checks prescription numbers at a pharmacy without signing in, then submits them.
 */
class EasyFillIntentService : PharmacyIntentService(SERVICE_NAME) {

    /**
     * Both branches parse the same body type; only the API call differs. A missing body throws
     * before any network call.
     */
    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        ACTION_QUERY -> successReply(execute(pharmacyApi.queryEasyFillAsync(readRequest(intent, EasyFillRequest::class.java))))
        ACTION_SUBMIT -> successReply(execute(pharmacyApi.submitEasyFillAsync(readRequest(intent, EasyFillRequest::class.java))))
        else -> throw ApplicationException("Unknown EasyFillIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "EasyFillIntentService"
        /**
         * getAction on the reply returns 1 or 2, which tells a query answer from a submit answer.
         */
        const val ACTION_QUERY = 1
        const val ACTION_SUBMIT = 2

        /** Checks [request]; the reply carries the EasyFillQueryResponse. */
        @JvmStatic
        fun buildEasyFillQueryIntent(context: Context, handler: Handler?, request: EasyFillRequest): Intent =
            withRequest(buildIntent(context, EasyFillIntentService::class.java, handler, ACTION_QUERY), request)

        /** Submits [request]; the reply carries the EasyFillSubmitResponse. */
        @JvmStatic
        fun buildEasyFillSubmitIntent(context: Context, handler: Handler?, request: EasyFillRequest): Intent =
            withRequest(buildIntent(context, EasyFillIntentService::class.java, handler, ACTION_SUBMIT), request)
    }
}
