/*
 * Serves fulfillment options and per-ZIP modality fees, each backed by a JSON copy kept in
 * preferences. Both public entry points hand off to a private fetcher. The fetcher reads its cache
 * first and goes to the network only when the cached timestamp is missing or stale, or when the
 * click-list manager's force flag is set. The freshness windows are five minutes for fulfillment
 * options and one hour for fees. A successful fetch clears that shared flag, stamps the result
 * with the current time and overwrites the cached JSON.
 */
package com.taltelin.mobile.modality.data

import com.google.gson.Gson
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.checkout.domain.FulfillmentOptionsRequest
import com.taltelin.mobile.checkout.domain.FulfillmentOptionsResponse
import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityFee
import com.taltelin.mobile.modality.domain.contract.ModalityFeesResult
import com.taltelin.mobile.validation.ZipCodeString
import java.io.IOException
import java.util.Date
import javax.inject.Inject

@SuppressWarnings("TooManyFunctions")
class ModalityManager @Inject constructor(
    private val clickListManager: ClickListManager,
    private val mobileFulfillmentApi: MobileFulfillmentApi,
    private val banner: ConfigurableBanner,
    private val preferencesManager: TaltelinPreferencesManager,
    private val modalityService: ModalityService,
    private val cartHelper: CartHelper,
    private val customerProfileRepository: CustomerProfileRepository

) {

    /**
     * Suspends because building the request reads cart totals and the active profile. Returns null
     * when an I/O failure occurs during the fetch.
     */
    suspend fun getModalityInfo(
        pickUp: Modality?,
        zipCode: String?,
        inStore: Modality? = null,
        delivery: Modality?
    ): FulfillmentOptionsResponse? {
        return getFulfillmentOptions(pickUp, zipCode, inStore, delivery)
    }

    /**
     * Returns null when ZIP+4 stripping yields null, when the fee service reports a failure, or on
     * an I/O failure. A fresh cached list is returned without a call.
     */
    fun getModalityFeeList(zipCode: String): ModalityFeesCacheResponse? {
        return getModalityFees(zipCode)
    }

    private suspend fun getFulfillmentOptions(
        pickUp: Modality?,
        zipCode: String?,
        inStore: Modality?,
        delivery: Modality?
    ): FulfillmentOptionsResponse? {
        // The request is built before the try, so failures while building it are not turned into a
        // null result here.
        val fulfillmentOptions = createFulfillmentRequest(pickUp, zipCode, inStore, delivery)
        return try {
            val cachedAddressResponse = getCachedFulfillmentResponse()
            // Refreshes when forced, or when the cached copy is absent or older than five minutes.
            // A null cache has no timestamp, so it always counts as stale.
            if (clickListManager.isForceReservationCheck ||
                !isCacheTimestampValid(cachedAddressResponse?.timeStamp, FIVE_MINUTES_MILLI)
            ) {
                val fulfillmentResponse = mobileFulfillmentApi.getFulfillmentOptions(fulfillmentOptions).execute()
                if (fulfillmentResponse.isSuccessful) {
                    // The force flag is cleared only after a successful response, so a forced
                    // refresh stays pending across failed attempts.
                    clickListManager.isForceReservationCheck = false
                    saveCachedFulfillmentResponse(fulfillmentResponse.body())
                    fulfillmentResponse.body()
                } else {
                    // An unsuccessful response falls back to the cached copy, which may be stale
                    // or null.
                    cachedAddressResponse
                }
            } else {
                cachedAddressResponse
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun saveCachedFulfillmentResponse(fulfillmentOptionsResponse: FulfillmentOptionsResponse) {
        // Stamps the response with the current epoch milliseconds, as a string, before
        // serializing, so the saved JSON carries its write time.
        fulfillmentOptionsResponse.timestamp = System.currentTimeMillis().toString()
        val serializedValue = Gson().toJson(fulfillmentOptionsResponse).toString()
        preferencesManager.setString(CACHED_FULFILLMENT_RESPONSE_KEY, serializedValue)
    }

    private fun getCachedFulfillmentResponse(): FulfillmentOptionsResponse? {
        val gson = Gson()
        // The empty default means a key that was never written reads as blank and yields null
        // instead of a parse attempt.
        return preferencesManager.getString(CACHED_FULFILLMENT_RESPONSE_KEY, "")?.let { cachedResponse ->
            if (cachedResponse.isNotBlank()) {
                gson.fromJson(cachedResponse, FulfillmentOptionsResponse::class.java)
            } else {
                null
            }
        }
    }

    @SuppressWarnings("SwallowedException")
    private fun getModalityFees(zipCode: String): ModalityFeesCacheResponse? {
        return try {
            val cachedModalityFees = getCachedModalityFeesResponse()
            // Uses the same force flag as the fulfillment path, so a successful fee refresh also
            // clears it for fulfillment lookups, and the reverse.
            if (clickListManager.isForceReservationCheck ||
                !isCacheTimestampValid(cachedModalityFees?.timeStamp, ONE_HOUR_MILLI)
            ) {
                val zipCodeNoPlus4 = ZipCodeString(zipCode).removePlus4()
                var responseData: ModalityFeesCacheResponse? = null
                // If stripping returns null, no request is made and responseData stays null.
                zipCodeNoPlus4?.let {zip ->
                    when (val feesResult = modalityService.getModalityFeesByZip(zip)) {
                        is ModalityFeesResult.Fees -> {
                            clickListManager.isForceReservationCheck = false
                            responseData = saveModalityFeesCachedResponse(feesResult.modalityFees)
                        }
                        is ModalityFeesResult.Failure -> {
                            // no-op
                        }
                    }
                }
                // A failed or skipped refresh returns null here, not the older cached fees. The
                // fulfillment path differs: it falls back to its cache.
                responseData
            } else {
                cachedModalityFees
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Returns the same object it persists, so the caller gets the fresh fees without reading
     * preferences again.
     */
    private fun saveModalityFeesCachedResponse(modalityFees: List<ModalityFee>): ModalityFeesCacheResponse {
        val response = ModalityFeesCacheResponse(modalityFees)
        response.timestamp = System.currentTimeMillis().toString()
        val serializedValue = Gson().toJson(response).toString()
        preferencesManager.setString(CACHED_MODALITY_FEES_RESPONSE_KEY, serializedValue)
        return response
    }

    private fun getCachedModalityFeesResponse(): ModalityFeesCacheResponse? {
        val gson = Gson()
        return preferencesManager.getString(CACHED_MODALITY_FEES_RESPONSE_KEY, "")?.let { cachedResponse ->
            if (cachedResponse.isNotBlank()) {
                gson.fromJson(cachedResponse, ModalityFeesCacheResponse::class.java)
            } else {
                null
            }
        }
    }

    /**
     * Valid only when a timestamp exists and is less than validFor milliseconds old. For example,
     * a copy saved 4 minutes ago gives 240000 < 300000 and is valid, while one saved 6 minutes ago
     * gives 360000 and is stale.
     */
    private fun isCacheTimestampValid(timeStamp: Date?, validFor: Int): Boolean {
        return timeStamp?.let {
            val now = Date()
            now.time - it.time < Integer.valueOf(validFor).toLong()
        } ?: false
    }

    private suspend fun createFulfillmentRequest(
        pickUp: Modality?,
        zipCode: String?,
        inStore: Modality?,
        delivery: Modality?
    ): FulfillmentOptionsRequest {
        val bannerId = banner.bannerKey

        val pickUpDivision = pickUp?.divisionNumber
        val pickUpStore = pickUp?.storeNumber

        // A missing modality contributes CART_TOTAL (0.0). Otherwise the fulfillable basket total
        // for that modality type is used.
        val deliveryTotalCount = if (delivery != null) cartHelper.getCartTotals(delivery, BasketType.FULFILLABLE, ModalityType.DELIVERY).toDouble() else CART_TOTAL

        val pickUpTotalCount = if (pickUp != null) cartHelper.getCartTotals(pickUp, BasketType.FULFILLABLE, ModalityType.PICKUP).toDouble() else CART_TOTAL

        // This count is taken for delivery even when no delivery modality is given.
        val deliveryTimeSlotCount = cartHelper.getCartCount(BasketType.FULFILLABLE, ModalityType.DELIVERY).toInt()

        val inStoreDivision = inStore?.divisionNumber
        val inStoreStore = inStore?.storeNumber

        // Falls back to an empty string when there is no active profile or it has no loyalty card
        // number.
        val loyaltyCardNumber = customerProfileRepository.getActiveProfile()?.loyaltyCardNumber.orEmpty()

        // The arguments are positional, so their order must match the FulfillmentOptionsRequest
        // constructor.
        return FulfillmentOptionsRequest(
            bannerId,
            deliveryTimeSlotCount,
            pickUpDivision,
            pickUpStore,
            zipCode,
            inStoreDivision,
            inStoreStore,
            pickUpTotalCount,
            deliveryTotalCount,
            loyaltyCardNumber
        )
    }

    companion object {
        private const val CART_TOTAL = 0.0
        private const val CACHED_FULFILLMENT_RESPONSE_KEY = "cached_fulfillment_response_json"
        private const val CACHED_MODALITY_FEES_RESPONSE_KEY = "cached_modality_fees_response_json"
        /**
         * 300000 ms; ONE_HOUR_MILLI below is 3600000 ms. Both fit in an Int and are widened to
         * Long when compared.
         */
        private const val FIVE_MINUTES_MILLI = 1000 * 60 * 5
        private const val ONE_HOUR_MILLI = 1000 * 60 * 60
    }
}
