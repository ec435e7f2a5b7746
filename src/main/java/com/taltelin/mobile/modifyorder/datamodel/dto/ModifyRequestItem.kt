package com.taltelin.mobile.modifyorder.datamodel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.cart.domain.CartItem

/**
 * One item of the modified order as the modification calls send it. [preferredSub] is only sent
 * when preferred substitutions are enabled.
 */
data class ModifyRequestItem(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("allowSubstitutes") val allowSubstitutes: Boolean,
    @Expose @SerializedName("specialInstructions") val specialInstructions: String?,
    @Expose @SerializedName("preferredSub") val preferredSub: String? = null
)

/**
 * The request form of this cart item.
 */
fun CartItem.toRequestItem(preferredSubsEnabled: Boolean): ModifyRequestItem =
    ModifyRequestItem(
        upc = upc,
        quantity = cartQuantity,
        allowSubstitutes = isAllowSubstitutes,
        specialInstructions = specialInstructions,
        preferredSub = preferredSub.takeIf { preferredSubsEnabled }
    )
