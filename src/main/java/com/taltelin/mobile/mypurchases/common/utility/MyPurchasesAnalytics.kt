/*
 * Turns customer actions on the purchases screens into Telemetry records. Most methods go through
 * the private navigate, which wraps a page, a component, a free-text usage context and an optional
 * position into a StartNavigateScenario. The others record a HasName.Facet with a built
 * description, or a dedicated scenario. Usage strings join the companion constants with order
 * numbers, UPCs and purchase-type analytics values. The class holds no state, so its methods can
 * be called in any order.
 */
package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCalendarScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewDetailsScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.common.model.OrderItem
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import javax.inject.Inject

/**
 * Records what the customer does on the purchases screens: the screens opened, the orders viewed
 * and changed, and the items added to the cart or a list from an order.
 */
class MyPurchasesAnalytics @Inject constructor() {

    /**
     * The analytics a product page opened from an order reports with: the item's position in the
     * order and the order it came from.
     */
    data class PostOrderProductAnalytic(
        val index: Int,
        val postOrder: AddToCartPostOrder
    )

    /**
     * The position is passed through as the event's index.
     */
    fun navigateToOrders(position: Int) {
        navigate(
            AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
            ComponentName.MyPurchases,
            ORDERS_TAB,
            position
        )
    }

    /**
     * Same component as the orders tab, but a different page and tab label.
     */
    fun navigateToRecentItems(position: Int) {
        navigate(AnalyticsPageName.OrderHistory.RecentItems, ComponentName.MyPurchases, RECENT_ITEMS_TAB, position)
    }

    /**
     * The details of an order were opened from the screen [scope] names.
     */
    fun navigateToDetails(details: PurchaseDetails, scope: MyPurchasesDetailsAnalyticScope) {
        // The shipment count goes into the purchase type's analytics value, which names the
        // fulfillment in the usage context.
        val fulfillment = details.purchaseType.getAnalyticsValue(details.shipmentsList.size)
        // The page and component come from the scope, so the same event names whichever screen
        // opened the details.
        navigate(
            scope.pageName,
            scope.viewOrderDetailsComponent.value,
            "$VIEW_ORDER_DETAILS ${fulfillment.value}"
        )
        // A second event keyed on the order status's page name, so each call records two events.
        Telemetry.record(ViewDetailsScenario(details.status.analyticsPageName))
    }

    /**
     * Fired from the home page's pending order widget; the usage context is "modify order "
     * followed by the purchase type's analytics value.
     */
    fun navigateToModifyFromHome(purchaseType: PurchaseType) {
        navigate(
            AnalyticsPageName.HomePages.Home,
            ComponentName.PendingOrderWidget,
            "$MODIFY_ORDER ${purchaseType.getAnalyticsValue().value}"
        )
    }

    /**
     * The index is the order's position in the list.
     */
    fun navigateToModifyFromList(index: Int) {
        navigate(
            AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
            ComponentName.MyPurchases,
            MODIFY_ORDER,
            index
        )
    }

    /**
     * Sent from the pending order's details page, with no position.
     */
    fun navigateToModifyFromDetails() {
        navigate(AnalyticsPageName.OrderHistory.OrderDetailsWithinPending, ComponentName.OrderDetails, MODIFY_ORDER)
    }

    fun navigateToRefund() {
        navigate(AnalyticsPageName.OrderHistory.OrderDetailsWithinPast, ComponentName.OrderDetails, REQUEST_REFUND)
    }

    /**
     * The customer came back from the refund screen to an order of [numberOfShipments] shipments.
     */
    fun returnFromRefund(numberOfShipments: Int) {
        // Always uses Ship's analytics value with the given shipment count, whatever the order's
        // own purchase type is.
        navigate(
            AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
            ComponentName.OrderDetails,
            "$RETURN_FROM_REFUND ${PurchaseType.Ship.getAnalyticsValue(numberOfShipments).value}"
        )
    }

    fun navigateToPdp(pageName: AnalyticsPageName.OrderHistory, item: OrderItem, position: Int, orderId: String) {
        // E.g. UPC "0001" and order "123" give the usage context "view product 0001 order 123".
        navigate(pageName, ComponentName.OrderDetails, "$VIEW_PRODUCT ${item.upc} $ORDER $orderId", position)
    }

    /**
     * Only builds the object and records nothing; the order id is wrapped as a post-order origin
     * for later add-to-cart events.
     */
    fun getProductAnalytic(position: Int, orderId: String) =
        PostOrderProductAnalytic(position, AddToCartPostOrder.IsFromPostOrder(orderId))

    fun navigateToVendorInbox() {
        navigate(AnalyticsPageName.OrderHistory.OrderDetailsWithinPast, ComponentName.OrderDetails, VENDOR_INBOX)
    }

    fun navigateToReceiptImage() {
        navigate(AnalyticsPageName.OrderHistory.OrderDetailsWithinPast, ComponentName.OrderDetails, RECEIPT)
    }

