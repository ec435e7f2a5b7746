package com.taltelin.mobile.modifyorder.datamodel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.cart.domain.CartItem

/**
 * Body of the confirm and release modification calls: the items of the modified order, and the
 * customer's date of birth (yyyy-MM-dd) where the order needs it.
 */
data class ModifyRequestDTO(
    @Expose @SerializedName("items") val items: List<ModifyRequestItem>,
    @Expose @SerializedName("dateOfBirth") val dateOfBirth: String? = null
) {
    companion object {
        fun build(cartItems: List<CartItem>, preferredSubsEnabled: Boolean): ModifyRequestDTO =
            ModifyRequestDTO(cartItems.map { it.toRequestItem(preferredSubsEnabled) })
    }
}
