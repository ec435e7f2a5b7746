/*
 * Parses order-details JSON with Gson into OrderDetailsDTO, maps it through toPurchaseDetails and
 * getCostSummary, and checks the view model's fee, colour, header, total and line-visibility
 * fields. Cases differ only in purchase type, status and the cost fields spliced into the order
 * summary, so each assertion can be traced to those inputs.
 */
package com.taltelin.mobile.mypurchases.details.model

import com.google.gson.Gson
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.network.dto.OrderDetailsDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cost summary of an order's details: the fulfillment fee after its discount, the estimated
 * total of a pending order, and which lines are shown, from the order details as the purchase
 * history service sends them.
 */
@RunWith(RobolectricTestRunner::class)
class CostSummaryTest {

    /**
     * Every order has lineSubTotal 40.0 and grandTotal 43.2. Type and status are set per case, and
     * extra must be valid JSON members with no leading comma, since it is inserted after
     * grandTotal's comma.
     */
    private fun costs(type: String, status: String, extra: String) = Gson().fromJson(
        """{"orderSummary":{"orderNo":"A","status":"$status","purchaseType":"$type","creationDate":"2024-03-01",
            "lineSubTotal":40.0,"grandTotal":43.2,$extra},
            "divisionNumber":"701","storeNumber":"00123","banner":""}""",
        OrderDetailsDTO::class.java
    ).toPurchaseDetails().getCostSummary().viewModel

    @Test
    fun aPendingOrdersFeeIsShownAfterItsDiscountWithAnEstimatedTotal() {
        // discountedServiceCharge equals serviceCharge here, so the expected shown fee is 9.95 −
        // 9.95 = 0.0, with the full 9.95 kept as oldServiceFee.
        val pickup = costs("Pickup", "In Progress", """"serviceCharge":9.95,"discountedServiceCharge":9.95,"taxTotal":3.2,"discount":1.5""")

        assertEquals(0.0, pickup.serviceFee, 0.0)
        assertEquals(9.95, pickup.oldServiceFee, 0.0)
        assertTrue(pickup.shouldDisplayFulfillmentFeeReduction)
        // A reduced pickup fee is drawn with the positive ink attribute.
        assertEquals(R.attr.inkPositive, pickup.serviceFeeColorAttr)
        assertEquals(R.string.my_purchases_pickup_fee, pickup.fulfillmentTypeResource)
        // An In Progress pickup gets the estimated-total header, yet total is still grandTotal,
        // 43.2.
        assertEquals(R.string.my_purchases_estimated_total, pickup.totalHeaderResource)
        assertEquals(43.2, pickup.total, 0.0)
        // taxTotal 3.2 and discount 1.5 are both non-zero, so the tax line and the savings line
        // both show.
        assertTrue(pickup.taxShouldBeDisplayed && pickup.shouldDisplayTotalSavings)
    }

    @Test
    fun shippedAndFinishedOrdersShowTheirActualTotalAndOnlyLinesThatApply() {
        // Ship in the same In Progress status gets the plain total header, and its fee is 4.0 −
        // 1.0 = 3.0 in default ink.
        val ship = costs("Ship", "In Progress", """"serviceCharge":4.0,"discountedServiceCharge":1.0""")
        assertEquals(R.string.my_purchases_total, ship.totalHeaderResource)
        assertEquals(3.0, ship.serviceFee, 0.0)
        assertEquals(R.attr.inkDefault, ship.serviceFeeColorAttr)
        // With no taxTotal or discount in the JSON, both of these lines are hidden.
        assertFalse(ship.taxShouldBeDisplayed)
        assertFalse(ship.shouldDisplayTotalSavings)

        // taxTotal 0.0 also hides the tax line, and with no discountedServiceCharge the full 5.0
        // shows with no reduction.
        val delivered = costs("Delivery", "Complete", """"serviceCharge":5.0,"taxTotal":0.0""")
        assertEquals(R.string.my_purchases_total, delivered.totalHeaderResource)
        assertFalse(delivered.shouldDisplayFulfillmentFeeReduction)
        assertEquals(5.0, delivered.serviceFee, 0.0)
        assertFalse(delivered.taxShouldBeDisplayed)

        // A zero serviceCharge hides the fulfillment fee line altogether.
        val inStore = costs("InStore", "Complete", """"serviceCharge":0.0""")
        assertFalse(inStore.shouldDisplayFulfillmentFee)
    }
}
