package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * An image of a product.
 *
 * @property position the place of the image in the product's gallery, 0 for the main image.
 */
@Parcelize
data class ProductImage(
    @Expose val imageUrl: String?,
    @Expose val thumbnailUrl: String?,
    @Expose val upc: String?,
    @Expose val position: Int
) : Parcelable
