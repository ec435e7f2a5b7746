/*
 * Runs the search list that sits beside an in-store map. A search starts either from a direct call
 * or from a PerformSearch map state. A successful result is not stored here directly: it is sent
 * back through MapStateChanger as SearchedProducts, and the collector in startObservingForStates
 * turns it into SearchData on searchData. startObservingForStates must therefore run before
 * searches can show results or clear the loading flag. Product selection and add-to-list analytics
 * read the search key and search id from whatever SearchData is current at that moment.
 */
package com.taltelin.mobile.instore.map.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.instore.map.interactors.StoreProductSearchManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * This class [InStoreSearchListViewModel] manages in-store product searches, product selection and
 * add-to-list actions, and passes search results on through the map state.
 */
class InStoreSearchListViewModel @Inject constructor(
    private val inStoreProductSearchManager: StoreProductSearchManager,
    internal val mapStateChanger: MapStateChanger,
    private val productManager: ProductManager,
    private val analyticsManager: AnalyticsManager,
    private val productConverterCoInteractor: ProductConverterCoInteractor
) : ViewModel() {

    // Whether a product search is in progress
    private val _loadingStateLiveData = SingleLiveEvent<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = _loadingStateLiveData

    /**
     * Holds the search key, search id, products and empathy click event of the latest search
     */
    data class SearchData(
        val searchKey: String = "",
        val productSearchId: String = "",
        val products: List<InStoreProduct> = emptyList(),
        val empathyClickEvent: EmpathyClickEvent? = null,
        val showCardCTA: Boolean = false
    )

    /**
     * Has no initial value, so searchData.value is null until the first search or cluster result
     * is posted.
     */
    private val _searchData = MutableLiveData<SearchData>()
    val searchData: LiveData<SearchData> = _searchData

    /**
     * Reads fall back to a default SearchData with an empty key, an empty id and no products when
     * nothing has been posted yet. Writes go out through postValue.
     */
    private var searchedData: SearchData
        get() = searchData.value ?: SearchData()
        set(value) {
            // postValue lets this be assigned from any coroutine context, and the update reaches
            // observers on the main thread.
            _searchData.postValue(value)
        }

    /**
     * Starts observing map state updates from [MapStateChanger]
     */
    fun startObservingForStates() {
        // The collector lives as long as viewModelScope. Each call to this method starts another
        // collector, and every collector handles every state.
        viewModelScope.launch {
            mapStateChanger.mapStateFlow.collect { mapStateUpdate ->
                when (mapStateUpdate) {
                    is MapStateChanger.MapState.PerformSearch -> {
                        // searchForProducts launches its own Job, so the collector moves on
                        // without waiting for the search to finish.
                        searchForProducts(
                            mapStateUpdate.searchTerm,
                            mapStateUpdate.empathyClickEvent
                        )
                    }

                    is MapStateChanger.MapState.SearchedProducts -> {
                        // Quantities are updated before the products are published, so the list
                        // shows current list quantities. This suspends the collector until the
                        // update completes.
                        checkForQuantityUpdates(mapStateUpdate.products)
                        loading(false)
                        // Replaces the whole SearchData, so showCardCTA goes back to its default
                        // of false.
                        searchedData = SearchData(
                            searchKey = mapStateUpdate.searchKey,
                            productSearchId = mapStateUpdate.productSearchId,
                            products = mapStateUpdate.products,
                            empathyClickEvent = mapStateUpdate.empathyClickEvent
                        )
                    }

                    is MapStateChanger.MapState.ClusterSelected -> {
                        loading(false)
                        // copy keeps the previous searchKey and showCardCTA and replaces only the
                        // id, products and click event with those of the selected cluster.
                        searchedData = searchedData.copy(
                            productSearchId = mapStateUpdate.productSearchId,
                            products = mapStateUpdate.clusterProducts,
                            empathyClickEvent = mapStateUpdate.empathyClickEvent
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Updates the list quantities of the given products
     */
    private suspend fun checkForQuantityUpdates(products: List<InStoreProduct>) {
        // An empty result skips the quantity call entirely.
        if (products.isNotEmpty()) {
            productConverterCoInteractor.updateListQuantities(products)
        }
    }

    private fun loading(isLoading: Boolean) {
        _loadingStateLiveData.postValue(isLoading)
    }

    /**
     * Searches for products matching [keyWord] and publishes the result to the map state
     */
    internal fun searchForProducts(
        keyWord: String?,
        empathyClickEvent: EmpathyClickEvent? = null
    ): Job = viewModelScope.launch {
        // A null or blank keyword, for example "   ", which trims to empty, does nothing. The
        // loading flag is not touched and searchData keeps its current value.
        keyWord?.let { search ->
            if (search.trim().isNotEmpty()) {
                // A successful search clears this flag only when its SearchedProducts state
                // reaches the collector. A failed search clears it in the else branch below.
                loading(true)

                val searchResult =
                    inStoreProductSearchManager.getSearchedProducts(search, empathyClickEvent)

                when (searchResult) {
                    is StoreProductSearchManager.SearchResponse.OnSearchSuccess -> {
                        // A successful result is published as map state instead of being written
                        // to searchData, so other collectors of mapStateFlow see it as well.
                        mapStateChanger.updateMapState(
                            MapStateChanger.MapState.SearchedProducts(
                                searchKey = search,
                                products = searchResult.searchList,
                                productSearchId = searchResult.productSearchId,
                                empathyClickEvent = empathyClickEvent
                            )
                        )
                    }

                    else -> {
                        // Any response other than OnSearchSuccess ends loading and resets
                        // searchData to the search key alone, with an empty id and no products.
                        loading(false)
                        searchedData = SearchData(searchKey = search)
                    }
                }
            }
        }
    }

    /**
     * Reports the [InStoreProduct] the customer has selected and updates the map state.
     *
     * [position] is the selected position in the list of products
     */
    fun onProductSelected(
        product: InStoreProduct,
        position: Int
    ) {
        viewModelScope.launch {
            // Reports the selection together with the current search context. The position is
            // passed exactly as received, zero-based if the caller's list is zero-based.
            inStoreProductSearchManager.searchProductSelected(
                product = product,
                itemPosition = position,
                searchTerm = searchedData.searchKey,
                productSearchId = searchedData.productSearchId,
                empathyClickEvent = searchedData.empathyClickEvent
            )
            // The map is updated only after the selection report returns, because both calls run
            // in order inside one coroutine.
            mapStateChanger.updateMapState(
                MapStateChanger.MapState.ProductSelected(product, false)
            )
        }
    }

    /**
     * Performs [itemAction] on the product and sends add-to-list analytics when the list was incremented.
     */
    fun onProductAction(
        product: InStoreProduct,
        position: Int,
        itemAction: ItemAction
    ) {
        viewModelScope.launch {
            // addProduct returns the action it actually performed, which may differ from the
            // requested itemAction. The check below uses that returned action.
            val addProductResult =
                productManager.addProduct(product, itemAction)

            // Analytics are sent only when the performed action was LIST_INCREMENT. Any other
            // outcome sends nothing.
            if (addProductResult.performedAction == ItemAction.LIST_INCREMENT) {
                // The search term and id come from the current searchData, so after a failed
                // search the id is empty. The index is one-based: position 0 is reported as 1.
                analyticsManager.sendScenarioAnalytics(
                    AddToListScenario(
                        AddToListEvent.AddAllToList1,
                        addToListComponentName = AddToListComponentName.WayfinderPickYourList,
                        addToListPageName = AnalyticsPageName.HomePages.Wayfinder,
                        addToListProduct = listOf(
                            product.toAnalyticsAddToListProduct(
                                initialAdd = addProductResult.initialAdd,
                                modalityType = addProductResult.modalityType
                            )
                        ),
                        addToListSearch = AddToListSearch.IsFromSearch(
                            addToListSearchType = AddToListSearchType.List(
                                searchTerm = searchedData.searchKey,
                                productSearchId = searchedData.productSearchId
                            )
                        ),
                        addToListFilter = AddToListFilter.IsNotFromFilter,
                        addToListPostOrder = AddToListPostOrder.IsNotFromPostOrder,
                        addToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                        addToListCoupon = getAnalyticsAddToListCoupons(product),
                        index = AnalyticsObject.Index.Value(position + 1)
                    )
                )
            }
        }
    }
}
