package com.taltelin.mobile.commons.data.model

import androidx.room.ColumnInfo

/**
 * A stored price (embedded in the fulfillment details).
 *
 * @property expirationDate end of a promotional price in epoch milliseconds, null when it does not
 * expire.
 */
data class ProductPrice(
    @ColumnInfo(name = "price") val price: Double?,
    @ColumnInfo(name = "display_price") val displayPrice: String?,
    @ColumnInfo(name = "pricePerUnitString") val pricePerUnitString: String?,
    @ColumnInfo(name = "unit_price") val unitPrice: Double?,
    @ColumnInfo(name = "expiration_date") val expirationDate: Long?
)
