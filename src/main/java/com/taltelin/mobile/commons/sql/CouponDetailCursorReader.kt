package com.taltelin.mobile.commons.sql

import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.commons.provider.EnrichedCachedItemUriDelegate
import com.taltelin.mobile.provider.util.CursorReader

/**
 * Reads the [CouponDetails] of the product on a cursor row joined with
 * [ProductCouponSQLSchema.TABLE]. The clip state comes from the coupon table when the row has it,
 * since the customer may have clipped the coupon after the product was cached.
 */
class CouponDetailCursorReader : CursorReader<CouponDetails> {

    override fun readFromCursor(cursor: Cursor): CouponDetails {
        val details = CouponDetails(CouponDetails.STATUS_SUCCESS)
        details.couponsCount = cursor.intOrNull(ProductCouponSQLSchema.COLUMN_COUPONS_COUNT) ?: 0
        val coupon = cursor.stringOrNull(ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON)?.let { json ->
            try {
                gson.fromJson(json, MostRelevantCoupon::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }
        cursor.intOrNull(EnrichedCachedItemUriDelegate.COLUMN_COUPON_ADDED_TO_CARD)?.let { addedToCard ->
            coupon?.isAddedToCard = addedToCard != 0
        }
        details.mostRelevantCoupon = coupon
        return details
    }

    private fun Cursor.stringOrNull(column: String): String? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getString(index)
    }

    private fun Cursor.intOrNull(column: String): Int? {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getInt(index)
    }

    private companion object {
        val gson = Gson()
    }
}
