package com.taltelin.mobile.home.search.model

import android.os.Parcelable
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.SortItem
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * The products a search found so far, as shown: the searched term and kind of search, the
 * products of all pages loaded (as cart products, with their quantities), the espots, how many
 * products were found in all and where the next page starts, and how the results were sorted and
 * filtered.
 *
 * @param searchQueryId the id of the search at the service, reported with the products picked
 * @param broaderSearch whether the service widened the search to the category of the term,
 * having found nothing for the term itself
 * @param nextSearchPosition where the next page starts, or
 * [EnrichedProductResults.ALL_PRODUCT_ITEMS_HAVE_BEEN_RETURNED] once all are loaded
 * @param resultsFound how many products the search found in all
 * @param facets the products the filter options were taken from
 */
@Parcelize
class ProductSearchResultData(
    val searchTerm: String = "",
    val searchType: Int = 1,
    val espots: List<Espot> = emptyList(),
    val products: MutableList<CartProduct> = mutableListOf(),
    val searchQueryId: String? = null,
    val broaderSearch: Boolean = false,
    val nextSearchPosition: Int = EnrichedProductResults.ALL_PRODUCT_ITEMS_HAVE_BEEN_RETURNED,
    val resultsFound: Int = 0,
    @set:JvmName("assignFiltered")
    var isFiltered: Boolean = false,
    val deepSearchMetadata: ProductJsonWrapper.MetaData? = null,
    @set:JvmName("assignSortType")
    var sortType: String = SortItem.relevance.displayName,
    val facets: List<EnrichedProduct> = emptyList()
) : Parcelable {

    /**
     * A result made on the device rather than by the search service, e.g. the typed term offered
     * as a free-text list item when a shopping list search fails: [items] are its products,
     * [departments] the departments it is shown under, [shouldShowEmptyListMessage] whether the
     * no-results message shows with it, and [shouldEnableFragmentGestures] whether the result
     * list takes its swipe gestures.
     */
    constructor(
        searchTerm: String,
        searchType: Int,
        departments: List<ItemHierarchy>,
        items: List<CartProduct>,
        shouldShowEmptyListMessage: Boolean,
        shouldEnableFragmentGestures: Boolean
    ) : this(searchTerm = searchTerm, searchType = searchType, products = items.toMutableList()) {
        this.departments = departments
        this.isError = shouldShowEmptyListMessage
        this.shouldEnableFragmentGestures = shouldEnableFragmentGestures
    }

    /** The departments the products are shown under; none for results of the search service. */
    @IgnoredOnParcel
    var departments: List<ItemHierarchy> = emptyList()
        private set

    /** Whether the result list takes its swipe gestures (adding an item by swiping it). */
    @IgnoredOnParcel
    var shouldEnableFragmentGestures: Boolean = false
        private set

    /**
     * Whether the search found nothing, so that the screen shows its no-results state.
     */
    @IgnoredOnParcel
    var isError: Boolean = false
        private set

    /**
     * Whether the search was started from a suggestion rather than a typed term.
     */
    @IgnoredOnParcel
    var isFromSuggestions: Boolean = false
        private set

    /**
     * The message shown above the results of a search widened to a category, or null.
     */
    @IgnoredOnParcel
    var broaderSearchMessage: String? = null
        private set

    /**
     * The products of all pages loaded so far.
     */
    var cartProducts: List<CartProduct>
        get() = products
        set(value) {
            products.clear()
            products.addAll(value)
        }

    val enrichedProducts: List<EnrichedProduct>
        get() = products

    val resultsCount: Int
        get() = resultsFound

    val productSearchId: String?
        get() = searchQueryId

    val isBroaderCategorySearch: Boolean
        get() = broaderSearch

    val startingIndexForNextBatch: Int
        get() = nextSearchPosition

    fun canFetchNextSetOfProducts(): Boolean =
        nextSearchPosition != EnrichedProductResults.ALL_PRODUCT_ITEMS_HAVE_BEEN_RETURNED

    /**
     * Puts the products of the pages loaded before in front of this page's.
     */
    fun prependPreviousSearchProducts(previousProducts: List<CartProduct>) {
        products.addAll(0, previousProducts)
    }

    /**
     * Adds the typed term as a free-text item, for a search that found no product for it.
     */
    fun addFreeFormItem(item: CartProduct) {
        products.add(item)
    }

    fun setErrorData(isError: Boolean) {
        this.isError = isError
    }

    fun setFiltered(isFiltered: Boolean) {
        this.isFiltered = isFiltered
    }

    fun setSortType(sortType: String) {
        this.sortType = sortType
    }

    fun setFromSuggestions(isFromSuggestions: Boolean) {
        this.isFromSuggestions = isFromSuggestions
    }

    /**
     * Sets the message shown with the results: [noResultsMessage] for a search widened to a
     * category, none otherwise.
     */
    fun resetBroaderCategorySearchResult(noResultsMessage: String) {
        broaderSearchMessage = if (broaderSearch) noResultsMessage else null
    }
}
