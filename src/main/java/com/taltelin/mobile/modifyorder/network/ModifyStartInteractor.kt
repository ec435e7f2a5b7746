package com.taltelin.mobile.modifyorder.network

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.service.CartSyncHelper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyStartRequestDTO
import com.taltelin.mobile.modifyorder.datamodel.state.StartModifyState
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * responsible for facilitating start modification API calls and returning appropriate
 * [StartModifyState] objects to the caller based on the situation.
 * @param modifyAPI Modification API (injected)
 * @param enrichedProductFetcher used to fetch product information for cart items (injected)
 * @param configurationComponent used to check feature toggles (injected)
 */
class ModifyStartInteractor @Inject constructor(
    private val modifyAPI: ModifyAPI,
    @Named("ModifyOrderProductsFetcher")
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val productRepository: ProductRepository,
    private val configurationComponent: ConfigurationComponent,
    private val cartSyncHelper: CartSyncHelper,
    private val taltelinBanner: TaltelinBanner
) {
    /**
     * fires a start modification API call, and returns the appropriate state
     * @param orderId order ID to start modification for
     * @param storeNo store location number, string format
     * @param divisionNo store location division number, string format
     * @param fulfillmentType fulfillment type of the order being modified
     */
    suspend fun startModification(
        orderId: String,
        storeNo: String,
        divisionNo: String,
        fulfillmentType: FulfillmentType,
        forceModify: Boolean,
        modality: Modality
    ): StartModifyState =
        withContext(Dispatchers.IO) {
            // Catches every Exception, not just IOException, so a failure in the call, the cart
            // cache update or the product fetch all end as GenericError.
            return@withContext try {
                modifyAPI.start(
                    orderId,
                    ModifyStartRequestDTO(forceModify),
                    mapOf("Override-Modality-Id" to modality.id)
                )
                    .execute()
                    .run {
                        if (isSuccessful) {
                            // The cache update and the product fetch also run on the IO
                            // dispatcher, inside this try.
                            updateProductCache(body(), storeNo, divisionNo, fulfillmentType)
                        } else {
                            handleFailure(error())
                        }
                    }
            } catch (e: Exception) {
                StartModifyState.Failure(ModifyStartErrorType.GenericError)
            }
        }

    /**
     * These are matched exactly against the server's userFacingMessage. Any other wording,
     * including a change of case, maps to GenericError.
     */
    companion object {
        private const val anotherOrderIsBeingModified = "Another Order is being modified"
        private const val cannotModifyOrder = "Cannot modify order"
    }

    /**
     * handler that takes the response body of the start modification API call,
     * updates the cart cache and fetches product information for the cart items obtained from
     * the response.
     * if product fetch is successful, it returns [StartModifyState.Success] with a list of
     * [CartItem] objects that encapsulate information about items in the cart and the respective
     * products that are being modified.
     */
    @VisibleForTesting
    fun updateProductCache(
        response: CartSyncResponse?,
        storeNo: String,
        divisionNo: String,
        fulfillmentType: FulfillmentType
    ): StartModifyState {
        // A null response or cart item list, or an empty product result, yields Failure. Items
        // whose UPC has no fetched product are left out of the Success list. If two products share
        // a UPC, the last one wins.
        return response?.cartItemList?.apply {
            // Stamps each item with the fulfillment type before updateCartCache runs, because the
            // cache receives the same response whose items are changed here.
            forEach {
                it.itemFulfillment = fulfillmentType.toString()
            }
        }?.let { cartItems ->
            getProducts(
                storeNo,
                divisionNo,
                cartSyncHelper.updateCartCache(response, BasketType.MODIFIABLE)
            ).associateBy { it.upc }
                .takeIf { it.isNotEmpty() }
                ?.let { upcs ->
                    StartModifyState.Success(
                        cartItems.mapNotNull { (upcs[it.upc])?.let { product -> CartItem(product, it) } }
                    )
                }
        } ?: StartModifyState.Failure(ModifyStartErrorType.GenericError)
    }

    /**
     * helper that fetches information about products, using either the
     * enriched fetcher or the product repository based on the feature flag
     */
    @VisibleForTesting
    fun getProducts(
        storeNo: String,
        divisionNo: String,
        upcs: List<String>?
    ): List<EnrichedProduct> =
        upcs?.let {
            // The feature toggle picks the source; both get the same UPCs, division, store and
            // banner key. A null UPC list skips the fetch and gives an empty list, which
            // updateProductCache treats as Failure.
            if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
                val productRequest = ProductRequest(
                    it,
                    divisionNo,
                    storeNo,
                    taltelinBanner.bannerKey
                )
                productRepository.getProducts(productRequest)
            } else {
                enrichedProductFetcher.getProductsForUpcs(
                    divisionNo,
                    storeNo,
                    taltelinBanner.bannerKey,
                    it,
                    listOf()
                )
            }
        } ?: listOf()

    /**
     * handler for the failure scenario in the start modification API call,
     * mapping the user facing message of the error to a [ModifyStartErrorType].
     */
    @VisibleForTesting
    fun handleFailure(error: BaseDetailErrorResponse?): StartModifyState =
        when (error?.detail?.userFacingMessage) {
            // A null error, detail or message falls to GenericError, as does any text other than
            // the two known ones.
            cannotModifyOrder -> StartModifyState.Failure(ModifyStartErrorType.CannotModifyOrder)
            anotherOrderIsBeingModified -> StartModifyState.Failure(ModifyStartErrorType.AnotherOrderIsBeingModified)
            else -> StartModifyState.Failure(ModifyStartErrorType.GenericError)
        }
}
