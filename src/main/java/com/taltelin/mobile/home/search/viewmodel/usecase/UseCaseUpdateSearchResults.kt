package com.taltelin.mobile.home.search.viewmodel.usecase

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps search results up to date as the customer acts on them: the modality results are shown
 * for, products added to the cart or list (with their analytics), and the cart and list
 * quantities of the products shown.
 */
@Suppress("LongParameterList")
class UseCaseUpdateSearchResults @Inject constructor(
    private val productRepository: ProductRepository,
    private val taltelinBanner: TaltelinBanner,
    private val productFetcher: EnrichedProductFetcher,
    private val configurationComponent: ConfigurationComponent,
    private val userModalityManager: UserModalityManager,
    private val productConverterCoInteractor: ProductConverterCoInteractor,
    private val searchRepository: SearchRepository,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper
) {

    /**
     * The modality results are shown for: the one the search was asked for, else the one the
     * opening screen passed along (when it keeps its own), else the customer's active one.
     */
    fun getModalityType(
        sourceView: SourceView,
        fulfillmentType: FulfillmentType?,
        modalityType: ModalityType?
    ): ModalityType =
        modalityType
            ?: sourceView.getFulfillmentType(fulfillmentType)?.let { fulfillment ->
                ModalityType.values().firstOrNull { it != ModalityType.IN_STORE && it.cartFulfillmentType == fulfillment }
            }
            ?: userModalityManager.getActiveModalityType()
            ?: ModalityType.getDefaultModalityType()

    /**
     * The modality a deep link or update names, by its value, service name or display name in any
     * letter case; null for none or for all modalities.
     */
    fun getUpdatedModalityType(modality: String?): ModalityType? {
        if (modality.isNullOrBlank()) return null
        return ModalityType.values().firstOrNull {
            it.value.equals(modality, ignoreCase = true) ||
                it.aLayerSerializedName.equals(modality, ignoreCase = true) ||
                it.displayName.equals(modality, ignoreCase = true)
        }
    }

    /**
     * Adds [product] to or removes it from the cart or list, then reports the add as made from
     * the search [productAnalytic] describes.
     */
    suspend fun addProductAction(
        position: Int,
        product: CartProduct,
        action: ItemAction,
        fulfillmentType: FulfillmentType?,
        modality: Modality?,
        basketType: BasketType,
        isBroaderCategorySearch: Boolean?,
        productSearchId: String?,
        productAnalytic: ProductAnalytic,
        categoryName: String?,
        isFromShoppingList: Boolean
    ) {
        val result = searchRepository.addProduct(product, action, fulfillmentType, modality, basketType)
        val searchType = productAnalytic.searchType ?: SearchType.NATURAL_SEARCH
        val searchTerm = productAnalytic.searchTerm.orEmpty()
        when (result.performedAction) {
            ItemAction.CART_INCREMENT -> searchAnalyticsWrapper.sendAddToCartScenario(
                searchType = searchType,
                searchTerm = searchTerm,
                categoryName = categoryName,
                updateProduct = product,
                initialAdd = result.initialAdd,
                activeModality = result.modalityType,
                position = position,
                isBroaderCategorySearch = isBroaderCategorySearch ?: false,
                productSearchId = productSearchId,
                filterDataResult = productAnalytic.filterDataResult,
                empathyClickEvent = null,
                isFromShoppingList = isFromShoppingList
            )
            ItemAction.LIST_INCREMENT -> searchAnalyticsWrapper.sendAddToListScenario(
                product = product,
                position = position,
                productSearchId = productSearchId,
                searchType = searchType,
                searchTerm = searchTerm,
                isBroaderCategorySearch = isBroaderCategorySearch ?: false,
                categoryName = categoryName,
                filterDataResult = productAnalytic.filterDataResult,
                isFreeformItem = product.upc.isNullOrEmpty(),
                modalityType = result.modalityType,
                initialAdd = result.initialAdd,
                isFromShoppingList = isFromShoppingList
            )
            // Removing from the cart or list is not reported as a search add.
            ItemAction.CART_DECREMENT, ItemAction.LIST_DECREMENT -> Unit
        }
    }

    /**
     * Refreshes the cart (when the cart is on) and list quantities of the products shown.
     *
     * @return the same products, updated
     */
    suspend fun updateCartAndListQuantities(
        products: List<CartProduct>,
        basketType: BasketType,
        modality: Modality?
    ): List<CartProduct> = withContext(Dispatchers.IO) {
        productConverterCoInteractor.updateCartAndListData(
            products,
            userModalityManager.isCartEnabled(),
            basketType
        )
        products
    }
}
