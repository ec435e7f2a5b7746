/*
 * Holds the request and response models for starting a return. The request body carries the user,
 * the action, the sub-order identity and the line items to send. The response has two shapes. V1
 * wraps a single eligibility flag. V2 splits its results into per-item successes and errors, and
 * each of those can turn itself into a SellerResponseViewModel for display.
 */
package com.taltelin.mobile.returns.network.model

import com.taltelin.mobile.returns.model.SellerResponseViewModel
import com.squareup.moshi.JsonClass

/**
 * Models and view models associated with the StartReturns call
 */
object StartReturn {

    enum class Action {
        REFUND
    }

    @JsonClass(generateAdapter = true)
    data class RequestBody(
        val userId: String,
        val requestedAction: Action,
        val subOrderId: String,
        val subOrderVersion: String,
        val items: List<RequestItem>
    )

    /**
     * Only note may be null, so every other field must be present when this item is built or
     * parsed.
     */
    @JsonClass(generateAdapter = true)
    data class RequestItem(
        val gtin: String,
        val quantity: Int,
        val lineItemReference: String,
        val reasonCode: String,
        val note: String?
    )

    data class ResponseBodyV1(val data: V1Data)
    data class V1Data(val returns: RefundEligibility)

    data class RefundEligibility(val eligibility: Boolean)

    @JsonClass(generateAdapter = true)
    data class ResponseBodyV2(val data: V2Data)

    @JsonClass(generateAdapter = true)
    data class V2Data(val returns: V2Items)

    /**
     * Successes and failures arrive as separate lists, so a caller needs both lists to cover every
     * item.
     */
    @JsonClass(generateAdapter = true)
    data class V2Items(val items: List<SuccessItem>, val errors: List<ErrorItem>)

    @JsonClass(generateAdapter = true)
    data class SuccessItem(
        val eligibility: Boolean,
        val gtin: String,
        val sellerId: String?
    ) {
        /**
         * The first argument is true only when sellerId is present. Eligibility picks the state:
         * for example, eligibility false with sellerId "s1" gives (true, displayName, Ineligible).
         */
        fun getViewModel(displayName: String) =
            SellerResponseViewModel(
                sellerId != null,
                displayName,
                if (eligibility) {
                    SellerResponseViewModel.State.Eligible
                } else {
                    SellerResponseViewModel.State.Ineligible
                }
            )
    }

    @JsonClass(generateAdapter = true)
    data class ErrorItem(
        val sellerId: String?
    ) {
        /**
         * An error item always maps to the Error state, whatever its sellerId.
         */
        fun getViewModel(displayName: String) =
            SellerResponseViewModel(
                sellerId != null,
                displayName,
                SellerResponseViewModel.State.Error
            )
    }
}
