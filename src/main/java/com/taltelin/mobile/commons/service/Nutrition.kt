/*
 * Holds one nutrition search facet, a name with its result count, shown through FilterFacet as
 * text and parcelable between Android components; equality and hashing use only the name, so
 * entries differing only in count match.
 */
package com.taltelin.mobile.commons.service

import android.os.Parcelable

import com.google.gson.annotations.Expose

import java.util.Objects

import kotlinx.android.parcel.Parcelize

/**
 * Encapsulates the "nutrition" search parameters.
 */
@Parcelize
data class Nutrition(
    @Expose var name: String,
    @Expose var count: Int
) : FilterFacet, Parcelable {
    override val facetName: String
        get() = name

    override val displayCount: String
        get() = count.toString()

    // Equality and hashing only consider the name
    override fun hashCode(): Int = Objects.hashCode(name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so subclasses never match; a null argument also fails here,
        // since its javaClass is null.
        if (Nutrition::class.java != other?.javaClass) return false
        other as Nutrition
        return name == other.name
    }

    companion object {
        const val FACET_NAME: String = "Nutrition"
    }
}
