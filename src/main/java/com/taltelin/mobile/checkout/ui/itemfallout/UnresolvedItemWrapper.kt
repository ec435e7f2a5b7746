/*
 * A parcelable row model that pairs a cart item with its deliverable flag and upc. Equality and
 * hashing use all three fields.
 */
package com.taltelin.mobile.checkout.ui.itemfallout

import android.os.Parcelable
import com.taltelin.mobile.cart.domain.CartItem
import kotlinx.android.parcel.Parcelize

@Parcelize
class UnresolvedItemWrapper(
    val deliverable: Boolean,
    val cartItem: CartItem,
    val upc: String
) : Parcelable {

    /**
     * Equality needs the exact same runtime class; a subclass instance never counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnresolvedItemWrapper

        if (deliverable != other.deliverable) return false
        if (cartItem != other.cartItem) return false
        if (upc != other.upc) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        var result = deliverable.hashCode()
        result = 31 * result + cartItem.hashCode()
        result = 31 * result + upc.hashCode()
        return result
    }
}
