package com.taltelin.mobile.pharmacy.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import com.taltelin.mobile.service.ServiceHandler as ReplyHandler
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.json.JsonHelper
import com.taltelin.mobile.util.log.Log
import dagger.android.DaggerIntentService
import java.io.IOException
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.Call

/**
 * Base of the pharmacy background services: each runs one pharmacy backend call off the main
 * thread and answers the caller's [ReplyHandler] (a com.taltelin.mobile.service.ServiceHandler) with one message. A success carries the reply
 * as JSON under [EXTRA_RESPONSE] (read it with [readResponse]); a failure carries
 * [ReplyHandler.SERVICE_ERROR] with the endpoint and status, or
 * [ReplyHandler.SERVICE_ERROR_PHARMACY_UNAUTHORIZED] when the pharmacy session has ended (the
 * user is then signed out of the pharmacy).
 */
abstract class PharmacyIntentService(private val serviceName: String) :
    DaggerIntentService(serviceName), TaltelinContextProvider {

    @Inject
    lateinit var pharmacyApi: PharmacyApi

    /**
     * Runs the request of [intent] and returns the success reply; throws
     * [ApplicationException] (or [PharmacyUnauthorizedException]) on failure.
     */
    protected abstract fun handleRequest(intent: Intent): Bundle

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        val reply = try {
            handleRequest(intent)
        } catch (e: PharmacyUnauthorizedException) {
            PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).signOutOfPharmacy()
            Bundle().apply { putString(ReplyHandler.SERVICE_ERROR_PHARMACY_UNAUTHORIZED, e.message) }
        } catch (e: ApplicationException) {
            Bundle().apply {
                // Only a message meant for the user is shown; anything else gets the generic one.
                putString(ReplyHandler.SERVICE_ERROR, e.userFacingMessage ?: getString(R.string.generic_error_message))
                putString(ReplyHandler.SERVICE_ENDPOINT, e.endpoint)
                putString(ReplyHandler.STATUS_CODE, e.httpStatus)
            }
        }
        reply.putInt(EXTRA_ACTION, intent.getIntExtra(EXTRA_ACTION, ACTION_NONE))
        try {
            intent.getParcelableExtra<Messenger>(EXTRA_MESSENGER)?.send(Message.obtain().apply { data = reply })
        } catch (e: RemoteException) {
            Log.w(serviceName, "The caller of the pharmacy service is gone", e)
        }
    }

    /**
     * Executes [call] and returns its body (null for an empty one).
     */
    protected fun <T> execute(call: Call<T>): T? {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw ApplicationException("Network error during pharmacy call", e, null)
        }
        val endpoint = response.raw().request.url.encodedPath
        return when {
            response.isSuccessful -> response.body()
            response.code() == HTTP_UNAUTHORIZED -> throw PharmacyUnauthorizedException(endpoint)
            else -> throw ApplicationException(
                "Pharmacy service error", endpoint, response.code().toString()
            )
        }
    }

    /**
     * The request body the caller put in [intent] with [withRequest]; a request without one is a
     * programming error and fails like a service error.
     */
    protected fun <T> readRequest(intent: Intent, type: Class<T>): T =
        JsonHelper.parse(intent.getStringExtra(EXTRA_REQUEST), type)
            ?: throw ApplicationException("Pharmacy request without a body")

    /** A string extra the request needs. */
    protected fun requireExtra(intent: Intent, key: String): String =
        intent.getStringExtra(key) ?: throw ApplicationException("Pharmacy request without $key")

    /** A success reply carrying [value] as JSON. */
    protected fun successReply(value: Any?): Bundle =
        Bundle().apply { putString(EXTRA_RESPONSE, JsonHelper.encode(value)) }

    override fun getTaltelinContext(): TaltelinContext =
        (application as TaltelinContextProvider).taltelinContext

    /**
     * The pharmacy session ended (HTTP 401).
     */
    class PharmacyUnauthorizedException(endpoint: String) :
        ApplicationException("Pharmacy session ended", endpoint, HTTP_UNAUTHORIZED.toString())

    companion object {
        const val EXTRA_MESSENGER = "messenger"
        const val EXTRA_ACTION = "action"
        const val EXTRA_RESPONSE = "response"
        const val EXTRA_REQUEST = "request"
        const val ACTION_NONE = -1
        private const val HTTP_UNAUTHORIZED = 401

        /**
         * The intent that runs [action] of [serviceClass]; [handler] (when there is one) gets the
         * answer.
         */
        @JvmStatic
        fun buildIntent(context: Context, serviceClass: Class<*>, handler: Handler?, action: Int): Intent =
            Intent(context, serviceClass).apply {
                handler?.let { putExtra(EXTRA_MESSENGER, Messenger(it)) }
                putExtra(EXTRA_ACTION, action)
            }

        /** Adds [request] (sent as the call's JSON body) to [intent]. */
        @JvmStatic
        fun withRequest(intent: Intent, request: Any): Intent =
            intent.putExtra(EXTRA_REQUEST, JsonHelper.encode(request))

        /** Which request a reply answers. */
        @JvmStatic
        fun getAction(reply: Bundle): Int = reply.getInt(EXTRA_ACTION, ACTION_NONE)

        /** The reply of a successful call, as [type]; null when it had no body. */
        @JvmStatic
        fun <T> readResponse(reply: Bundle, type: Class<T>): T? = JsonHelper.parse(reply.getString(EXTRA_RESPONSE), type)

        /** The reply of a successful call, as a generic [type] (e.g. a list). */
        @JvmStatic
        fun <T> readResponse(reply: Bundle, type: Type): T? = JsonHelper.parse(reply.getString(EXTRA_RESPONSE), type)
    }
}
