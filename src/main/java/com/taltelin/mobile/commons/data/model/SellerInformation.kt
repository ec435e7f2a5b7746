/*
 * Room row shape: seller id and name, plus an offer id that may be null.
 */
package com.taltelin.mobile.commons.data.model

import androidx.room.ColumnInfo

data class SellerInformation(
    @ColumnInfo (name = "sellerId") val sellerId: String,
    @ColumnInfo (name = "sellerName") val sellerName: String,
    @ColumnInfo (name = "offerId") val offerId: String?
) {
}
