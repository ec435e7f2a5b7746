/*
 * Keeps the shared state of the purchases screens in one singleton: the open order and its
 * summary, whether the list or the details view is shown, and a one-shot refresh signal.
 * Navigation calls post a new state to the LiveData that observers read. refreshCurrentOrder
 * signals only while details are shown. Order data comes in through updateCurrentOrder.
 * updateProducts converts products off the main thread and rebuilds item quantities. Store details
 * reuse the preferred store when it matches, and receipt URLs use the banner's base URL.
 */
package com.taltelin.mobile.mypurchases.common.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.model.OrderItem
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.toOrderSummary
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageID
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MyPurchasesRepository @Inject constructor(
    private val storeManager: StoreManagerComponent,
    private val storeRepo: StoreRepo,
    private val banner: TaltelinBanner,
    private val productConverter: ProductConverterCoInteractor,
    private val bannerSiteUrl: BannerSiteUrl
) {

    /**
     * Only updateCurrentOrder assigns this. It stays null until that call.
     */
    var currentOrder: PurchaseDetails? = null
        private set

    var currentOrderSummary: OrderSummary? = null

    private var _currentState = MutableLiveData<MyPurchasesState>()

    /**
     * Points at the same object as _currentState, so observers receive every state posted by
     * goToDetails and goToList.
     */
    var currentState: LiveData<MyPurchasesState> = _currentState

    private val _refreshDetails = SingleLiveEvent<Unit>()
    val refreshDetails: SingleLiveEvent<Unit> = _refreshDetails

    /**
     * Persists across calls, so a details navigation without a scope reuses the last scope given,
     * or OrderHistory if none was ever given.
     */
    private var analyticsData: MyPurchasesDetailsAnalyticScope =
        MyPurchasesDetailsAnalyticScope.OrderHistory

    fun goToDetails(
        summary: OrderSummary,
        analyticsData: MyPurchasesDetailsAnalyticScope?
    ) {
        // A null argument keeps the previous scope. For example, a call with some scope followed
        // by a call with null still reports that first scope.
        this.analyticsData = analyticsData ?: this.analyticsData
        // Assigning value on MutableLiveData must happen on the main thread.
        _currentState.value = MyPurchasesState.Details(summary, this.analyticsData)
    }

    fun goToList(reloadList: Boolean) {
        _currentState.value = MyPurchasesState.List(reloadList)
    }

    /**
     * refresh the current order if exists
     */
    fun refreshCurrentOrder() {
        // While the list is shown, nothing is emitted.
        if (_currentState.value is MyPurchasesState.Details) {
            _refreshDetails.value = Unit
        }
    }

    fun updateCurrentOrder(details: PurchaseDetails, summary: OrderSummary? = null) {
        currentOrder = details
        // When no summary is passed, one is derived from details.orderSummary and linked back to
        // these details.
        currentOrderSummary = summary ?: details.orderSummary.toOrderSummary().apply {
            this.details = details
        }
    }

    // Converts the order's products and updates the item quantities from the result
    suspend fun updateProducts(details: PurchaseDetails) = withContext(Dispatchers.IO) {
        // The converted products are keyed by upc. Items are then matched by their id against
        // those keys.
        val products =
            productConverter.run(details.products.values.toList(), BasketType.FULFILLABLE)
                .associateBy {
                    it.upc
                }
        details.items = updateItemQuantities(details.items, products)
        details.products = products
    }

    private fun updateItemQuantities(
        items: List<OrderItem>,
        products: Map<String, ProductQuantity>
    ): MutableList<OrderItem> {
        return items.map {
            val product: ProductQuantity? = products[it.id]
            // An item whose id matches a converted product is rebuilt with that quantity. An item
            // with no match is kept unchanged.
            product?.let { quantity -> OrderItem(it, quantity) } ?: it
        }.toMutableList()
    }

    /**
     * This performing the network I/O in background thread
     */
    suspend fun getStoreDetails(
        divisionNo: String,
        storeNo: String,
        bannerKey: String
    ): TaltelinStore? = withContext(Dispatchers.IO) {
        // If current preferred store match the requested, do not lookup.
        storeManager.preferredStore?.run {
            // Returns the preferred store straight from the withContext block, which skips the
            // network lookup.
            if (this.has(storeNo, divisionNo)) return@withContext this
        }
        // store lookup against the matching banner key
        val result = storeRepo.storeLookup(bannerKey.ifEmpty { banner.bannerKey }, divisionNo, storeNo)
        // A failed lookup logs its status code and yields null instead of throwing.
        when (result) {
            is StoreRepo.StoreLookupResult.Success ->
                StoreMapper.map(result.storeContract)
            is StoreRepo.StoreLookupResult.StoreLookupFailed -> {
                Log.e(TAG, "getStoreDetails failed with status code " + result.statusCode)
                null
            }
        }
    }

    /**
     * Return the receipt invoice url with domainBase
     */
    fun getReceiptInvoiceUrl(receiptImageID: ReceiptImageID): String {
        // The full URL is built by the receipt ID from the banner's base URL.
        return receiptImageID.buildUrl(bannerSiteUrl.baseUrl)
    }

    companion object {
        private val TAG: String = MyPurchasesRepository::class.java.simpleName
    }
}
