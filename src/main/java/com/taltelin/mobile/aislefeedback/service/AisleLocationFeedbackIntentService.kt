/*
 * Runs on the IntentService worker thread. It rebuilds an AisleLocationFeedback from the intent's
 * string extras and submits it through the web service adapter. It then replies through the
 * Messenger that getFeedbackIntent put in. The reply is an empty Message on success; a caught
 * ApplicationException puts its text under SERVICE_ERROR instead. getFeedbackIntent writes the
 * extra keys in the companion and onHandleIntent reads them, so both sides must change together.
 */
package com.taltelin.mobile.aislefeedback.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.taltelin.mobile.aislefeedback.domain.AisleLocationFeedback
import com.taltelin.mobile.service.ServiceHandler.SERVICE_ERROR
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.log.Log
import dagger.android.DaggerIntentService
import javax.inject.Inject

/**
 * Sends a customer's aisle location feedback off the main thread and answers the caller's handler:
 * an empty message on success, one with [SERVICE_ERROR] when the feedback could not
 * be sent.
 */
class AisleLocationFeedbackIntentService : DaggerIntentService(SERVICE_NAME) {

    /**
     * Injected by DaggerIntentService when the service is created, before any intent is handled.
     */
    @Inject
    internal lateinit var webServiceAdapter: AisleLocationFeedbackWebServiceAdapter

    override fun onHandleIntent(intent: Intent?) {
        // For a null intent nothing is submitted and no reply is sent.
        if (intent == null) return
        // Missing extras become empty strings, so the feedback is built even when, for example,
        // the upc is absent.
        val feedback = AisleLocationFeedback(
            upc = intent.getStringExtra(EXTRA_UPC).orEmpty(),
            division = intent.getStringExtra(EXTRA_DIVISION).orEmpty(),
            storeNumber = intent.getStringExtra(EXTRA_STORE_NUMBER).orEmpty(),
            aisleNumber = intent.getStringExtra(EXTRA_AISLE_NUMBER).orEmpty(),
            comment = intent.getStringExtra(EXTRA_COMMENT).orEmpty(),
            cannotFindReasonCode = intent.getStringExtra(EXTRA_REASON_CODE).orEmpty()
        )
        // One message serves both outcomes; its data stays empty unless the submit throws.
        val reply = Message.obtain()
        try {
            webServiceAdapter.submitCustomerFeedback(feedback)
        } catch (exception: ApplicationException) {
            // The error text is the user-facing message when there is one, else the exception
            // message, else an empty string.
            reply.data = Bundle().apply {
                putString(
                    SERVICE_ERROR,
                    exception.userFacingMessage ?: exception.message.orEmpty()
                )
            }
        }
        try {
            // Without a messenger extra (getFeedbackIntent was given no handler), no reply is
            // sent.
            intent.getParcelableExtra<Messenger>(EXTRA_MESSENGER)?.send(reply)
        } catch (exception: RemoteException) {
            // A failed send is logged, not rethrown, so the service still finishes handling the
            // intent.
            Log.w(SERVICE_NAME, "The caller of the aisle feedback is gone", exception)
        }
    }

    companion object {
        private const val SERVICE_NAME = "AisleLocationFeedbackIntentService"
        private const val EXTRA_MESSENGER = "messenger"
        private const val EXTRA_UPC = "upc"
        private const val EXTRA_DIVISION = "division"
        private const val EXTRA_STORE_NUMBER = "storeNumber"
        private const val EXTRA_AISLE_NUMBER = "aisleNumber"
        private const val EXTRA_COMMENT = "comment"
        private const val EXTRA_REASON_CODE = "cannotFindReasonCode"

        /**
         * The intent that sends the feedback about [upc] at the aisle [aisleNumber] of store
         * [storeNumber] of [division]; [handler] (when there is one) gets the answer.
         */
        @JvmStatic
        fun getFeedbackIntent(
            context: Context,
            handler: Handler?,
            upc: String,
            division: String,
            storeNumber: String,
            aisleNumber: String,
            comment: String,
            cannotFindReasonCode: String
        ): Intent = Intent(context, AisleLocationFeedbackIntentService::class.java).apply {
            // Wrapping the handler in a Messenger lets the service post the reply back to the
            // handler's thread.
            handler?.let { putExtra(EXTRA_MESSENGER, Messenger(it)) }
            putExtra(EXTRA_UPC, upc)
            putExtra(EXTRA_DIVISION, division)
            putExtra(EXTRA_STORE_NUMBER, storeNumber)
            putExtra(EXTRA_AISLE_NUMBER, aisleNumber)
            putExtra(EXTRA_COMMENT, comment)
            putExtra(EXTRA_REASON_CODE, cannotFindReasonCode)
        }
    }
}
