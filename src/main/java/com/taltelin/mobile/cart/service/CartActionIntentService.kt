/*
 * Handles cart work requested by intent on the service's worker thread: syncing a basket with the
 * server, syncing only when local items are pending, and refreshing cached product details for a
 * basket's items. onHandleIntent reads the action and basket type from the extras and dispatches.
 * Sync requests pass through syncCart into asyncCart, which builds a request with cartSyncHelper,
 * calls the endpoint, updates the cache, notifies observers of the basket items URI and broadcasts
 * the outcome locally. After a successful sync, collectProductData fills the product cache for the
 * active modality plus pickup and delivery, while the companion's shared syncJob keeps syncs from
 * overlapping.
 */
package com.taltelin.mobile.cart.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver

import androidx.annotation.VisibleForTesting
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.bedrock.telemetry.record
import com.taltelin.bedrock.telemetry.recordCoroutine
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.sql.CartSQLSchema
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.newcart.ui.ErrorClasses
import com.taltelin.mobile.service.ServiceResult
import com.taltelin.mobile.store.StoreManagerComponent

import dagger.android.DaggerIntentService

import java.io.IOException
import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The lateinit fields below are set by Dagger injection, and reading one before it is set throws.
 */
open class CartActionIntentService : DaggerIntentService("CartActionIntentService") {

    @Inject lateinit var cartRetrofitEndPoint: CartRetrofitEndPoint
    @Inject lateinit var cartSyncHelper: CartSyncHelper
    @Inject lateinit var productFetcher: EnrichedProductFetcher
    @Inject lateinit var banner: TaltelinBanner
    @Inject lateinit var storeManagerComponent: StoreManagerComponent
    @Inject lateinit var userModalityManager: UserModalityManager

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    override fun onHandleIntent(intent: Intent?) = Telemetry.record("CartActionIntentService onHandleIntent") {
        // A null intent ends the call with no work and no error.
        intent ?: return@record
        val basketType = intent.getSerializableExtra(ARG_BASKET_TYPE) as BasketType?
        when (intent.getIntExtra(ARG_ACTION, 0)) {
            ACTION_SYNC -> {
                val force = intent.getBooleanExtra(ARG_FORCE, false)
                // Any failure here, including the null basket type error, is recorded to telemetry
                // and not rethrown.
                runCatching {
                    basketType?.let { syncCart(force, basketType) } ?: throw ErrorClasses.ServiceFail.NullBasketType()
                }.onFailure { error -> record(error) }
            }
            ACTION_REFRESH_CART_PRODUCT_DETAILS -> {
                runCatching {
                    val type = basketType ?: throw ErrorClasses.ServiceFail.NullBasketType()
                    refreshCartProductDetails(
                        type,
                        intent.getStringExtra(ARG_DIVISION_NUMBER),
                        intent.getStringExtra(ARG_STORE_NUMBER)
                    )
                    // The receiver hears of success only if the refresh returned without throwing,
                    // and on failure it is sent nothing.
                    intent.getParcelableExtra<ResultReceiver?>(ARG_RESULT_RECEIVER)
                        ?.send(ResultCodes.BASKET_UPDATE_SUCCESS.ordinal, Bundle.EMPTY)
                }.onFailure { error -> record(error) }
            }
            ACTION_SYNC_UPDATES -> {
                // This check reads the fulfillable basket whatever basketType is, and it runs
                // outside runCatching. A sync that follows is forced, so asyncCart skips its own
                // checks.
                if (cartHasUpdates()) {
                    runCatching {
                        basketType?.let { syncCart(true, basketType) } ?: throw ErrorClasses.ServiceFail.NullBasketType()
                    }.onFailure { error -> record(error) }
                }
            }
            else -> throw UnsupportedOperationException("CartActionIntentService doesn't support this operation.")
        }
    }

