/*
 * Runs one cart sync as a queued JobIntentService job. enqueueWork schedules it, and onHandleWork
 * builds the request from pending local rows through CartSyncHelper. The request is sent with a
 * blocking call, and on success the local fulfillable basket is rewritten from the response.
 */
package com.taltelin.mobile.cart.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.cart.domain.CartSyncRequest
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.app.ErrorResponse
import dagger.android.AndroidInjection
import javax.inject.Inject

open class CartBackgroundSyncJob : SafeJobIntentService() {

    @Inject lateinit var cartRetrofitEndPoint: CartRetrofitEndPoint
    @Inject lateinit var cartSyncHelper: CartSyncHelper

    override fun onCreate() {
        // Injection comes before super.onCreate, so both lateinit fields are set before any work
        // is handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        syncCartInBackground()
    }

    private fun syncCartInBackground() {
        // The request is built outside the try, so a failure while reading local rows is not
        // caught here.
        val cartSyncRequest: CartSyncRequest = cartSyncHelper.getCartSyncRequest(LOG_TAG)
        try {
            // execute() blocks; onHandleWork runs on the job's worker thread, not the main thread.
            val response: Response<CartSyncResponse, ErrorResponse> = cartRetrofitEndPoint.syncBasket(cartSyncRequest).execute()
            if (response.isSuccessful) {
                cartSyncHelper.updateCartCache(response.body())
            }
        } catch (e: Exception) {
            // A failed background sync is dropped silently.
        }
    }

    companion object {

        private const val LOG_TAG = "CartSyncJobIntentService"
        /**
         * JobIntentService expects the same job id on every enqueue for this class.
         */
        private const val REQUEST_CODE = 91010

        @JvmStatic
        fun enqueueWork(context: Context) {
            JobIntentService.enqueueWork(
                context,
                CartBackgroundSyncJob::class.java,
                REQUEST_CODE,
                Intent(context, CartBackgroundSyncJob::class.java)
            )
        }
    }
}
