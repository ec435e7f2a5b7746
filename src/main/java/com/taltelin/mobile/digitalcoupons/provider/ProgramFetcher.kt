/*
 * Looks up the savings programs attached to a coupon through the coupons-with-programs URI,
 * leaving ended programs out in the query itself and turning each remaining row into a Program.
 * The companion's column names are the bare names CouponWithProgramsUriDelegate expects; it
 * prefixes the id columns for its join.
 */
package com.taltelin.mobile.digitalcoupons.provider

import android.content.ContentResolver
import android.database.Cursor
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.domain.Program
import javax.inject.Inject

/**
 * Reads the special savings programs of coupons from the app's content provider.
 */
class ProgramFetcher @Inject constructor() {

    /**
     * The programs of the coupon [couponId] that have not ended.
     */
    fun fetchNonExpiredProgramsForCouponId(contentResolver: ContentResolver, couponId: String): List<Program> =
        contentResolver.query(
            CouponContentUri.CONTENT_URI_COUPONS_WITH_PROGRAMS,
            arrayOf(COLUMN_PROGRAM_ID, COLUMN_DISPLAY_NAME, COLUMN_DESCRIPTION, COLUMN_EXPIRATION_DATE),
            "$COLUMN_COUPON_ID = ? AND ($COLUMN_EXPIRATION_DATE IS NULL OR $COLUMN_EXPIRATION_DATE > ?)",
            arrayOf(couponId, System.currentTimeMillis().toString()),
            null
        )?.use { cursor -> readPrograms(cursor) } ?: emptyList()

    private fun readPrograms(cursor: Cursor): List<Program> {
        val programs = mutableListOf<Program>()
        while (cursor.moveToNext()) {
            // Indices are looked up by name on each row, and a missing column throws rather than
            // reading the wrong field.
            val expirationIndex = cursor.getColumnIndexOrThrow(COLUMN_EXPIRATION_DATE)
            // The expiration is tested for SQL NULL before getLong, so a program without an end
            // keeps a null expiration; the query's IS NULL branch lets such programs through as
            // never ending.
            programs += Program(
                id = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PROGRAM_ID)),
                displayName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DISPLAY_NAME)),
                description = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESCRIPTION)),
                expirationDate = if (cursor.isNull(expirationIndex)) null else cursor.getLong(expirationIndex)
            )
        }
        return programs
    }

    /**
     * Column names shared by the query above and the join that serves it; changing one means
     * changing both sides.
     */
    companion object {
        /** Columns of the program rows joined to their coupons. */
        const val COLUMN_COUPON_ID = "couponId"
        const val COLUMN_PROGRAM_ID = "programId"
        const val COLUMN_DISPLAY_NAME = "programDisplayName"
        const val COLUMN_DESCRIPTION = "programDescription"
        const val COLUMN_EXPIRATION_DATE = "programExpirationDate"
    }
}
