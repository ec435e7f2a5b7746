package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize
import java.util.Objects

/**
 * A brand facet of the search results.
 */
@Parcelize
data class Brand(
    @Expose var name: String,
    @Expose var count: Int
) : FilterFacet, Parcelable {

    override val facetName: String
        get() = name

    override val displayCount: String
        get() = count.toString()

    // As for Nutrition, a brand is the same facet whatever its count.
    override fun hashCode(): Int = Objects.hashCode(name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Brand::class.java != other?.javaClass) return false
        other as Brand
        return name == other.name
    }

    companion object {
        const val FACET_NAME: String = "Brand"
    }
}
