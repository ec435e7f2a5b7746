package com.taltelin.mobile.mypurchases.details.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.PurchaseType

/**
 * Data object representing the cost summary of a purchase.
 */
data class CostSummary(
    val subTotal: Double,
    val tax: Double?,
    val serviceFee: Double,
    val oldServiceFee: Double?,
    val savings: Double,
    val total: Double,
    val purchaseType: PurchaseType,
    val status: OrderStatus
) {
    /**
     * The view model for the presentation logic to display cost summary information.
     */
    val viewModel = ViewModel(this)

    /**
     * Class that represents the Details for the cost summary's view.
     */
    class ViewModel(costSummary: CostSummary) {

        /**
         * Gets the header string resource id.
         */
        @StringRes val totalHeaderResource: Int

        /**
         * Gets the subheader string resource id.
         */
        @StringRes val totalSubheaderResource: Int

        /**
         * Gets the fulfillment type string resource id.
         */
        @StringRes val fulfillmentTypeResource: Int

        /**
         * True if the purchase type has a fee text resource, otherwise false.
         */
        val shouldDisplayFulfillmentFee: Boolean

        /**
         * Gets the service fee of the purchase.
         */
        val serviceFee: Double

        /**
         * The old service fee from the order service fee discount, or 0.0 if there is none.
         */
        val oldServiceFee: Double

        /**
         * True if there is a discount applied to the purchase, otherwise false.
         */
        val shouldDisplayFulfillmentFeeReduction: Boolean

        /**
         * Gets the subTotal of the purchase.
         */
        val subTotal: Double

        /**
         * The color depending on whether the service fee is zero.
         */
        @AttrRes val serviceFeeColorAttr: Int

        /**
         * Gets the total of the purchase.
         */
        val total: Double

        /**
         * The savings for the order, or 0.00 if there is no savings.
         */
        val totalSavings: Double

        /**
         * True if there is savings to display, false otherwise.
         */
        val shouldDisplayTotalSavings: Boolean

        /**
         * Gets [CostSummary.tax] if available or zero otherwise.
         */
        val tax: Double

        /**
         * True if tax should be displayed, false otherwise.
         */
        val taxShouldBeDisplayed: Boolean

        // Every val is assigned exactly once here, from the CostSummary passed in.
        init {
            // Total needs to display the estimate total when the status is in progress.
            // For ship purchases, the total is the actual total regardless of status.
            val displayEstimatedTotal =
                costSummary.status == OrderStatus.IN_PROGRESS && !costSummary.purchaseType.isShip

            totalHeaderResource = if (displayEstimatedTotal) {
                R.string.my_purchases_estimated_total
            } else {
                R.string.my_purchases_total
            }

            totalSubheaderResource = if (displayEstimatedTotal) {
                R.string.my_purchases_estimated_total_subheader
            } else {
                R.string.my_purchases_total_subheader
            }

            fulfillmentTypeResource = costSummary.purchaseType.feeTextRes
            // A feeTextRes of 0 means the type has no fee text, since 0 is never a valid resource
            // id.
            shouldDisplayFulfillmentFee = fulfillmentTypeResource != 0

            serviceFee = costSummary.serviceFee
            oldServiceFee = costSummary.oldServiceFee ?: 0.0
            // The reduction is shown whenever an old fee exists, even if it equals the current
            // fee. oldServiceFee falls back to 0.0 only for display.
            shouldDisplayFulfillmentFeeReduction = costSummary.oldServiceFee != null

            subTotal = costSummary.subTotal

            // This is an exact comparison, so a fully discounted fee of 0.0 uses the positive ink.
            // Any other value, including a negative one, uses the default ink.
            serviceFeeColorAttr = if (serviceFee == 0.0) {
                R.attr.inkPositive
            } else {
                R.attr.inkDefault
            }

            total = costSummary.total

            totalSavings = costSummary.savings
            // Any non-zero value is shown, negative savings included.
            shouldDisplayTotalSavings = totalSavings != 0.0

            tax = costSummary.tax ?: 0.0
            // A null, zero or negative tax is hidden. When tax is null it reads as 0.0 in the tax
            // property.
            taxShouldBeDisplayed = tax > 0
        }
    }
}
