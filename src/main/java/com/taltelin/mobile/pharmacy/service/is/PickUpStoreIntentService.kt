/*
 * Answers three pickup store lookups: pharmacies near a location or matching a search text, one
 * store's details, and addresses like a typed query. Unlike the pharmacyApi services, the work
 * goes to an injected PickUpStoreWebServiceAdapter, which is given taltelinContext, and each
 * result is wrapped with successReply. Builders pack the inputs as string extras, and a location
 * travels as JSON text that is parsed back into Location.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService
import com.taltelin.mobile.pharmacy.service.ws.PickUpStoreWebServiceAdapter
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.json.JsonHelper
import javax.inject.Inject

/**
 * Pharmacy pickup stores: the pharmacies near a location or matching a search, one store's
 * details, and the addresses similar to a partly typed one.
 */
class PickUpStoreIntentService : PharmacyIntentService(SERVICE_NAME) {

    /**
     * Must be set by injection before any request is handled; as a lateinit property, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pickUpStoreWebServiceAdapter: PickUpStoreWebServiceAdapter

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // Both extras are read with getStringExtra rather than requireExtra because either may be
        // null. The builder puts null for a missing location, skipping JsonHelper.encode, and for
        // a missing query.
        ACTION_SEARCH_PHARMACIES -> successReply(
            pickUpStoreWebServiceAdapter.searchForPharmacyStores(
                taltelinContext,
                JsonHelper.parse(intent.getStringExtra(EXTRA_LOCATION), Location::class.java),
                intent.getStringExtra(EXTRA_QUERY)
            )
        )
        // Division comes before store number, in the same order as buildStoreInfoIntent's
        // parameters. Both are plain strings, so swapping them would still compile.
        ACTION_STORE_INFO -> successReply(
            pickUpStoreWebServiceAdapter.getTaltelinStoreInfo(
                taltelinContext,
                requireExtra(intent, EXTRA_DIVISION),
                requireExtra(intent, EXTRA_STORE_NUMBER)
            )
        )
        // Reuses the EXTRA_QUERY key of the pharmacy search. An intent carries only one action, so
        // the two uses never meet.
        ACTION_SIMILAR_LOCATIONS -> successReply(
            pickUpStoreWebServiceAdapter.searchForLocations(taltelinContext, requireExtra(intent, EXTRA_QUERY))
        )
        else -> throw ApplicationException("Unknown PickUpStoreIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PickUpStoreIntentService"
        private const val EXTRA_LOCATION = "location"
        private const val EXTRA_QUERY = "query"
        private const val EXTRA_DIVISION = "division"
        private const val EXTRA_STORE_NUMBER = "storeNumber"
        const val ACTION_SEARCH_PHARMACIES = 1
        const val ACTION_STORE_INFO = 2
        const val ACTION_SIMILAR_LOCATIONS = 3

        /**
         * Finds the pharmacies near [location], or matching [locationQuery] without a location;
         * the reply carries a list of TaltelinStore.
         */
        @JvmStatic
        fun buildSearchPharmaciesIntent(
            context: Context,
            handler: Handler?,
            location: Location?,
            locationQuery: String?
        ): Intent = buildIntent(context, PickUpStoreIntentService::class.java, handler, ACTION_SEARCH_PHARMACIES)
            .putExtra(EXTRA_LOCATION, location?.let { JsonHelper.encode(it) })
            .putExtra(EXTRA_QUERY, locationQuery)

        /** Loads store [storeNumber] of [divisionCode]; the reply carries the TaltelinStore. */
        @JvmStatic
        fun buildStoreInfoIntent(context: Context, handler: Handler?, divisionCode: String, storeNumber: String): Intent =
            buildIntent(context, PickUpStoreIntentService::class.java, handler, ACTION_STORE_INFO)
                .putExtra(EXTRA_DIVISION, divisionCode)
                .putExtra(EXTRA_STORE_NUMBER, storeNumber)

        /** Finds addresses like [locationQuery]; the reply carries a list of SimilarAddress. */
        @JvmStatic
        fun buildSimilarLocationsIntent(context: Context, handler: Handler?, locationQuery: String): Intent =
            buildIntent(context, PickUpStoreIntentService::class.java, handler, ACTION_SIMILAR_LOCATIONS)
                .putExtra(EXTRA_QUERY, locationQuery)
    }
}
