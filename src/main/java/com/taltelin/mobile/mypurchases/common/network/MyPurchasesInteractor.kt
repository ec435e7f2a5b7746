/*
 * Loads the purchase history by merging online orders with in-store receipts, and also fetches
 * order details, receipt details, receipt images and order cancellation. The network calls run on
 * the IO dispatcher. Summary and detail requests go through callWithRetry with the shared
 * handleFailedResponse callback, which logs any failure and turns it into a
 * NetworkFailureException. Pending orders fan out into one parallel details call per summary, plus
 * a store lookup for each result. Past orders combine a single KCP request with one page of
 * receipts. Receipt endpoints also need the store and division numbers from lafSelectors.
 */
package com.taltelin.mobile.mypurchases.common.network

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.components.extensions.callWithRetry
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesErrorMessage
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesNetworkState
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.utility.toOrderSummary
import com.taltelin.mobile.mypurchases.common.utility.toPurchaseDetails
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.storelocator.StoreRepo.StoreLookupResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Interactor for fetching and manipulating purchase data.
 *
 * This interactor uses the [MyPurchasesApi] to retrieve both KCP orders and receipts
 * for pending and past orders.
 */
public class MyPurchasesInteractor @Inject constructor(
    public val api: MyPurchasesApi,
    private val banner: TaltelinBanner,
    private val lafSelectors: LAFSelectors,
    private val storeRepo: StoreRepo,
    internal val telemeter: Telemeter
) {
    /**
     * Fetches all [PurchaseDetails] for pending orders.
     *
     * Overview: Using the suspended [getPendingSummaries], we retrieve a list of the current pending orders.
     * Using these summary models, we make parallel network calls using an [async] (a reference to [Deferred])
     * for each order details call and wait for all the results to complete with a [awaitAll].
     *
     * If any of the details calls fail, they are simply [filterNotNull]ed. If ALL the calls fail,
     * then we throw a [NetworkFailureException].
     *
     * @return List of Pending [PurchaseDetails], sorted by their sort date
     */
    @Throws(NetworkFailureException::class)
    public suspend fun getPendingOrders(): List<PurchaseDetails> = withContext(Dispatchers.IO) {
        val pendingSummaries = getPendingSummaries()

        // Each summary becomes its own async child of the withContext scope. With five pending
        // orders, five details calls run at once instead of one after another.
        val deferreds = pendingSummaries.map { summary ->
            async {
                // A failed details call is logged and becomes null, so one bad order does not hide
                // the others.
                kotlin.runCatching { getKCPDetails(summary.orderNo) }
                    .fold(
                        onFailure = {
                            telemeter.e(TAG, "Error during details call for  ${summary.orderNo}", it)
                            return@fold null
                        },
                        onSuccess = {
                            if (it.banner.isNotEmpty()) {
                                // The store lookup only runs when the order has a banner. A failed
                                // lookup leaves storeVanityName null rather than dropping the
                                // order.
                                it.storeVanityName = fetchStoreInfo(it)
                            }
                            return@fold it
                        }
                    )
            }
        }

        // awaitAll keeps the order of pendingSummaries, so each result sits at the same index as
        // its summary.
        val results = deferreds.awaitAll()
        val filteredResults = results.filterNotNull()
        // With no pending orders, results is empty and an empty list is returned. With three
        // orders where only one fails, two are returned. The call throws only when every details
        // call failed.
        if (results.isNotEmpty() && filteredResults.isEmpty()) {
            throw NetworkFailureException("")
        }
        // Sorted ascending, comparing the sortDate strings as text.
        filteredResults.sortedBy { it.sortDate }
    }

    internal suspend fun fetchStoreInfo(details: PurchaseDetails): String? {
        // The when covers both StoreLookupResult cases, so every path yields either a vanity name
        // or null.
        return when (val result = storeRepo.storeLookup(details.banner, details.divisionNumber, details.storeNumber)) {
            is StoreLookupResult.Success -> result.storeContract.vanityName
            is StoreLookupResult.StoreLookupFailed -> {
                telemeter.e(
                    TAG,
                    "Store lookup failed for order ID ${details.orderNo}. " +
                        "Status code: ${result.statusCode}"
                )

                null
            }
        }
    }

    /**
     * Returns List of previous order summaries for [pageNum] and a boolean value indicating whether this is the last page or not.
     */
    @Throws(NetworkFailureException::class)
    public suspend fun getPastOrders(pageNum: Int): Pair<List<OrderSummary>, Boolean> = withContext(Dispatchers.IO) {
        // The receipt page is fetched first, then the KCP summaries. If either call fails, the
        // whole call fails.
        val receiptSummaries = getReceiptSummaries(pageNum)
        // The KCP request takes no page number, so only the receipt page decides the boolean in
        // the returned pair.
        val pastKCPOrderSummaries = getPastKCPOrderSummaries()
        (pastKCPOrderSummaries + receiptSummaries.first).sortedByDescending { it.sortDate } to receiptSummaries.second
    }

    internal suspend fun getPastKCPOrderSummaries(): List<OrderSummary> {
        // Both status keys go in one comma-joined query. The filter then keeps every canceled
        // order but a completed one only when its purchase type is ship.
        return api.getKCPOrderSummaries("${OrderStatus.COMPLETE.apiKey},${OrderStatus.CANCELED.apiKey}")
            .callWithRetry(handleFailedResponse).orders
            .filter { it.status != OrderStatus.COMPLETE || it.purchaseType.isShip() }
    }

    internal suspend fun getReceiptSummaries(pageNum: Int): Pair<List<OrderSummary>, Boolean> {
        // Pages hold pageSize (20) receipts. Each receipt is mapped to an OrderSummary, and the
        // API's isLastPage flag is passed through.
        return api.getReceiptSummaries(pageNum, pageSize)
            .callWithRetry(handleFailedResponse)
            .let {
                it.receipts.map { receipt -> receipt.toOrderSummary() } to it.isLastPage
            }
    }

    @Throws(NetworkFailureException::class)
    suspend fun getReceiptSummariesFirstPage(): List<OrderSummary> {
        // Page 1 only; the last-page flag is dropped.
        return getReceiptSummaries(1).first
    }

    @Throws(NetworkFailureException::class)
    internal suspend fun getPendingSummaries(): List<OrderSummary> {
        // Only in-progress orders are requested; these are the input to getPendingOrders.
        return api.getKCPOrderSummaries(OrderStatus.IN_PROGRESS.apiKey)
            .callWithRetry(handleFailedResponse).orders
    }

    @Throws(NetworkFailureException::class)
    public suspend fun getKCPDetails(subOrderID: String): PurchaseDetails =
        withContext(Dispatchers.IO) {
            // The API's details payload is converted into a PurchaseDetails by toPurchaseDetails.
            api.getOrderDetails(subOrderID)
                .callWithRetry(handleFailedResponse)
                .toPurchaseDetails()
        }

    @Throws(NetworkFailureException::class)
    public suspend fun getReceiptDetails(
        divisionNumber: String,
        storeNumber: String,
        terminalNumber: String,
        transactionDate: String,
        transactionId: String
    ): PurchaseDetails = withContext(Dispatchers.IO) {
        // These are the selected store and division, sent along with the receipt's own store and
        // division numbers.
        val storeId = lafSelectors.storeNumber()
        val divisionId = lafSelectors.divNumber()
        if (storeId == null || divisionId == null) {
            // This is an IllegalArgumentException, not the NetworkFailureException declared in
            // @Throws.
            throw IllegalArgumentException(MODALITY_NULL_ERROR)
        }
        api.getReceiptDetails(divisionNumber, storeNumber, terminalNumber, transactionDate, transactionId, storeId, divisionId)
            .callWithRetry(handleFailedResponse)
            .toPurchaseDetails()
    }

    @Throws(NetworkFailureException::class)
    public suspend fun getReceiptImage(
        divisionNumber: String,
        storeNumber: String,
        terminalNumber: String,
        transactionDate: String,
        transactionId: String
    ): ReceiptImage = withContext(Dispatchers.IO) {
        val storeId = lafSelectors.storeNumber()
        val divisionId = lafSelectors.divNumber()
        if (storeId == null || divisionId == null) {
            throw IllegalArgumentException(MODALITY_NULL_ERROR)
        }
        // The store and division checks before this line are the same as in getReceiptDetails.
        val imageDto = api.getReceiptImage(divisionNumber, storeNumber, terminalNumber, transactionDate, transactionId, storeId, divisionId)
            .callWithRetry(handleFailedResponse)
        // When the payload's ifValid is null, checkNotNull throws IllegalStateException with this
        // message.
        return@withContext checkNotNull(imageDto.ifValid, { "Invalid Receipt Image Payload" })
    }

    public suspend fun cancelOrder(orderId: String): MyPurchasesNetworkState = withContext(Dispatchers.IO) {
        return@withContext try {
            // execute is Retrofit's blocking call, made once with no retry. Running inside
            // withContext(Dispatchers.IO) keeps it off the caller's thread.
            val response = api.cancelOrder(orderId).execute()
            if (response.isSuccessful) {
                MyPurchasesNetworkState.Success
            } else {
                when (response.code()) {
                    // Only 409 and 400 carry a CancelFailed message with the banner's support
                    // phone. Other codes give a plain Failed.
                    409, 400 -> MyPurchasesNetworkState.Failed(MyPurchasesErrorMessage.CancelFailed(banner.supportPhone))
                    else -> MyPurchasesNetworkState.Failed()
                }
            }
        } catch (e: Exception) {
            // Every exception becomes Failed, so cancelOrder reports errors only through its
            // return value.
            telemeter.e(TAG, "Error in cancel order call: ${e.message}", e)
            MyPurchasesNetworkState.Failed()
        }
    }

    /**
     * Declared as returning Unit, but it always throws after logging.
     */
    private fun handleError(error: String, message: String) {
        val errorMessage = "Response failed with: $error Message: $message"
        telemeter.e(TAG, errorMessage)
        throw NetworkFailureException(errorMessage)
    }

    // Logs a failed response and turns it into a NetworkFailureException.
    private val handleFailedResponse: (Response<*>) -> Unit = { response ->
        val error = "code ${response.code()}"
        val message = response.message()
        handleError(error, message)
    }

    // Prefers the order's zulu begin time, falling back to its creation date.
    internal val PurchaseDetails.sortDate: String
        get() = orderSummary.zuluBeginDateTime ?: orderSummary.creationDate

    public companion object {
        /**
         * The fully qualified class name, used as the log tag for every telemeter call here.
         */
        internal val TAG: String = MyPurchasesInteractor::class.java.name
        private const val MODALITY_NULL_ERROR = "Modality Must Not be Null"
        /**
         * Fixed page size for receipt summaries; the API decides isLastPage.
         */
        private const val pageSize = 20
    }
}
