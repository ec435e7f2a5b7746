/*
 * Adds or removes a promo code on a checkout through CheckoutService. Both public methods build
 * the same ApplyPromoRequest with the banner key and differ only in the Action, then run promoCall
 * on Dispatchers.IO. The result is a pair: the first value holds the response body on success, and
 * the second holds UserInfo describing the error otherwise.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.create_order.UserInfo
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.updateorder.Action
import com.taltelin.mobile.checkout.updateorder.ApplyPromoRequest
import com.taltelin.mobile.checkout.updateorder.PromoCode
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateOrderServiceManager @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val taltelinBanner: TaltelinBanner,
    private val checkoutService: CheckoutService
) {

    /**
     * orderId is sent as the checkoutId of the request.
     */
    suspend fun addPromoCode(orderId: String, code: String): Pair<CreateOrderResponse?, UserInfo?> {
        val promoCode = PromoCode(
            code = code,
            action = Action.ADD
        )

        val applyPromoRequest = ApplyPromoRequest(
            checkoutId = orderId,
            bannerId = taltelinBanner.bannerKey,
            promoCode = promoCode
        )

        // promoCall is not suspending and waits for execute() to return a response, so it is run
        // on the IO dispatcher here.
        return withContext(Dispatchers.IO) {
            promoCall(applyPromoRequest)
        }
    }

    suspend fun removePromoCode(orderId: String, code: String): Pair<CreateOrderResponse?, UserInfo?> {
        val promoCode = PromoCode(
            code = code,
            action = Action.REMOVE
        )

        val applyPromoRequest = ApplyPromoRequest(
            checkoutId = orderId,
            bannerId = taltelinBanner.bannerKey,
            promoCode = promoCode
        )

        return withContext(Dispatchers.IO) {
            promoCall(applyPromoRequest)
        }
    }

    /**
     * Only one side of the pair is meant to be set. However, a successful response with no body,
     * or an error without details, gives two nulls.
     */
    private fun promoCall(applyPromoRequest: ApplyPromoRequest): Pair<CreateOrderResponse?, UserInfo?> {
        return try {
            // Only IOException is caught; any other exception propagates to the caller of
            // addPromoCode or removePromoCode.
            val response = checkoutService.applyPromoCode(applyPromoRequest).execute()
            if (response.isSuccessful()) {
                Pair(response.body(), null)
            } else {
                // If error() returns null, both values are null.
                Pair(null, response.error()?.userInfo)
            }
        } catch (e: IOException) {
            // Transport failures become a UserInfo holding the localized promo_error_applying
            // string, so callers can show it the same way as a service error.
            Pair(null,
                UserInfo(
                    message = taltelinContext.applicationContext.getString(R.string.promo_error_applying)))
        }
    }
}
