package com.taltelin.mobile.checkout.ui.itemresolution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService
import com.taltelin.mobile.util.extensions.unwrapBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The find-new-item step of checkout: products similar to the unavailable item the customer
 * picked on the unavailable items step (the checkout's reference item), from the product
 * recommendations service. Choosing one puts it in
 * the cart in place of that item, and the customer goes back to the unavailable items.
 */
class NewItemResolutionViewModel @Inject constructor(
    private val banner: TaltelinBanner,
    private val cartHelper: CartHelper,
    private val clickListCheckout: ClickListCheckout,
    private val checkoutHost: CheckoutHost,
    private val productDetailsCarouselService: ProductDetailsCarouselService
) : ViewModel() {

    sealed class ItemResolutionData {
        object Loading : ItemResolutionData()

        /** No replacement was found, or the item to replace is unknown. */
        object NoReplacements : ItemResolutionData()

        data class ReplacementsRetrieved(val products: List<CartProduct>) : ItemResolutionData()
    }

    private val itemResolutionData = MutableLiveData<ItemResolutionData>()
    val itemResolutionLiveData: LiveData<ItemResolutionData>
        get() = itemResolutionData

    /** The cart the replacement goes to: the checkout's modality type. */
    val modalityType: ModalityType
        get() = clickListCheckout.modalityType

    /**
     * Loads the products similar to the reference item, without the item itself.
     */
    fun start() {
        val upc = clickListCheckout.referenceItem?.upc
        if (upc == null) {
            itemResolutionData.value = ItemResolutionData.NoReplacements
            return
        }
        itemResolutionData.value = ItemResolutionData.Loading
        viewModelScope.launch {
            val replacements = loadSimilarItems(upc)
            itemResolutionData.value = if (replacements.isEmpty()) {
                ItemResolutionData.NoReplacements
            } else {
                ItemResolutionData.ReplacementsRetrieved(replacements)
            }
        }
    }

    /**
     * The items similar to [upc] that the checkout's store offers for its modality; none when
     * they could not be loaded.
     */
    private suspend fun loadSimilarItems(upc: String): List<CartProduct> = withContext(Dispatchers.IO) {
        val modality = clickListCheckout.checkoutModality
        try {
            productDetailsCarouselService.getRecommendedProducts(
                banner.bannerKey,
                modality.divisionNumber,
                modality.storeNumber,
                upc,
                RecommendationsType.SIMILAR_ITEMS
            ).execute().unwrapBody()
                ?.firstOrNull()
                ?.items
                .orEmpty()
                .filter { it.upc != upc && it.fulfillmentOptions?.contains(modality.modalityType.value) == true }
                .map { CartProduct(it) }
        } catch (exception: IOException) {
            emptyList()
        }
    }

    /**
     * Replaces the reference item in the cart with [product], in the quantity the customer had
     * of the item (at least one), and goes back to the unavailable items.
     */
    fun onReplacementChosen(product: CartProduct) {
        val upc = clickListCheckout.referenceItem?.upc ?: return
        val modalityType = clickListCheckout.modalityType
        val modality = clickListCheckout.checkoutModality
        viewModelScope.launch {
            val replacedItems = cartHelper.loadNonDeletedItemByUpc(upc, BasketType.FULFILLABLE, modalityType)
            val quantity = replacedItems.sumOf { it.getCartQuantity(modalityType) }.coerceAtLeast(1)
            cartHelper.removeCartItemListFromCart(replacedItems, BasketType.FULFILLABLE)
            product.setCartQuantity(quantity, modalityType)
            cartHelper.addOrUpdateProductToCart(
                product,
                modality.storeNumber,
                modality.divisionNumber,
                BasketType.FULFILLABLE,
                modalityType
            )
            clickListCheckout.referenceItem = null
            checkoutHost.moveToPreviousStep()
        }
    }
}
