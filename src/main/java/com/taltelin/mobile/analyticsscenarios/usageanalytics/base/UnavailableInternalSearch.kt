package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether an internal search looks for a replacement of an unavailable item; such a search names
 * the item by its UPC.
 *
 * Not sealed: the builder reports the item for [IsUnavailableItemSearch] and nothing otherwise.
 */
interface UnavailableInternalSearch {

    data class IsUnavailableItemSearch(val itemReferenceUPC: String) : UnavailableInternalSearch

    object IsNotUnavailableItemSearch : UnavailableInternalSearch
}
