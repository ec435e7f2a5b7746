/*
 * Fetches the user's basket from the Cart service on the intent service's worker thread, writes
 * the result into the local cart cache, and then, when a division and a store are both selected,
 * enriches the cached products for the current banner. onHandleIntent runs the steps in a fixed
 * order: the blocking request in getBasketItems, the cache update through cartSyncHelper, the
 * enrichment call, and finally the optional scheduling of automatic cart sync. Callers start it
 * with the Intent from buildGetCartIntent, whose boolean extra decides whether the scheduler is
 * started.
 */
package com.taltelin.mobile.cart.service

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import dagger.android.DaggerIntentService
import java.io.IOException
import javax.inject.Inject

class GetCartIntentService: DaggerIntentService("GetCartIntentService") {
    @Inject
    lateinit var syncTimerManager : SyncTimerManager

    @Inject
    lateinit var cartSyncHelper: CartSyncHelper

    @Inject
    lateinit var cartRetrofitEndPoint: CartRetrofitEndPoint

    @Inject
    lateinit var taltelinBanner : TaltelinBanner

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var context: Context

    override fun onHandleIntent(intent: Intent?) {
        // A null intent skips the whole sync, so nothing is fetched, cached or scheduled.
        intent?.run {

            //Get the basket items from the Cart service
            val shoppingListProducts = getBasketItems()
            //Update the cart cache with the response from the Cart service
            val cartProducts = cartSyncHelper.updateCartCache(shoppingListProducts)

            //Grab the div and store
            val divisionNumber = lafSelectors.divNumber()
            val storeNumber = lafSelectors.storeNumber()

            //Ensure the division and the store are valid
            if (!divisionNumber.isNullOrEmpty() &&
                    !storeNumber.isNullOrEmpty()) {
                //Enrich the data that is for the current banner we are on
                EnrichedProductFetcher.getProducts(
                    context,
                    divisionNumber,
                    storeNumber,
                    taltelinBanner.bannerKey,
                    cartProducts,
                    null
                );
            }

            //Kick run the automatic cart syncing if we need to
            getBooleanExtra(ARG_START_CART_SCHEDULER, false).takeIf {
                it
            }?.let {
                syncTimerManager.scheduleCartAutomaticSync()
            }

        }
    }

    /**
     * Performs the blocking network call to get the basket items
     */
    private fun getBasketItems(): CartSyncResponse? {
        // Returns the body on a successful response and null on an HTTP error or an IOException,
        // so the caller cannot tell a failed request from a null body.
        return try {
            val response = cartRetrofitEndPoint.basket().execute()
            if (response.isSuccessful) {
                response.body()
            } else {
                response.error()?.let {
                    // A 401 gets its own log message and other error statuses share a generic one,
                    // while nothing is logged when error() yields null.
                    if (it.httpStatus == 401) {
                        Log.e(LOG_TAG, "User not authorized while performing sync")
                    } else {
                        Log.e(LOG_TAG, "Error while performing sync")
                    }
                }
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(LOG_TAG, "Error while performing sync")
            null
        }
    }

    companion object {
        /**
         * simpleName is nullable, which is why getLOG_TAG returns String?.
         */
        private val LOG_TAG = GetCartIntentService::class.simpleName

        fun getLOG_TAG() : String? {
            return LOG_TAG
        }

        @JvmStatic
        fun buildGetCartIntent(context: Context, startCartScheduler : Boolean = false) : Intent {
            return Intent(context, GetCartIntentService::class.java).also {
                it.putExtra(ARG_START_CART_SCHEDULER, startCartScheduler)
            }
        }

        private const val ARG_START_CART_SCHEDULER = "ARG_START_CART_SCHEDULER"
    }
}