    /**
     * This is the only call that sets isLeavingApp, so it alone reports an exit to the maps
     * destination; the page follows the order status.
     */
    fun storeAddressClick(status: OrderStatus) {
        navigate(status.analyticsPageName, ComponentName.OrderDetails, STORE_ADDRESS, isLeavingApp = true)
    }

    /**
     * Recorded as its own scenario rather than through navigate, always with the pending order
     * details page.
     */
    fun calendarClick() {
        Telemetry.record(
            AddToCalendarScenario(ComponentName.OrderDetails, AnalyticsPageName.OrderHistory.OrderDetailsWithinPending)
        )
    }

    fun cancelOrder(details: PurchaseDetails) {
        // A free-text facet holding the order number and the purchase type's analytics value.
        Telemetry.record(
            HasName.Facet("$CANCEL_ORDER ${details.orderNo} ${details.purchaseType.getAnalyticsValue().value}")
        )
    }

    /**
     * An item of an order was added to the cart or a list from the order's details.
     */
    fun addToCartOrList(
        action: ItemAction,
        assortment: AnalyticsPageName.OrderHistory,
        orderItem: OrderItem,
        quantityAdded: Boolean,
        modality: ModalityType,
        position: Int,
        orderNumber: String,
        modalityItemCount: Int
    ) {
        // The action is printed through its string form; the ", first add" suffix is appended only
        // when quantityAdded is true.
        Telemetry.record(
            HasName.Facet(
                "$action ${orderItem.upc} from ${assortment.value} $ORDER $orderNumber at $position, " +
                    "${modality.name}: $modalityItemCount item(s)" + if (quantityAdded) ", first add" else ""
            )
        )
    }

    /**
     * All items of an order were moved to the cart; [quantityList] holds the number of items that
     * could be added and the number that could not.
     */
    fun addAllToCart(
        movedCartItems: List<EnrichedProduct>,
        cartItems: List<CartItem>,
        purchaseStatus: OrderStatus,
        quantityMap: Map<String, Int>,
        quantityList: IntArray,
        orderNo: String
    ) {
        // A set of UPCs already in the cart, so each membership test below is a hash lookup.
        val cartUpcs = cartItems.map { it.upc }.toSet()
        // Counts moved products whose UPC was not in the cart; a UPC repeated in movedCartItems is
        // counted each time.
        val newProducts = movedCartItems.count { it.upc !in cartUpcs }
        // The added total is the sum of quantityMap's values; getOrElse falls back to 0 for a
        // missing entry, so an empty quantityList reports "eligible 0, ineligible 0".
        Telemetry.record(
            HasName.Facet(
                "$ADD_ALL_TO_CART ${purchaseStatus.analyticsPageName.value} $ORDER $orderNo: " +
                    "${quantityMap.values.sum()} added (${newProducts} new to cart), " +
                    "eligible ${quantityList.getOrElse(0) { 0 }}, ineligible ${quantityList.getOrElse(1) { 0 }}"
            )
        )
    }

    fun sendMaxQuantityReachedAnalytics(pageName: AnalyticsPageName.OrderHistory) {
        // Records the page name where the quantity limit was hit.
        Telemetry.record(HasName.Facet("$MAX_QUANTITY_REACHED ${pageName.value}"))
    }

    /**
     * A null index records no position; isLeavingApp picks between the exit-app markers of the
     * scenario.
     */
    private fun navigate(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: String,
        index: Int? = null,
        isLeavingApp: Boolean = false
    ) {
        // UsageContext.Custom carries the built free-text string unchanged.
        Telemetry.record(
            StartNavigateScenario(
                pageName,
                componentName,
                UsageContext.Custom(usageContext),
                if (isLeavingApp) StartNavigateExitApp.IsLeavingApp(MAPS_DESTINATION) else StartNavigateExitApp.IsNotLeavingApp,
                index
            )
        )
    }

    /**
     * These labels are joined into the recorded strings, so changing one changes the events as
     * they are reported.
     */
    private companion object {
        const val ORDERS_TAB = "orders"
        const val RECENT_ITEMS_TAB = "recent items"
        const val VIEW_ORDER_DETAILS = "view order details"
        const val MODIFY_ORDER = "modify order"
        const val REQUEST_REFUND = "request refund"
        const val RETURN_FROM_REFUND = "return from refund"
        const val VIEW_PRODUCT = "view product"
        const val ORDER = "order"
        const val VENDOR_INBOX = "vendor inbox"
        const val RECEIPT = "receipt"
        const val STORE_ADDRESS = "store address"
        const val CANCEL_ORDER = "cancel order"
        const val ADD_ALL_TO_CART = "add all to cart"
        const val MAX_QUANTITY_REACHED = "max quantity reached"
        const val MAPS_DESTINATION = "maps"
    }
}