    private fun refreshCartProductDetails(basketType: BasketType, division: String?, store: String?) {
        // Only the upcNumber column is projected, and a null cursor means no refresh at all.
        contentResolver.query(
            CartItemSQLSchema.buildBasketItemsUriByType(basketType),
            arrayOf("upcNumber"),
            null,
            null,
            null
        )?.let { cursor ->
            val upcs = mutableListOf<String>()
            while (cursor.moveToNext()) {
                val product = CartItem.READER.readFromCursor(cursor)
                upcs.add(product.upc)
            }
            cursor.close()
            // Null division or store becomes an empty string here, so the emptiness check below
            // treats it as missing.
            var divisionNumber = division ?: ""
            var storeNumber = store ?: ""
            // A blank value counts as missing. If either one is missing, both are replaced from
            // the preferred store, so they stay a matching pair, and with no preferred store the
            // given values are kept.
            if (division.isNullOrBlank() || store.isNullOrBlank()) {
                // Fall back to the preferred store when division or store is missing.
                val preferredStore = storeManagerComponent.preferredStore
                if (preferredStore != null) {
                    divisionNumber = preferredStore.divisionNumber
                    storeNumber = preferredStore.storeNumber
                }
            }
            // Example: division "12" with a null store and no preferred store leaves storeNumber
            // empty, so no fetch is made.
            if (divisionNumber.isNotEmpty() && storeNumber.isNotEmpty()) {
                productFetcher.refreshProductsCache(
                    divisionNumber,
                    banner.bannerKey,
                    storeNumber,
                    upcs.distinct()
                )
            }
        }
    }

    // Waits for a running sync to finish before starting the next one.
    private fun syncCart(forceSync: Boolean, basketType: BasketType) = runBlocking {
        // syncJob lives in the companion and is shared by every instance, so a new sync waits for
        // the previous one. runBlocking also waits for the launched child, so syncCart returns
        // only after asyncCart ends.
        syncJob?.join()
        syncJob = launch { asyncCart(forceSync, basketType) }
    }

