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

    override fun toString(): String = divisionNumber + storeNumber

    companion object {
        private const val DIVISION_NUMBER_LENGTH = 3

        /**
         * Splits a division-and-store number such as "01400512".
         *
         * @return the store id, or null when the text is too short to hold both numbers.
         */
        @JvmStatic
        fun fromDivStore(divStore: String?): StoreId? =
            if (divStore == null || divStore.length <= DIVISION_NUMBER_LENGTH) {
                null
            } else {
                StoreId(divStore.substring(0, DIVISION_NUMBER_LENGTH), divStore.substring(DIVISION_NUMBER_LENGTH))
            }
    }
}
