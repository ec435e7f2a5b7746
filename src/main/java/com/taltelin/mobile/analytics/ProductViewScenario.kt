package com.taltelin.mobile.analytics

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Where a product that is about to be viewed was chosen: the page, the component and the 1-based
 * position of the product in it. Handed to the product details screen, which reports the product
 * view with it once the product is loaded.
 */
@Parcelize
data class ProductViewScenario(
    val pageName: String,
    val productPosition: Int,
    val component: String
) : Parcelable
