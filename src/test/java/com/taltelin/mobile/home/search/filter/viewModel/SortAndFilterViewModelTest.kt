/*
 * The test drives SortAndFilterViewModel with a repository whose only working call is
 * performDeepSearch, which records each request with a fresh result and returns that result as
 * Right. It sets up a deep search for "milk", fetches filters, then toggles and applies a brand
 * before applying all filters. It then checks two things: the last request carried the brand, and
 * the model cached exactly that result object. After a sort change and a second apply, it checks
 * that a second search is recorded and that the cache is null.
 */
package com.taltelin.mobile.home.search.filter.viewModel

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.util.Either
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the sort and filter screen hands back to the results page when its choices are applied. */
@RunWith(RobolectricTestRunner::class)
class SortAndFilterViewModelTest {

    /** The searches made for the filter options, each answered with results of its own. */
    private val searched = mutableListOf<Pair<DeepSearchRequest, ProductSearchResultData>>()

    /**
     * Every interface method not overridden below throws UnsupportedOperationException with its
     * own name, so an unexpected call fails the test instead of returning a default.
     */
    private val unused = Proxy.newProxyInstance(SearchRepository::class.java.classLoader, arrayOf(SearchRepository::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as SearchRepository

    /**
     * Members not overridden here are delegated to the throwing proxy.
     */
    private val repository = object : SearchRepository by unused {
        override suspend fun performDeepSearch(
            deepSearchRequest: DeepSearchRequest,
            basketType: BasketType,
            modality: Modality?
        ): Either<SearchErrorData, ProductSearchResultData> {
            // Each call creates a new result object, so assertSame can tell which search's results
            // were kept.
            val results = ProductSearchResultData(searchTerm = deepSearchRequest.searchTerm)
            searched += deepSearchRequest to results
            return Either.ofRight(results)
        }
    }

    @Test
    fun `the results searched with the applied filters go back, and none once the sort changed after them`() {
        val model = SortAndFilterViewModel(repository)
        model.updateData(
            DeepSearchRequest(searchTerm = "milk"), SortAndFilterData(), SourceView.HOME, "milk", null,
            SearchPageType.DEEP_SEARCH, null
        )
        model.fetchRelevantFilters()
        val brand = Brand("Dairy Farms", 3)
        model.toggleBrand(brand)
        // The brand is toggled and then applied on collapse, so it is part of the state that
        // applyAllFilters reads.
        model.applyBrandsOnCollapse()

        model.applyAllFilters(model.selectedSortItem)
        val (request, results) = searched.last()
        assertEquals(listOf(brand), request.searchFilter?.brands)
        // assertSame checks identity: the cache holds the very object the last search returned.
        assertSame(results, model.cachedSearchResultData)

        model.toggleSortBy(SortItem.alphabetic)
        model.applyAllFilters(model.selectedSortItem)
        // The count covers every deep search made since the model was built.
        assertEquals(2, searched.size)
        // After the sort changed past the applied filters, no cached results are handed back.
        assertNull(model.cachedSearchResultData)
    }
}
