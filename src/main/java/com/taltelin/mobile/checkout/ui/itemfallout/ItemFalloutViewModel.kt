package com.taltelin.mobile.checkout.ui.itemfallout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.ReferenceItem
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The unavailable items step of checkout: the cart items that creating the order reported as
 * unavailable or undeliverable. The customer can look for a replacement, keep an item on the
 * shopping list, or remove them all and review the order again.
 */
class ItemFalloutViewModel @Inject constructor(
    private val banner: TaltelinBanner,
    private val cartHelper: CartHelper,
    private val clickListCheckout: ClickListCheckout,
    private val productManager: ProductManager,
    private val configurationComponent: ConfigurationComponent,
    private val checkoutHost: CheckoutHost,
    private val itemFalloutAnalyticsManager: ItemFalloutAnalyticsManager,
    private val quoteItemHelper: QuoteItemHelper
) : ViewModel() {

    /**
     * The message shown above the list, from the service's answer.
     */
    data class AlertMessage(
        val showAlert: Boolean,
        val header: String?,
        val message: String?,
        val url: String?
    )

    sealed class ItemFalloutData {
        object Loading : ItemFalloutData()

        /** Nothing left to show: the customer goes back to the cart. */
        object BackToCart : ItemFalloutData()

        data class ItemsRetrieved(
            val unresolvedItemWrapperList: List<UnresolvedItemWrapper>,
            val shipOrder: Boolean,
            val alertMessage: AlertMessage
        ) : ItemFalloutData()
    }

    private val itemFalloutData = MutableLiveData<ItemFalloutData>()
    val itemFalloutLiveData: LiveData<ItemFalloutData>
        get() = itemFalloutData

    val analyticPageName: AnalyticsPageName
        get() = itemFalloutAnalyticsManager.pageName

    private var unavailableCartItems: List<CartItem> = emptyList()

    private val checkoutButtonObserver = Observer<CheckoutStep> { step ->
        if (step == CheckoutStep.ITEM_FALLOUT) {
            removeUnavailableItemsAndContinue()
        }
    }

    fun start() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        checkoutHost.total = CheckoutTotal.HideTotal
        itemFalloutAnalyticsManager.firePageViewEvent()
        itemFalloutData.value = ItemFalloutData.Loading
        viewModelScope.launch {
            val entities = clickListCheckout.unavailableEntities.orEmpty()
            val undeliverableUpcs = entities
                .filter { it.type?.contains(UNDELIVERABLE_MARK, ignoreCase = true) == true }
                .mapNotNull { it.upc }
                .toSet()
            unavailableCartItems = cartHelper.getCartItemsByUpc(
                entities.mapNotNull { it.upc },
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                clickListCheckout.modalityType
            )
            if (unavailableCartItems.isEmpty()) {
                itemFalloutData.value = ItemFalloutData.BackToCart
                return@launch
            }
            val title = clickListCheckout.createOrderErrorTitle
            val body = clickListCheckout.createOrderErrorBody
            itemFalloutData.value = ItemFalloutData.ItemsRetrieved(
                unavailableCartItems.map { UnresolvedItemWrapper(it.upc !in undeliverableUpcs, it, it.upc) },
                clickListCheckout.modalityType == ModalityType.SHIP,
                AlertMessage(title != null || body != null, title, body, null)
            )
        }
    }

    /**
     * The customer looks for a replacement of [cartItem].
     */
    fun navigateToItemResolutionScreen(cartItem: CartItem, adapterPos: Int, itemStatus: String) {
        itemFalloutAnalyticsManager.fireItemActionEvent(FIND_NEW_ITEM, adapterPos, itemStatus)
        clickListCheckout.referenceItem = ReferenceItem(cartItem.upc)
        checkoutHost.moveToStep(CheckoutStep.FIND_NEW_ITEM)
    }

    /**
     * Keeps [cartItem] on the customer's shopping list for another time.
     */
    fun addItemToShoppingList(cartItem: CartItem, adapterPos: Int, itemStatus: String) {
        itemFalloutAnalyticsManager.fireItemActionEvent(ADD_TO_LIST, adapterPos, itemStatus)
        viewModelScope.launch {
            // The list takes product types only, not a cart item: the product of the cart item goes on it.
            val product: EnrichedProduct = cartItem
            productManager.addProduct(CartProduct(product), ItemAction.LIST_INCREMENT)
        }
    }

    /**
     * Removes the unavailable items from the cart and reviews the order again without them; with
     * nothing left in the cart the customer goes back to it.
     */
    private fun removeUnavailableItemsAndContinue() {
        checkoutHost.enableCheckoutButton(false)
        viewModelScope.launch {
            cartHelper.removeCartItemListFromCart(unavailableCartItems, basketType = BasketType.FULFILLABLE)
            clickListCheckout.unavailableEntities = null
            val remaining = cartHelper.getCartItemList(
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                clickListCheckout.modalityType
            )
            if (remaining.isEmpty()) {
                itemFalloutData.value = ItemFalloutData.BackToCart
            } else {
                checkoutHost.moveToStep(CheckoutStep.CART_REVIEW)
            }
            checkoutHost.enableCheckoutButton(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }

    private companion object {
        /** Entity types that mark an item the order cannot deliver, e.g. "UNDELIVERABLE". */
        const val UNDELIVERABLE_MARK = "DELIVER"
        const val FIND_NEW_ITEM = "find new item"
        const val ADD_TO_LIST = "add to list"
    }
}
