/*
 * Turns shopping list screen events into analytics scenario objects and records them on the
 * injected Telemeter. Most public methods build one scenario and record it directly. Complete and
 * reuse events share a private helper, add-to-list scenarios come from AddToListAnalyticsBuilder,
 * and coupon events are handed to CouponAnalyticAction. The NavigatingFrom origin or the item type
 * decides the page and component name, and sometimes whether anything is recorded at all. The
 * class keeps no mutable state of its own, so callers need no particular call order.
 */
package com.taltelin.mobile.shoppinglist.analytics

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.CartAndList
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.CompleteReuseListType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.CompleteReuseToolValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddNewListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddNewListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckItemComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckItemsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteReuseListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PrintScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SortItemComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SortItemsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewListScenario
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.action.CouponAnalyticAction
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort
import javax.inject.Inject

/**
 * Anything related to analytics is done through this class.
 */
class ShoppingListAnalytics @Inject constructor(
        private val telemeter: Telemeter,
        private val couponAnalyticAction: CouponAnalyticAction,
        private val addToListAnalyticsBuilder: AddToListAnalyticsBuilder
) {

    companion object {

        const val VIEW_PAST_PURCHASES = "view past purchases"

        /**
         * Usage context recorded by sendViewListAnalytics when a menu-origin view happens outside
         * the IN_STORE modality.
         */
        private const val CUSTOM_USAGE_CONTEXT = "more_shopping list"
        /**
         * Item view index recorded for menu-origin list views outside IN_STORE, paired with the
         * Menubar component and the More page.
         */
        private const val ITEM_VIEW_MENU = 2
        /**
         * Item view index recorded for menu-origin list views in IN_STORE, paired with the
         * BottomNavigation component and page.
         */
        private const val ITEM_VIEW_BOTTOM_NAV = 5
    }

    /**
     * send analytics for app initialization
     */
    fun sendInitAppScenarioAnalytics(fromSortPage: Boolean = false) {
        // The only difference between the two calls is the page: ListSort when opened from the
        // sort page, otherwise List.
        telemeter.record(
            InitAppScenario(
                if (fromSortPage) CartAndList.ListSort else CartAndList.List
                )
        )
    }

    /**
     * send analytics for app navigating to list sort modal
     */
    fun sendSortListScenarioAnalytics(menuItemTitle: String) {
        // The tapped menu item's title is the custom usage context. The event is marked as not
        // leaving the app and carries no item index or action.
        telemeter.record(
                StartNavigateScenario(
                        CartAndList.List,
                        ComponentName.ListDetails,
                        UsageContext.Custom(menuItemTitle),
                        StartNavigateExitApp.IsNotLeavingApp,
                        itemIndex = null,
                        action = null
            )
        )
    }

    /**
     * Send analytics on opening list print options from shopping list screen
     */
    fun sendPrintListScenarioAnalytics() {
        telemeter.record(
                PrintScenario(
                        CartAndList.List,
                        ComponentName.ListDetails
            )
        )
    }

    /**
     * Send analytics event when user uses complete and reuse action bar
     */
    fun sendCompleteReuseAnalytics(isComplete: Boolean, isCheckFinalItem: Boolean = false) {

        // Order matters: isCheckFinalItem is tested first, so (isComplete = true, isCheckFinalItem
        // = true) records CheckFinalItem, not CompleteList. Only (false, false) gives CheckAll.
        val value = when {
            isCheckFinalItem -> CompleteReuseToolValue.CheckFinalItem
            isComplete -> CompleteReuseToolValue.CompleteList
            else -> CompleteReuseToolValue.CheckAll
        }

        // Every outcome of sendCompleteReuseAnalytics uses the CompleteList type, even CheckAll;
        // only onUncheckAllItems uses ReuseList.
        recordCompleteReuseListScenario(CompleteReuseListType.CompleteList, value)
    }

    /**
     * Send analytics event when user uncheck all acton is taken for complete and reuse
     */
    fun onUncheckAllItems() {
        recordCompleteReuseListScenario(CompleteReuseListType.ReuseList, CompleteReuseToolValue.UncheckAll)
    }

    /**
     * Shared by both complete and reuse entry points, so every such event is recorded against the
     * List page.
     */
    private fun recordCompleteReuseListScenario(
            completeReuseListType: CompleteReuseListType,
            completeReuseToolValue: CompleteReuseToolValue
    ) {
        telemeter.record(
            CompleteReuseListScenario(
                completeReuseListType = completeReuseListType,
                listPage = CartAndList.List,
                completeReuseToolValue = completeReuseToolValue
            )
        )
    }

    /**
     * send analytics for check item action
     */
    fun sendCheckedActionScenarioAnalytics(
            itemPosition: Int,
            shoppingListItem: ShoppingListItem,
            navigatingFrom: NavigatingFrom,
            modalityType: ModalityType
    ) {
        // The position is sent as a string, and the checked item is wrapped in a one-element list.
        // Only the in-store map origin switches the component to the wayfinder variant.
        telemeter.record(
            CheckItemsScenario(
                    CartAndList.List,
                    itemPosition.toString(),
                    listOf(checkItemAnalytics(shoppingListItem, modalityType)),
                    if(navigatingFrom is NavigatingFrom.FromInStoreMap) {
                        CheckItemComponentName.WayfinderListDetails
                    } else {
                        CheckItemComponentName.ListDetails
                    }
            )
        )
    }

    /**
     * Send analytics for Shopping List Screens
     */
    fun sendViewListAnalytics(
            items: List<ShoppingListItem>,
            numberOfShoppingLists: Int,
            modalityType: ModalityType,
            isDefaultList: Boolean,
            navigatingFrom: NavigatingFrom,
            listIndex: Int? = null
    ) {
        // Only four origins record anything: FromMenu, FromPdp, FromTabChange and FromInStoreMap.
        // Any other NavigatingFrom falls through every branch and sends no event.
        if (navigatingFrom is NavigatingFrom.FromMenu) {
            // Unlike the other branches, this one keeps only items whose containedProduct is
            // non-null. It passes the list even when empty, never null; for example, three items
            // of which one has a product yield one entry.
            val products: MutableList<ProductValueBuilder.ViewListProduct> = arrayListOf()
            items.forEach { item ->
                item.containedProduct?.let {
                    products.add(
                            ProductValueBuilder.ViewListProduct(
                                    item.name,
                                    item.quantity,
                                    buildViewListInputProduct(item)
                            )
                    )
                }
            }

            val itemViewIndex: Int
            val componentName: ComponentName
            val componentPage: AnalyticsPageName.Menubar
            val usageContext: UsageContext

            // Menu views split by modality. IN_STORE records index 5 with the bottom navigation
            // component and page and the plain ViewList context. Every other modality records
            // index 2 with Menubar, the More page and the custom context.
            if (modalityType == ModalityType.IN_STORE) {
                itemViewIndex = ITEM_VIEW_BOTTOM_NAV
                componentName = ComponentName.BottomNavigation
                componentPage = AnalyticsPageName.Menubar.BottomNavigation
                usageContext = UsageContext.ViewList
            } else {
                itemViewIndex = ITEM_VIEW_MENU
                componentName = ComponentName.Menubar
                componentPage = AnalyticsPageName.Menubar.More
                usageContext =
                        UsageContext.Custom(CUSTOM_USAGE_CONTEXT)
            }

            telemeter.record(
                    ViewListScenario(
                            componentPage,
                            componentName,
                            usageContext,
                            itemViewIndex,
                            numberOfShoppingLists,
                            isDefaultList,
                            products
                    )
            )
        } else if (navigatingFrom is NavigatingFrom.FromPdp) {
            // Every item is mapped, with no product filter. ifEmpty turns an empty list into null,
            // and no item view index is sent because the view comes from product details.
            val mappedList = items.map {
                viewListAnalyticProduct(it)
            }
            telemeter.record(
                    ViewListScenario(
                            AnalyticsPageName.Products.ItemDetails,
                            ComponentName.ProductDetails,
                            UsageContext.ViewList,
                            null,
                            numberOfShoppingLists,
                            isDefaultList,
                            mappedList.ifEmpty { null }
                    )
            )
        } else if(navigatingFrom is NavigatingFrom.FromTabChange) {
            // Same mapping as the PDP branch, but on the List page with the caller's listIndex,
            // which defaults to null.
            val mappedList = items.map {
                viewListAnalyticProduct(it)
            }
            telemeter.record(
                    ViewListScenario(
                            CartAndList.List,
                            ComponentName.ListDetails,
                            UsageContext.ViewList,
                            listIndex,
                            numberOfShoppingLists,
                            isDefaultList,
                            mappedList.ifEmpty { null }
                    )
            )
        } else if(navigatingFrom is NavigatingFrom.FromInStoreMap) {
            // Differs from the tab change branch only in the wayfinder pick-your-list component
            // name.
            val mappedList = items.map {
                viewListAnalyticProduct(it)
            }
            telemeter.record(
                    ViewListScenario(
                            CartAndList.List,
                            ComponentName.WayfinderPickYourList,
                            UsageContext.ViewList,
                            listIndex,
                            numberOfShoppingLists,
                            isDefaultList,
                            mappedList.ifEmpty { null }
                    )
            )
        }
    }

    /**
     * Builds the per-product input for the menu branch. Fulfillment flags are derived from the
     * contained product, and the price falls back to 0.0.
     */
    private fun buildViewListInputProduct(it: ShoppingListItem): ViewListInput.Product {
        var isDelivery = false
        var isShip = false
        var isPickup = false
        // Each flag is ORed across all fulfillment details, so it is true if any one detail
        // matches that modality. With no contained product or no details, all three flags stay
        // false.
        it.containedProduct?.fulfillmentDetails?.forEach { details ->
            isDelivery = isDelivery || details.isOfModality(ModalityType.DELIVERY)
            isShip = isShip || details.isOfModality(ModalityType.SHIP)
            isPickup = isPickup || details.isOfModality(ModalityType.PICKUP)
        }
        return ViewListInput.Product(
                departmentIds = listOf(it.categoryId.toInt()),
                departmentNames = listOf(it.categoryName),
                isDelivery = isDelivery,
                isPickup = isPickup,
                price = it.containedProduct?.getRegularPriceValue(ModalityType.DELIVERY)?.toDouble() ?: 0.0,
                isShip = isShip,
                upc = it.upc ?: ""
        )
    }

    /**
     * send analytics event for add to cart, remove from cart or increase decrease quantity item
     */
    fun sendItemActionScenarioAnalytics(
            item: ShoppingListItem,
            newQuantity: Int,
            userModalityManager: UserModalityManager
    ) {
        // run executes only when a scenario was built, so non-product items record nothing.
        getAddToListAnalytic(item, newQuantity, userModalityManager)?.run {
            telemeter.record(this)
        }
    }

    private fun getAddToListAnalytic(
            item: ShoppingListItem,
            newQuantity: Int,
            userModalityManager: UserModalityManager
    ): AddToListScenario? {
        // Only PRODUCT items produce a scenario. Every other item type returns null, which
        // sendItemActionScenarioAnalytics then skips.
        return when (item.itemType) {
            ShoppingListItemType.PRODUCT -> {
                // The cast relies on PRODUCT items being ProductShoppingListItem instances; any
                // other instance would throw ClassCastException. The position is null, and the
                // quantity is the new quantity after the change.
                addToListAnalyticsBuilder.buildAddToListScenarioAnalytic(
                        product = (item as ProductShoppingListItem).product,
                        position = null,
                        componentName = AddToListComponentName.ListDetails,
                        pageName = CartAndList.List,
                        quantity = newQuantity
                )
            }

            else -> null
        }
    }

    /**
     * Send an analytic for search views in shopping list search
     */
    fun sendAddSimilarItemToListScenarioAnalytics(item: ShoppingListItem, itemName: String, position: Int) {
        // Always records, since doAnalyticsForSimilarItemToList never returns null.
        telemeter.record(
                doAnalyticsForSimilarItemToList(item, itemName, position)
        )
    }

    /**
     * There is no item type check here, so the caller must pass a ProductShoppingListItem or the
     * cast throws ClassCastException.
     */
    private fun doAnalyticsForSimilarItemToList(
            item: ShoppingListItem,
            itemName: String,
            position: Int
    ): AddToListScenario {
        // The scenario is marked as coming from the list search. It uses the item name as the
        // search term, has no product search id, and carries the given result position with a
        // fixed quantity of 1.
        return addToListAnalyticsBuilder.buildAddToListScenarioAnalytic(
                product = (item as ProductShoppingListItem).product,
                position = position,
                componentName = AddToListComponentName.ListSearch,
                pageName = CartAndList.List,
                addToListSearch = AddToListSearch.IsFromSearch(
                        addToListSearchType = AddToListSearchType.List(
                                searchTerm = itemName,
                                productSearchId = null
                        )
                ),
                quantity = 1
        )
    }

    /**
     * send analytics for digital coupons
     */
    fun sendCouponAnalyticsEvent(
            shoppingListItem: ProductShoppingListItem,
            position: Int,
            action: ProductCouponAnalyticAction){
        // Pure delegation: the item, position and action pass through unchanged, and nothing goes
        // to the telemeter from this class.
        couponAnalyticAction.sendCouponAnalyticsEvent(shoppingListItem, position, action)
    }

    /**
     * send an analytic for find items for vs N items for item name
     */
    fun sendFindItemsForAnalytics(similarItems: List<CartProduct>, itemName: String) {
        // Passes the number of similar items and the item name straight to the telemeter rather
        // than building a scenario object. An empty list records a count of 0.
        telemeter.record(similarItems.size, itemName)
    }

    /**
     * Send analytics for CreateList clicked
     */
    fun sendCreateListScenarioAnalytics(navigatingFrom: NavigatingFrom) {

        // The component name depends only on whether the flow started from the in-store map. The
        // page is always List and the quick list value is always CreateNewList.
        telemeter.record(
            AddNewListScenario(
                componentName = if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                    AddNewListComponentName.WayfinderPickYourList
                } else {
                    AddNewListComponentName.ListDetails
                },
                pageName = CartAndList.List,
                quickList = AnalyticsObject.QuickList.CreateNewList
            )
        )
    }

    /**
     * Send analytics event for sort selection
     */
    fun sendSortSelectedAnalytics(sortOption: ShoppingListSort, navigatingFrom: NavigatingFrom) {
        // Recorded on the ListSort page, not List. The sort method comes from the chosen option's
        // analyticsSortMethod, and the component switches to the wayfinder variant for the
        // in-store map origin.
        telemeter.record(
            SortItemsScenario(
                pageName = CartAndList.ListSort,
                componentName = if(navigatingFrom is NavigatingFrom.FromInStoreMap) {
                    SortItemComponentName.WayfinderListDetails
                } else {
                    SortItemComponentName.ListDetails
                },
                sortMethod = sortOption.analyticsSortMethod
            )
        )
    }
}
