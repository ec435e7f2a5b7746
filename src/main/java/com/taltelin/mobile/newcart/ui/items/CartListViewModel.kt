package com.taltelin.mobile.newcart.ui.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertUtil
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.newcart.CartAnalyticManager
import com.taltelin.mobile.newcart.CartState
import com.taltelin.mobile.newcart.ui.tabs.CartLiveData
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of one cart tab: the items to be fulfilled by the tab's fulfillment type, grouped by
 * seller for shipped items, and the shopper's changes to them: quantity, and moving an item its
 * fulfillment type can't fulfill to another fulfillment type or to the shopping list. Every change is synced with the service.
 */
class CartListViewModel @Inject constructor(
    cartLiveData: CartLiveData,
    private val cartHelper: CartHelper,
    private val cartState: CartState,
    private val userModalityManager: UserModalityManager,
    private val taltelinContext: TaltelinContext,
    private val configurationComponent: ConfigurationComponent,
    private val cartAnalyticManager: CartAnalyticManager,
    private val taltelinBanner: TaltelinBanner,
    private val exceptionLogger: CrashlyticsLoggerDelegate,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val productManager: ProductManager,
    private val cartSyncManager: SyncTimerManager
) : ViewModel() {

    /** A row of the cart list. */
    sealed class CartRow {
        /** The header of the items one seller ships. */
        data class SellerHeader(val sellerName: String, val isShippedByBanner: Boolean, val bannerName: String) :
            CartRow()

        data class Item(val cartItem: CartItem) : CartRow()
    }

    /** The fulfillment type of this tab; set once by the fragment. */
    var modalityType: ModalityType = ModalityType.defaultModalityType
        private set

    /** The rows of this tab, rebuilt whenever the cart's items change. */
    val rows: LiveData<List<CartRow>> = Transformations.map(cartLiveData) { items -> buildRows(items) }

    /** True while the cart's items are being synced with the service. */
    val isSyncing: LiveData<Boolean> = cartState.isSyncing

    /** Asks the screen to have the shopper create a shopping list before an item can move there. */
    val createListEvent = MutableLiveData<Event<ShoppingListInteractor.ItemActionData>>()

    /** The item waiting for the shopper to create a list. */
    private var itemWaitingForList: CartItem? = null

    /** Whether the checkout alert is shown above the items. */
    val isCheckoutAlertEnabled: Boolean
        get() = CheckoutAlertUtil.isCheckoutAlertToggleEnabled(taltelinContext)

    fun setModalityType(type: ModalityType) {
        modalityType = type
    }

    /** The tab became visible. */
    fun onTabShown() {
        cartAnalyticManager.sendCartPageViewed(modalityType)
    }

    /** The shopper stepped the quantity of [cartItem] up or down. */
    fun onQuantityChanged(cartItem: CartItem, quantity: Int, itemAction: ItemAction) {
        // The card shows the new quantity at once; the cart is written and synced after.
        productManager.adjustQuantityOnAction(quantity, itemAction, cartItem, modalityType)
        viewModelScope.launch {
            try {
                productManager.addProduct(
                    product = cartItem,
                    itemAction = itemAction,
                    basketType = BasketType.FULFILLABLE,
                    selectedFulfillmentType = modalityType.cartFulfillmentType,
                    modality = userModalityManager.activeModality
                )
                cartSyncManager.syncCartIfThereIsUpdates()
            } catch (e: RuntimeException) {
                exceptionLogger.log(e)
            }
        }
    }

    /**
     * The shopper moves [cartItem], which its own fulfillment type can't fulfill, to the tab of
     * [targetType].
     */
    fun onMoveToFulfillment(cartItem: CartItem, targetType: ModalityType) {
        cartItem.itemFulfillment = targetType.cartFulfillmentType.toString()
        viewModelScope.launch {
            try {
                cartHelper.newUpdateCartItem(cartItem, BasketType.FULFILLABLE)
                cartSyncManager.syncCartIfThereIsUpdates()
            } catch (e: RuntimeException) {
                exceptionLogger.log(e)
            }
        }
    }

    /**
     * The shopper moves [cartItem] to the shopping list. Without a list the shopper is asked to
     * create one first, and [onListCreated] moves it once the list exists.
     */
    fun onMoveToList(cartItem: CartItem, position: Int) {
        if (shoppingListInteractor.shouldListBeCreated(ItemAction.LIST_INCREMENT)) {
            itemWaitingForList = cartItem
            createListEvent.value = Event(
                ShoppingListInteractor.ItemActionData(
                    quantity = cartItem.getCartQuantity(modalityType),
                    position = position,
                    itemAction = ItemAction.LIST_INCREMENT
                )
            )
        } else {
            moveToList(cartItem)
        }
    }

    /** The shopper created a list: move the item that waited for it. */
    fun onListCreated() {
        itemWaitingForList?.let { moveToList(it) }
        itemWaitingForList = null
    }

    private fun moveToList(cartItem: CartItem) {
        viewModelScope.launch {
            try {
                productManager.addProduct(
                    product = cartItem,
                    itemAction = ItemAction.LIST_INCREMENT,
                    modality = userModalityManager.activeModality
                )
                cartHelper.removeCartItemFromCart(cartItem, BasketType.FULFILLABLE)
                cartSyncManager.syncCartIfThereIsUpdates()
            } catch (e: RuntimeException) {
                exceptionLogger.log(e)
            }
        }
    }

    /**
     * The items of this tab's fulfillment type. Shipped items are grouped by the seller that ships
     * them when the app shows sellers; the banner's own items come first.
     */
    private fun buildRows(items: List<CartItem>): List<CartRow> {
        val tabItems = items.filter { it.itemFulfillmentToModalityType() == modalityType }
        val showSellers = modalityType == ModalityType.SHIP &&
            configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SELLER_INFO)
        if (!showSellers) {
            return tabItems.map { CartRow.Item(it) }
        }
        val bannerName = taltelinBanner.displayText
        return tabItems
            .groupBy { it.sellerInfo?.name }
            .entries
            .sortedBy { it.key != null }
            .flatMap { (sellerName, sellerItems) ->
                listOf<CartRow>(CartRow.SellerHeader(sellerName ?: bannerName, sellerName == null, bannerName)) +
                    sellerItems.map { CartRow.Item(it) }
            }
    }
}
