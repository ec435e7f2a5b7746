package com.taltelin.mobile.home.search.repository

import androidx.lifecycle.LiveData
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EmpathySuggestionResult
import com.taltelin.mobile.commons.domains.EmpathyWhatNextResult
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.PredictiveSearchData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.util.Either

/**
 * Product search: searches by term, by category and by espot, the suggestions shown while
 * typing, and adding a found product to the cart or list. Searches are made at the store of the
 * modality given, or of the customer's active modality when none is.
 */
interface SearchRepository {

    suspend fun performDeepSearch(
        deepSearchRequest: DeepSearchRequest,
        basketType: BasketType,
        modality: Modality?
    ): Either<SearchErrorData, ProductSearchResultData>

    suspend fun performSuggestiveSearch(
        predictiveSearchRequest: PredictiveSearchRequest,
        modality: Modality?
    ): Either<String, PredictiveSearchData>

    @Suppress("LongParameterList")
    suspend fun performEspotSearch(
        searchTerm: String,
        parameters: Map<String, String>,
        offset: Int,
        count: Int,
        fromModifyOrder: Boolean,
        basketType: BasketType,
        modality: Modality?
    ): Either<SearchErrorData, ProductSearchResultData>

    suspend fun performCategorySearch(
        searchRequest: DeepSearchRequest,
        basketType: BasketType,
        modality: Modality?
    ): Either<SearchErrorData, ProductSearchResultData>

    /**
     * The suggestions for [query]; with no query, the suggestions shown before anything is typed.
     */
    suspend fun performEmpathySuggestionSearch(
        query: String? = null,
        modality: Modality?
    ): Either<String, EmpathySuggestionResult>

    /**
     * What customers searched next after [previousSearchTerm].
     */
    suspend fun performEmpathyWhatNextSuggestionSearch(
        previousSearchTerm: String?,
        modality: Modality?
    ): Either<String, EmpathyWhatNextResult>

    /**
     * The tags related to [searchQuery], offered to narrow the search.
     */
    suspend fun fetchRelatedTags(
        searchQuery: String?,
        modality: Modality?
    ): Either<String, EmpathyRelatedTagsResult>

    fun getActiveModality(): LiveData<Modality>

    suspend fun addProduct(
        product: CartProduct,
        action: ItemAction,
        fulfillmentType: FulfillmentType?,
        modality: Modality?,
        basketType: BasketType
    ): ProductAddResult

    /**
     * A free-text item of [searchTerm], for adding a typed term to a list; null when there is
     * none to make.
     */
    fun createFreeFormItem(searchTerm: String): CartProduct?

    suspend fun convertDeepSearchResult(
        results: EnrichedProductResults,
        basketType: BasketType,
        isFiltered: Boolean,
        sortType: String
    ): ProductSearchResultData
}
