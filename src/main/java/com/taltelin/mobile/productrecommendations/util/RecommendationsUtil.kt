/*
 * Fetches "Did You Forget" product recommendations and turns them into a DidYouForgetWrapper. The
 * request carries the fulfillable basket id, the UPCs in that basket and a destination built from
 * the modality. The endpoint is called synchronously on the IO dispatcher. The recommendations are
 * keyed by UPC, enriched products are fetched for those UPCs, and each product is wrapped as a
 * CartProduct with its recommendation position. When requested, cart quantities are added to the
 * products. The result is Items, Empty, or Error for an HTTP failure or a thrown exception.
 */
package com.taltelin.mobile.productrecommendations.util

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.MonetizationPlacementDetails
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationCartRequest
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationCartResponse
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationModality
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationRequest
import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationsEndPoint
import com.taltelin.mobile.productrecommendations.servicemaanger.Recommendation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class is used for making and processing the responses from the product recommendations api.
 *
 */
class RecommendationsUtil @Inject constructor(
    private val api: RecommendationsEndPoint,
    private val productFetcher: EnrichedProductFetcher,
    private val cartHelper: CartHelper,
    private val taltelinBanner: TaltelinBanner
) {

    /**
     * Hits the product-recommendations api for "Did You Forget" and retrieves enriched products.
     *
     * @param modality The modality used to filter out products.
     * @param includeCartData True if the products data should be combined with the cart data, false otherwise.
     * @return A DidYouForgetWrapper object
     */
    suspend fun getDidYouForget(
        modality: Modality,
        includeCartData: Boolean = true
    ): DidYouForgetWrapper =
        withContext(Dispatchers.IO) {
            // This call is made before the try, so an exception from cartHelper while building the
            // request reaches the caller instead of becoming an Error.
            val didYouForgetRequest = buildDidYouForgetRequest(modality)

            try {
                // execute runs the call synchronously, which is acceptable here because the code
                // runs on the IO dispatcher.
                val didYouForgetResponse = api.didYouForget(didYouForgetRequest).execute()
                if (didYouForgetResponse.isSuccessful) {
                    val didYouForgetCarts = didYouForgetResponse.body().data?.didYouForget?.carts
                    extractProducts(didYouForgetCarts, modality, includeCartData)
                } else {
                    // A non-success HTTP response gives an Error that carries the endpoint path,
                    // the status code as text, and false.
                    DidYouForgetWrapper.Error(ENDPOINT, didYouForgetResponse.code().toString(), false)
                }
            } catch (ex: Exception) {
                // Any exception thrown here gives an Error with null endpoint and null code and
                // true. This covers the call itself and also product fetching inside
                // extractProducts.
                DidYouForgetWrapper.Error(null, null, true)
            }
        }

    private fun getCartItems(cartType: ModalityType, modality: Modality): List<String> {
        // Items are always read from the FULFILLABLE basket, filtered by the given modality type,
        // and reduced to their UPCs.
        return cartHelper.getCartItemsWithoutDataSynchronous(BasketType.FULFILLABLE, cartType).map {
            it.upc
        }
    }

    private fun buildDidYouForgetRequest(modality: Modality): RecommendationRequest {
        val basketId = cartHelper.getBasketId(BasketType.FULFILLABLE)
        val items = getCartItems(modality.modalityType, modality)
        val modalityForDYF = buildModality(modality)
        return RecommendationRequest(
            listOf(
                RecommendationCartRequest(
                    basketId,
                    modalityForDYF,
                    items
                )
            )
        )
    }

    /**
     * The type is sent as the modality type's aLayerSerializedName, and the destination's shape
     * depends on that type.
     */
    private fun buildModality(originalModality: Modality): RecommendationModality =
        RecommendationModality(
            originalModality.modalityType.aLayerSerializedName,
            when (originalModality.modalityType) {
                // Pickup and in-store destinations carry only the location id.
                ModalityType.PICKUP,
                ModalityType.IN_STORE ->
                    Destination(originalModality.locationId, null, null)
                // Delivery and ship destinations carry no location id. They send an address with
                // only the postal code, plus the destination's location.
                ModalityType.DELIVERY,
                ModalityType.SHIP -> {
                    Destination(
                        null,
                        Address(
                            null,
                            null,
                            null,
                            originalModality.destination.address?.postalCode,
                            null,
                            null,
                            null
                        ),
                        originalModality.destination.location
                    )
                }
            }
        )

    private fun extractProducts(
        didYouForgetCarts: List<RecommendationCartResponse>?,
        modality: Modality,
        includeCartData: Boolean
    ): DidYouForgetWrapper {
        // Only the first returned cart is used. toMap keeps the last entry for a repeated UPC, so
        // recommendations [A at position 1, A at position 3] become {A: position 3}.
        didYouForgetCarts?.firstOrNull()?.recommendations?.map {
            it.upc to it
        }?.toMap()?.takeIf {
            // An empty or missing recommendation set skips the product fetch entirely and falls
            // through to Empty.
            it.isNotEmpty()
        }?.let { recommendationsMap ->
            getProducts(recommendationsMap, modality, includeCartData).map { cartProduct ->
                DidYouForgetItem(
                    cartProduct,
                    recommendationsMap[cartProduct.upc]?.position
                )
            }.takeIf {
                // If the fetcher returns no products, the result is Empty, not an empty Items.
                it.isNotEmpty()
            }?.let { didYouForgetItems ->
                return DidYouForgetWrapper.Items(didYouForgetItems)
            }
        }
        // This is reached when there are no carts, no first cart, no recommendations, or no
        // fetched products.
        return DidYouForgetWrapper.Empty
    }

    /*
     * Calls to retrieve enriched product data, then maps it to cart products.
     */
    private fun getProducts(
        recommendationsMap: Map<String, Recommendation>,
        modality: Modality,
        includeCartData: Boolean
    ): List<CartProduct> {
        // The map keys give each recommended UPC once, even if the response repeated it.
        val upcs = recommendationsMap.keys
        // The list keeps the order returned by the fetcher. Recommendation positions travel
        // separately on each item.
        return productFetcher.getProductsForUpcsWithModalityId(
            modality.divisionNumber,
            modality.storeNumber,
            taltelinBanner.bannerKey,
            upcs,
            modalityId = modality.id
        ).map { enrichedProduct ->
            val productPlacementId = recommendationsMap[enrichedProduct.upc]?.productPlacementId
            val position = recommendationsMap[enrichedProduct.upc]?.position
            // Placement details are only attached when both values are known
            if (productPlacementId != null && position != null) {
                // The enriched product is changed in place before it is wrapped in a CartProduct.
                enrichedProduct.monetizationPlacementDetails =
                    MonetizationPlacementDetails(productPlacementId, position)
            }
            CartProduct(enrichedProduct)
        }.apply {
            // apply returns the mapped list itself. When includeCartData is true, quantities are
            // set on it from a synchronously built FULFILLABLE cart cache.
            if (includeCartData) {
                setCartQuantitiesForProducts(
                    this,
                    cartHelper.buildCartCacheSynchronous(BasketType.FULFILLABLE)
                )
            }
        }
    }

    companion object {
        /**
         * This path is used only as the endpoint value of the Error returned for a non-success
         * HTTP response.
         */
        private const val ENDPOINT = "mobileatlas/v1/product-recommendations/did-you-forget"
    }
}
