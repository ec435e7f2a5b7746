/*
 * Models one returnable order line and the user's chosen quantity, reason and note. It converts
 * itself into a StartReturn request item. ViewData takes a snapshot of it to decide whether the
 * item can be returned and which tag to show.
 */
package com.taltelin.mobile.returns.model

import android.os.Parcelable
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.network.model.StartReturn
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnableItem(
    val upc: String,
    val description: String,
    val lineItemReference: String,
    val refundableQuantity: Int,
    val refundedQuantity: Int,
    val imageURL: String,
    val unitPrice: Double,
    val sellerName: String?,
    val sellerId: String?,

    // Default values for this item
    var quantityToRefund: Int = 0,
    var returnReason: ReturnReason = ReturnReason.NO_REASON,
    var note: String = ""
) : Parcelable {
    /**
     * Left out of the parcel and recomputed when the item is rebuilt. A non-null sellerName alone
     * marks the item as marketplace.
     */
    @IgnoredOnParcel
    internal val isMarketplaceItem = sellerName != null

    // Computed once at construction
    @IgnoredOnParcel
    internal val refundTotal = quantityToRefund * unitPrice

    fun getViewData(canReturnMarketplaceItems: Boolean = true) = ViewData(this, canReturnMarketplaceItems)

    internal fun toRequestItem(): StartReturn.RequestItem = StartReturn.RequestItem(
        upc,
        quantityToRefund,
        lineItemReference,
        returnReason.reasonCode,
        note
    )

    /**
     * Reads the item's fields once at creation, so it reflects the quantity, note and reason as
     * they were at that moment.
     */
    inner class ViewData(val item: ReturnableItem, canReturnMarketplaceItems: Boolean) {
        val imageURL = item.imageURL
        val description = item.description
        val quantityToRefund = item.quantityToRefund
        private val isAlreadyRefunding = quantityToRefund > 0
        private val isNotRefundable = item.refundableQuantity == 0
        val canReturnItem = !isAlreadyRefunding && !isNotRefundable && (!item.isMarketplaceItem || (item.isMarketplaceItem && canReturnMarketplaceItems))
        // Branch order sets priority: an ineligible marketplace item shows that text even while
        // refunding. 0 means no tag.
        val tagTextRes: Int = when {
            item.isMarketplaceItem && !canReturnMarketplaceItems -> R.string.marketplace_item_ineligible
            isAlreadyRefunding -> R.string.items_added_to_refund
            isNotRefundable -> R.string.already_refunded
            else -> 0
        }
        val tagTextExtra: Int? = if (isAlreadyRefunding) quantityToRefund else null

        // Uses the same precedence as tagTextRes, but a non-refundable item falls through to 0
        // here.
        val tagType = when {
            item.isMarketplaceItem && !canReturnMarketplaceItems -> 3
            isAlreadyRefunding -> 2
            else -> 0
        }
        // Is recomputed at snapshot time rather than at item construction. For example, a quantity
        // of 3 at 4.0 gives 12.0.
        val refundTotal = item.quantityToRefund * item.unitPrice
        val shouldShowComments = item.note.isNotBlank()
        val comments = item.note
        val returnReason = item.returnReason.displayString
    }
}
