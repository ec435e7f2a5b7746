package com.taltelin.mobile.esbg.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A product scanned (or looked up by PLU) in Scan, Bag, Go, as the product card and the scale show
 * it.
 *
 * @property upc the product's code in the store's product cache (a PLU for produce).
 * @property unitPrice the price of one item, or of one pound for an item sold by weight.
 * @property quantityInBag how many of it are in the bag already.
 */
@Parcelize
data class SbgEnrichedProduct(
    val upc: String,
    val description: String,
    val unitPrice: Double,
    val quantityInBag: Int = 0
) : Parcelable {

    /**
     * Produce with a PLU code (the lookup's 13-digit form is the PLU padded with zeros) is sold by
     * weight, so it has to be weighed at a scale.
     */
    val soldByWeight: Boolean
        get() = isPlu(upc.trimStart('0'))

    companion object {
        private val PLU_PATTERN = Regex("^[89]?[34]\\d{3}$")

        /**
         * A price look-up code: four digits from 3000 to 4999, with a leading 8 or 9 for
         * genetically modified and organic produce.
         */
        fun isPlu(code: String): Boolean = PLU_PATTERN.matches(code)
    }
}
