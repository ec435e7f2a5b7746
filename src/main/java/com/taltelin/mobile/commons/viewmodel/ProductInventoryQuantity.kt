package com.taltelin.mobile.commons.viewmodel

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.ModalityCartQuantities
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.Parcelize

/**
 * How many of a product may be put in the cart, and how many are in the carts and on the list.
 *
 * @property minCartQuantity the fewest that can be ordered at once.
 * @property maxCartQuantity the most that can be ordered.
 */
@Parcelize
data class ProductInventoryQuantity @JvmOverloads constructor(
    val minCartQuantity: Int,
    val maxCartQuantity: Int,
    val cartQuantities: ModalityCartQuantities = ModalityCartQuantities(),
    val listQuantity: Int = 0
) : Parcelable {

    fun getCartQuantity(modalityType: ModalityType): Int = cartQuantities.getCartQuantity(modalityType)

    /**
     * @return the quantity in all carts together.
     */
    fun totalCartQuantities(): Int = cartQuantities.sum()

    /**
     * @return true when the product is in the cart of the modality and in no other.
     */
    fun isAddedToCartOnlyInModality(modalityType: ModalityType): Boolean =
        getCartQuantity(modalityType) > 0 && totalCartQuantities() == getCartQuantity(modalityType)
}
