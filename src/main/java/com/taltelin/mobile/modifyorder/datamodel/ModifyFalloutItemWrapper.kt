/*
 * A Parcelable wrapper that pairs a cart item with a UPC. It overrides equals and hashCode so that
 * two instances are equal when both fields are equal.
 */
package com.taltelin.mobile.modifyorder.datamodel

import android.os.Parcelable
import com.taltelin.mobile.cart.domain.CartItem
import kotlinx.android.parcel.Parcelize

@Parcelize
class ModifyFalloutItemWrapper(
    val cartItem: CartItem,
    val upc: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requiring the exact same class keeps equality symmetric, so a subclass instance never
        // equals this type.
        if (other == null || other::class.java != this::class.java) {
            return false
        }
        other as ModifyFalloutItemWrapper

        return when {
            cartItem != other.cartItem -> false
            upc != other.upc -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Combines both fields with multiplier 31, covering the same fields that equals compares.
        return (31 * cartItem.hashCode()) + upc.hashCode()
    }
}
