/*
 * A search department exposed to Gson and passed as a Parcelable; as a FilterFacet its name is the
 * facet name and its count the displayed count.
 */
package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * A department facet of the search results.
 */
@Parcelize
data class Department(
    @Expose var id: String? = null,
    @Expose var name: String = "",
    @Expose var count: Int = 0
) : FilterFacet, Parcelable {

    override val facetName: String
        get() = name

    /**
     * A department with no count set shows "0", never "".
     */
    override val displayCount: String
        get() = count.toString()
}
