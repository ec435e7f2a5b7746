/*
 * Holds one order's messages with a seller; it is parcelable, and a generated Moshi adapter parses
 * it.
 */
package com.taltelin.mobile.vendorinbox.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Conversation(
    val logisticOrderNumber: String,
    val seller: Seller,
    val messages: List<VendorInboxMessage>
) : Parcelable {
    /**
     * Computed in the constructor, so it is rebuilt after unparcelling; for example, 5 messages
     * with 2 from the seller gives 2.
     */
    val numberOfSellerMessages: Int =
        messages.filter { it.from.type.isSeller }.size
}
