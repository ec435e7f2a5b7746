package com.taltelin.mobile.store.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifies a store by its division number (3 digits) and store number (5 digits), e.g. 014 and
 * 00512. Its text form is the two numbers run together, e.g. "01400512".
 */
@Parcelize
data class StoreId(
    val divisionNumber: String,
    val storeNumber: String
) : Parcelable {

    /** The division number, as the store services name it. */
    val division: String
        get() = divisionNumber

    /** The store number, as the store services name it. */
    val store: String
        get() = storeNumber

    override fun toString(): String = divisionNumber + storeNumber

    companion object {
        private const val DIVISION_NUMBER_LENGTH = 3

        /**
         * Splits a division-and-store number such as "01400512" into 014 and 00512: the first
         * three characters are the division, the rest the store.
         */
        @JvmStatic
        fun buildFromStoreId(storeId: String): StoreId =
            StoreId(storeId.take(DIVISION_NUMBER_LENGTH), storeId.drop(DIVISION_NUMBER_LENGTH))
    }
}
