package com.taltelin.mobile.home.search.model

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.SortItem
import kotlinx.android.parcel.Parcelize

/**
 * A page of a product search: the term or the category (its tax number), where the page starts
 * and how many products it has, the sort, filters and fulfillment, and the store it is made at
 * (filled in just before the search from the modality).
 *
 * @param searchType the event code of the kind of search (see [com.taltelin.mobile.home.search.SearchType])
 * @param sortQuery the sort value sent with the search, null for the service's own order
 * @param broaderCategorySearch the status sent to go on with a search widened to a category
 * @param merchandiseType for curated searches, whether only merchandised (monetized) products are
 * asked for; null for other searches
 */
@Parcelize
data class DeepSearchRequest(
    var searchTerm: String = "",
    val startingIndex: Int = 0,
    val searchType: Int = 1,
    val searchSource: String? = null,
    val activeFilter: String? = null,
    val sortQuery: String? = null,
    val taxNumber: String? = null,
    val sortItem: SortItem? = null,
    val departmentsList: List<ItemHierarchy>? = null,
    val searchFilter: SearchFilter? = null,
    val eventSource: String? = null,
    val fulfillment: String? = null,
    val resultsCount: Int = DEFAULT_RESULTS_COUNT,
    val broaderCategorySearch: String? = null,
    val isCuratedSearch: Boolean = false,
    val merchandiseType: Boolean? = null,
    var storeNumber: String? = null,
    var divisionNumber: String? = null,
    var bannerKey: String? = null
) : Parcelable {

    /**
     * A search of one store (banner, division and store known) for [channel], the fulfillment
     * (modality) the products are wanted for, returning at most [itemToReturn] products.
     */
    constructor(
        searchTerm: String,
        startingIndex: Int,
        searchType: Int,
        divisionNumber: String?,
        storeNumber: String?,
        banner: String?,
        channel: String?,
        itemToReturn: Int
    ) : this(
        searchTerm = searchTerm,
        startingIndex = startingIndex,
        searchType = searchType,
        fulfillment = channel,
        resultsCount = itemToReturn,
        storeNumber = storeNumber,
        divisionNumber = divisionNumber,
        bannerKey = banner
    )

    /**
     * A search of one store for the products of a promotion: [searchTerm] is the promotion code,
     * searched as the curated keyword when [isPromoSearch] or [isCurated]; [modality] is the
     * fulfillment the products are wanted for and [limit] the most products returned. Promotion
     * searches ask for products, not coupons, so [asCoupon] must be false.
     */
    @Suppress("LongParameterList")
    constructor(
        searchTerm: String,
        startingIndex: Int,
        searchType: Int,
        divisionNumber: String?,
        storeNumber: String?,
        banner: String?,
        modality: String?,
        limit: Int,
        isPromoSearch: Boolean,
        asCoupon: Boolean,
        isCurated: Boolean
    ) : this(
        searchTerm = searchTerm,
        startingIndex = startingIndex,
        searchType = searchType,
        fulfillment = modality,
        resultsCount = limit,
        isCuratedSearch = isPromoSearch || isCurated,
        storeNumber = storeNumber,
        divisionNumber = divisionNumber,
        bannerKey = banner
    ) {
        require(!asCoupon) { "A promotion search asks for products, not coupons" }
    }

    val sortTypeQuery: String?
        get() = sortQuery

    val broaderCategorySearchStatus: String?
        get() = broaderCategorySearch

    /**
     * The merchandising ("monet") value a curated search is sent with.
     */
    val monet: Boolean?
        get() = merchandiseType

    private companion object {
        const val DEFAULT_RESULTS_COUNT = 50
    }
}
