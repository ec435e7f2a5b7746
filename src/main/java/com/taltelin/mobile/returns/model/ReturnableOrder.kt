package com.taltelin.mobile.returns.model

import android.os.Parcelable
import com.taltelin.mobile.returns.network.model.StartReturn
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Represents a returnable order with items that can be refunded
 */
@Parcelize
data class ReturnableOrder(
    val items: List<ReturnableItem>,

    val subOrderID: String,

    val kcpOrderID: String,

    val version: String,
    val orderDate: LocalDate
) : Parcelable {

    /**
     * Only items with a positive quantityToRefund count. The list is recomputed on every access.
     */
    val itemsToReturn: List<ReturnableItem>
        get() = items.filter { it.quantityToRefund > 0 }

    /**
     * Prepares the refund request body for the items to return
     */
    internal fun toRequest(userID: String): StartReturn.RequestBody {
        // If nothing is selected, the request is still built, with an empty item list.
        return StartReturn.RequestBody(
            userID,
            StartReturn.Action.REFUND,
            subOrderID,
            version,
            itemsToReturn.map { item -> item.toRequestItem() })
    }
}
