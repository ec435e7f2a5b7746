package com.taltelin.mobile.commons.data

/**
 * UPCs are cleaned once at construction, so upcs and divStore stay fixed afterwards.
 */
class ProductRequest @JvmOverloads constructor(
    upcs: List<String?>,
    val division: String,
    val store: String,
    val banner: String,
    val additionalInclusions: List<String> = emptyList(),
    val includeUnverifiedItems: Boolean = false
) {

    /** UPCs to check for in the store (no nulls, no duplicates; only UPCs 13 or 14 characters long) **/
    val upcs = getFilteredUpcs(upcs)

    /** Combined div # + div store # **/
    val divStore = "$division$store"

    /**
     * A simplified constructor for making ProductRequest w/out having to build a list of UPCs manually
     */
    @JvmOverloads
    constructor(
        upc: String?,
        division: String,
        store: String,
        banner: String,
        additionalInclusions: List<String> = emptyList(),
        includeUnverifiedItems: Boolean = false
    ) : this(listOf(upc), division, store, banner, additionalInclusions, includeUnverifiedItems)

    /**
     * For example, [null, a 12-character UPC, the same 13-character UPC twice] becomes a list
     * holding only that 13-character UPC.
     */
    private fun getFilteredUpcs(upcs: List<String?>) =
        upcs.filterNotNull().filter { it.length == 13 || it.length == 14 }.distinct()
}
