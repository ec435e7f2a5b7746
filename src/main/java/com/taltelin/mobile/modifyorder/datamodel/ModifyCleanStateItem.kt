package com.taltelin.mobile.modifyorder.datamodel

import android.os.Parcelable
import com.taltelin.mobile.cart.domain.CartItem
import kotlinx.android.parcel.Parcelize

/**
 * Represents a version of an item in a cart with its minimal, clean state.
 *
 * @see [CartItem]
 */
@Parcelize
data class ModifyCleanStateItem(
    val upc: String,
    val quantity: Int,
    val specialInstructions: String,
    val allowSubstitutions: Boolean,
    val preferredSub: String?
) : Parcelable {

    /**
     * A null special instruction becomes an empty string, so this data class compares equal
     * whether the cart item had none or blank.
     */
    constructor(cartItem: CartItem) : this(
        upc = cartItem.upc,
        quantity = cartItem.cartQuantity,
        specialInstructions = cartItem.specialInstructions ?: "",
        allowSubstitutions = cartItem.isAllowSubstitutes,
        preferredSub = cartItem.preferredSub
    )
}
