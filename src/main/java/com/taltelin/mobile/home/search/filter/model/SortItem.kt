package com.taltelin.mobile.home.search.filter.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An order search results can be sorted in: the name shown for it (also the sort type reported
 * with results) and the sort value sent with the search, none for the service's own order.
 */
@Parcelize
data class SortItem(
    val displayName: String,
    val searchQuery: String?
) : Parcelable {

    companion object {
        /**
         * The service's own order, most relevant first.
         */
        @JvmField
        val relevance = SortItem("Relevance", null)

        /**
         * By product name, A to Z.
         */
        @JvmField
        val alphabetic = SortItem("Alphabetical", "name")
    }
}
