/*
 * Unit-tests the returns model with no Android UI. `item` builds a ReturnableItem whose defaults
 * are two units refundable and none chosen. The tests check three things: the Moshi-serialized
 * refund request from `toRequest`, the view data `getViewData` gives each item state, and the
 * result card `getViewModel` makes from each seller answer.
 */
package com.taltelin.mobile.returns.model

import com.squareup.moshi.Moshi
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.network.model.StartReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

/**
 * Returning items of a past order: which items can be chosen, the refund request built from the
 * chosen ones, and the result card each seller's answer gives.
 */
class ReturnableOrderTest {

    /**
     * A quantity of 0 means the item is not chosen. A seller name also sets the seller id to "id-"
     * plus that name, and no seller leaves both null.
     */
    private fun item(
        upc: String,
        refundable: Int = 2,
        seller: String? = null,
        quantity: Int = 0,
        reason: ReturnReason = ReturnReason.NO_REASON,
        note: String = ""
    ) = ReturnableItem(
        upc = upc, description = "item $upc", lineItemReference = "line-$upc",
        refundableQuantity = refundable, refundedQuantity = 0, imageURL = "https://img.test/$upc",
        unitPrice = 3.49, sellerName = seller, sellerId = seller?.let { "id-$it" },
        quantityToRefund = quantity, returnReason = reason, note = note
    )

    @Test
    fun theChosenItemsAreSentAsARefundRequest() {
        // The second item keeps quantity 0, so it has to be left out of the request. The third
        // item's reason comes from its display text.
        val order = ReturnableOrder(
            items = listOf(
                item("0001", quantity = 2, reason = ReturnReason.DAMAGED_ITEM, note = "crushed box"),
                item("0002"),
                item("0003", quantity = 1, reason = ReturnReason.fromString("Didn't Like It"))
            ),
            subOrderID = "sub-9", kcpOrderID = "kcp-1", version = "4", orderDate = LocalDate.of(2024, 3, 1)
        )

        // Serializing with Moshi's own adapter checks the exact field names and order the request
        // body produces.
        val json = Moshi.Builder().build().adapter(StartReturn.RequestBody::class.java)
            .toJson(order.toRequest("user-5"))

        // The order's version is sent as subOrderVersion and each UPC as gtin. The reason
        // DAMAGED_ITEM is sent as "DAMAGED" and "Didn't Like It" as "DISLIKE". The order id and
        // date from the order do not appear in the body.
        assertEquals(
            """{"userId":"user-5","requestedAction":"REFUND","subOrderId":"sub-9","subOrderVersion":"4","items":[""" +
                """{"gtin":"0001","quantity":2,"lineItemReference":"line-0001","reasonCode":"DAMAGED","note":"crushed box"},""" +
                """{"gtin":"0003","quantity":1,"lineItemReference":"line-0003","reasonCode":"DISLIKE","note":""}]}""",
            json
        )
    }

    @Test
    fun anItemCanBeChosenOnlyWhileSomethingIsLeftToRefund() {
        val fresh = item("1").getViewData()
        assertTrue(fresh.canReturnItem)
        assertEquals(0, fresh.tagTextRes)
        assertNull(fresh.tagTextExtra)

        // Both refundable units are chosen, so nothing is left to choose. The refund total is 2 ×
        // 3.49 = 6.98, and a note of one space counts as blank.
        val chosen = item("2", quantity = 2, note = " ").getViewData()
        assertFalse(chosen.canReturnItem)
        assertEquals(R.string.items_added_to_refund, chosen.tagTextRes)
        assertEquals(2, chosen.tagTextExtra)
        assertEquals(2, chosen.tagType)
        assertEquals(6.98, chosen.refundTotal, 0.0001)
        assertFalse("a blank note is no comment", chosen.shouldShowComments)

        val refunded = item("3", refundable = 0).getViewData()
        assertFalse(refunded.canReturnItem)
        assertEquals(R.string.already_refunded, refunded.tagTextRes)

        // marketplace items only where the order allows them; their ineligibility tag wins
        assertTrue(item("4", seller = "Acme").getViewData(canReturnMarketplaceItems = true).canReturnItem)
        // One of two units is chosen, so something is still left. Because the order does not allow
        // marketplace items, the marketplace tag replaces the items-added tag.
        val marketplace = item("5", seller = "Acme", quantity = 1).getViewData(canReturnMarketplaceItems = false)
        assertFalse(marketplace.canReturnItem)
        assertEquals(R.string.marketplace_item_ineligible, marketplace.tagTextRes)
        assertEquals(3, marketplace.tagType)

        // The reason code "DAMAGED" is not a display text, so it does not map back to
        // DAMAGED_ITEM.
        assertEquals(ReturnReason.NO_REASON, ReturnReason.fromString("DAMAGED"))
    }

    @Test
    fun eachSellersAnswerGivesItsResultCard() {
        // Eligible with no seller id counts as the store's own item, not a marketplace seller.
        val ownEligible = StartReturn.SuccessItem(eligibility = true, gtin = "1", sellerId = null).getViewModel("Taltelin")
        assertFalse(ownEligible.isMarketplaceSeller)
        assertEquals(R.string.result_header_success_taltelin, ownEligible.header)
        assertEquals(R.drawable.kds_accent_icons_refund_replacement_success, ownEligible.icon)

        // The positional arguments are eligibility, gtin and seller id. An eligible item with a
        // seller id gets the marketplace header, copy and icon.
        val marketplaceEligible = StartReturn.SuccessItem(true, "2", "s-1").getViewModel("Acme")
        assertEquals(R.string.result_header_success_marketplace, marketplaceEligible.header)
        assertEquals(R.string.result_copy_success_marketplace, marketplaceEligible.copy)
        assertEquals(R.drawable.kds_accent_icons_text_message, marketplaceEligible.icon)

        val ineligible = StartReturn.SuccessItem(false, "3", "s-1").getViewModel("Acme")
        assertEquals(SellerResponseViewModel.State.Ineligible, ineligible.state)
        assertEquals(R.string.result_subheader_failed, ineligible.subHeader)
        assertEquals(R.drawable.kds_accent_icons_refund_replacement, ineligible.icon)

        // An error answer makes the Error state with its own header and copy, whatever the
        // seller's name.
        val failed = StartReturn.ErrorItem(sellerId = null).getViewModel("Taltelin")
        assertEquals(SellerResponseViewModel.State.Error, failed.state)
        assertEquals(R.string.result_header_error, failed.header)
        assertEquals(R.string.result_copy_error, failed.copy)
    }
}
