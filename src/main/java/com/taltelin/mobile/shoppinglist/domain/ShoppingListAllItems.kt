/*
 * One line item of a shopping list, parceled field by field; as a data class, its equality and
 * hash cover all ten properties, including the mutable checked flag.
 */
package com.taltelin.mobile.shoppinglist.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShoppingListAllItems (
    val categoryId: String,
    var checked: Boolean,
    val comments: String,
    val id: String? = null,
    val name: String,
    val quantity: Int,
    val type: String,
    val upc: String? = null,
    val channel: String,
    val weeklyAdInfo: WeeklyAdsInfo? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