    @JvmSynthetic
    suspend fun asyncCart(forceSync: Boolean, basketType: BasketType) = Telemetry.recordCoroutine("asyncCart") {
        // A sync runs if it is forced, if the fulfillable basket's stamp is over 90 seconds old,
        // or if items are pending.
        if (forceSync || shouldSyncRun() || cartHasUpdates()) {
            val syncRequest = cartSyncHelper.getCartSyncRequest(LOG_TAG, basketType)
            record(syncRequest, HasName.Facet("sync"))
            // One result intent gets a single SERVICE_RESULT extra on each path and is broadcast
            // once at the end, including after an IOException.
            val result = Intent("com.taltelin.mobile.shoppinglist.SYNC_COMPLETE")
            val errorMessage = getString(R.string.http_response_error)

            try {
                // execute blocks this thread until the response arrives.
                val response = cartRetrofitEndPoint.syncBasket(syncRequest).execute()

                if (response.isSuccessful) {
                    // A null return from updateCartCache skips product collection, and otherwise
                    // its list becomes the UPCs to collect.
                    cartSyncHelper.updateCartCache(response.body(), basketType)?.let { collectProductData(it) }

                    result.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.SUCCESS)
                } else {
                    val errorResponse = response.error()
                    val status = errorResponse?.httpStatus
                    record("[$status] $response", HasName.Facet("syncCart fail"))

                    // A 404 reports NOT_FOUND with no ERROR extra. Any other status, including a
                    // null one, reports FAIL with the message.
                    if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                        result.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.NOT_FOUND)
                    } else {
                        result.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.FAIL)
                            .putExtra("ERROR", errorMessage)
                    }
                }

                // Observers are notified after both HTTP success and HTTP failure, but not after
                // an IOException.
                contentResolver.notifyChange(CartItemSQLSchema.buildBasketItemsUriByType(basketType), null)
            } catch (ioe: IOException) {
                record(ioe)
                result.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.FAIL)
                    .putExtra("ERROR", errorMessage)
            }

            LocalBroadcastManager
                .getInstance(this@CartActionIntentService)
                .sendBroadcast(result)
        }
    }

    private fun shouldSyncRun(): Boolean {
        val cartUri = CartSQLSchema.buildBasketUriByType(BasketType.FULFILLABLE)
        val selection = "cartSyncStamp<?"
        // Example: with a current time of 1,000,000 ms the cutoff is 910,000, so a stamp of
        // 900,000 matches and the sync runs.
        val args = arrayOf("${System.currentTimeMillis() - 90000}")
        val cartCursor = contentResolver.query(cartUri, null, selection, args, null, null)
        var shouldSyncRun = false
        cartCursor?.let {
            shouldSyncRun = cartCursor.count > 0
            cartCursor.close()
        }
        return shouldSyncRun
    }

    private fun cartHasUpdates(): Boolean {
        // Counts fulfillable items whose itemSyncStatus is nonzero. The return inside use exits
        // cartHasUpdates after the cursor is closed.
        contentResolver.query(
            CartItemSQLSchema.buildBasketItemsUriByType(BasketType.FULFILLABLE),
            null,
            "itemSyncStatus <> 0",
            null,
            null,
            null
        )?.use { cur -> return cur.count > 0 }
        // Reached only when the query gives a null cursor.
        return false
    }

    companion object {
        private const val ARG_ACTION = "action"
        private const val ARG_BASKET_TYPE = "basketType"
        private const val ARG_FORCE = "force"
        private const val ARG_RESULT_RECEIVER = "receiver"
        private const val ARG_DIVISION_NUMBER = "divisionNumber"
        private const val ARG_STORE_NUMBER = "storeNumber"
        /**
         * Action codes only need to differ from one another and from 0, the default for a missing
         * extra.
         */
        const val ACTION_REFRESH_CART_PRODUCT_DETAILS = 8

        @JvmStatic
        fun buildSyncIntent(context: Context, forceRefresh: Boolean, basketType: BasketType) =
            Intent(context, CartActionIntentService::class.java)
                .putExtra(ARG_ACTION, ACTION_SYNC)
                .putExtra(ARG_FORCE, forceRefresh)
                .putExtra(ARG_BASKET_TYPE, basketType)

        @JvmStatic
        fun buildSyncIntentIfUpdatesExist(context: Context, basketType: BasketType) =
            Intent(context, CartActionIntentService::class.java)
                .putExtra(ARG_ACTION, ACTION_SYNC_UPDATES)
                .putExtra(ARG_BASKET_TYPE, basketType)

        /**
         * Passed as the tag to getCartSyncRequest.
         */
        val LOG_TAG: String? = CartActionIntentService::class.simpleName

        const val ACTION_SYNC = 5
        const val ACTION_SYNC_UPDATES = 11

        /**
         * Written by syncCart and read again by the next call, it holds the last launched sync
         * across instances.
         */
        internal var syncJob: Job? = null
    }

    @VisibleForTesting
    suspend fun collectProductData(upcs: List<String>) {
        // Entries may be null when a modality is missing, and those entries are skipped below.
        val servicesToUpdateProductFor: MutableList<Modality?> = mutableListOf()
        val activeModality = userModalityManager.activeModality
        servicesToUpdateProductFor.add(activeModality)
        val activeModalityType = activeModality?.modalityType
        // The active modality comes first, and pickup and delivery are added only when not active,
        // so no type appears twice. Example: with an active DELIVERY modality the list is that
        // modality plus pickup, and with none active it is null, pickup and delivery.
        if (activeModalityType !== ModalityType.PICKUP) {
            servicesToUpdateProductFor.add(userModalityManager.getModalityByType(ModalityType.PICKUP))
        }
        if (activeModalityType !== ModalityType.DELIVERY) {
            servicesToUpdateProductFor.add(userModalityManager.getModalityByType(ModalityType.DELIVERY))
        }

        servicesToUpdateProductFor.forEach { modality ->
            modality?.let {
                // Every modality is fetched with the same UPC list and banner key, with its own
                // division, store and id.
                updateProductCache(upcs, modality.divisionNumber, modality.storeNumber, banner.bannerKey, modality.id)
            }
        }
    }

    private fun updateProductCache(
        upcs: List<String>,
        division: String,
        store: String,
        banner: String,
        modalityId: String? = null
    ) {
        // With a modality id, a non-null result for that modality counts as already cached. A null
        // id always leads to the plain fetch below.
        val alreadyExists = modalityId?.let {
            productFetcher.getProductsForUpcsWithModalityId(division, store, banner, upcs, modalityId = modalityId) != null
        } ?: false

        // Reached when no modality-specific result exists.
        if (!alreadyExists) {
            productFetcher.getProductsForUpcs(division, store, banner, upcs)
        }
    }
}
