package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.commons.domains.CartProduct
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Wrapper for [CartProduct] to keep track of additional on screen states.
 *
 * @param storeProduct - the actual product
 * @param isChecked - Indicates if the user checked this product
 */
@Parcelize
data class InStoreProduct(
    private val storeProduct: CartProduct = CartProduct(),
    val isChecked: Boolean = false
) : CartProduct(storeProduct), Parcelable
