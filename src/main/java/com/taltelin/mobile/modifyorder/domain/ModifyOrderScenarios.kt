/*
 * ModifyOrderScenarios turns events from the order-modification screens into analytics scenarios.
 * It hands each one to the injected AnalyticsManager through sendScenarioAnalyticsOrLogError, and
 * builds the scenario inside the lambda passed to that call. Most public methods are one-line
 * wrappers: navigation taps go through the private navigate helper with a fixed page, component
 * and usage-context text from the companion constants, and error reports go through
 * sendCustomerFacingError. Two private CartItem extensions map cart items to product payloads, one
 * for the submit event and one for the fallout event. The class holds no state besides the
 * manager, so its methods have no required call order.
 */
package com.taltelin.mobile.modifyorder.domain

import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticPostOrder
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.getFalloutPageName
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.transform.analyticsDeliveryEligible
import com.taltelin.mobile.analytics.transform.analyticsOrderRevenue
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.analyticsYellowTag
import com.taltelin.mobile.analytics.transform.getAnalyticsSpecialInstructions
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.datamodel.ModifyFalloutItemWrapper
import com.taltelin.mobile.modifyorder.datamodel.PreferredSub
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.modifyorder.datamodel.state.ReleaseModifyState
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.util.app.DetailItem
import javax.inject.Inject

/**
 * The analytics of modifying a placed order: navigation between its screens, items added or
 * viewed, errors shown, unavailable items and the submitted changes.
 */
class ModifyOrderScenarios @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /** The customer left the completed modification for the home screen. */
    fun navigateHomeAnalytic(linkText: String) =
        navigate(AnalyticsPageName.ModifyOrder.Complete, ComponentName.ModifyOrder, UsageContext.Custom(linkText.lowercase()))

    /** "Allow substitutions" was switched for all items. */
    fun toggleAllowAllSubs(checked: Boolean) =
        navigate(
            AnalyticsPageName.ModifyOrder.Review,
            ComponentName.ModifyOrder,
            UsageContext.Custom(if (checked) ALLOW_ALL_SUBS_ON else ALLOW_ALL_SUBS_OFF)
        )

    /**
     * Reports the add-items tap on the Review page. Like the wrappers below it, it only picks the
     * page and usage-context text that navigate sends.
     */
    fun addItemsToOrderNavigate() =
        navigate(AnalyticsPageName.ModifyOrder.Review, ComponentName.ModifyOrder, UsageContext.Custom(ADD_ITEMS))

    /**
     * Same Review page and ModifyOrder component as the add-items tap; only the usage-context text
     * differs.
     */
    fun orderSummaryNavigate() =
        navigate(AnalyticsPageName.ModifyOrder.Review, ComponentName.ModifyOrder, UsageContext.Custom(ORDER_SUMMARY))

    /**
     * Sent when the customer confirms from the Review page, separate from confirmChanges, which is
     * reported from the add-items page.
     */
    fun confirmModification() =
        navigate(AnalyticsPageName.ModifyOrder.Review, ComponentName.ModifyOrder, UsageContext.Custom(CONFIRM_MODIFICATION))

    /**
     * This wrapper and goToSearch report taps on the AddItemsToOrder page rather than the Review
     * page.
     */
    fun confirmChanges() =
        navigate(AnalyticsPageName.ModifyOrder.AddItemsToOrder, ComponentName.ModifyOrder, UsageContext.Custom(CONFIRM_CHANGES))

    /**
     * Only the leaving tap is reported here; searches themselves are not sent from this method.
     */
    fun goToSearch() =
        navigate(AnalyticsPageName.ModifyOrder.AddItemsToOrder, ComponentName.ModifyOrder, UsageContext.Custom(SEARCH))

    /** The preferred substitution sheet was opened for the item at [itemIndex]. */
    fun preferredSubSheetNavigate(componentName: ComponentName, itemIndex: Int) {
        // Built directly instead of through navigate, because this event also carries an item
        // index and navigate has no parameter for one.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The index is shifted by one before sending, so itemIndex 0 is reported as 1 and
            // itemIndex 4 as 5.
            StartNavigateScenario(
                AnalyticsPageName.ModifyOrder.Review,
                componentName,
                UsageContext.Custom(PREFERRED_SUB),
                StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex + 1
            )
        }
    }

    /** From the preferred substitution sheet the customer went to choose the item now. */
    fun chooseItemNowNavigate(componentName: ComponentName) =
        navigate(AnalyticsPageName.ModifyOrder.Review, componentName, UsageContext.Custom(CHOOSE_ITEM_NOW))

    /** The customer asked to load the add-items list again after an error. */
    fun refreshOnError(componentName: ComponentName) =
        navigate(AnalyticsPageName.ModifyOrder.AddItemsToOrder, componentName, UsageContext.Custom(REFRESH))

    /**
     * A list of the add-items screen failed to load.
     */
    fun displayError(message: String, endpoint: String?, responseCode: String, componentName: ComponentName) =
        sendCustomerFacingError(
            componentName,
            AnalyticsPageName.ModifyOrder.AddItemsToOrder,
            message,
            endpoint,
            responseCode
        )

    /**
     * Confirm failures are filed on the Payment page. The nullable Int response code becomes a
     * String through the safe call, so a null code stays null rather than becoming the text
     * "null".
     */
    fun sendCustomerFacingErrorForConfirmModify(failure: ConfirmModifyState.Failure, message: String) =
        sendCustomerFacingError(
            ComponentName.ModifyOrder,
            AnalyticsPageName.ModifyOrder.Payment,
            message,
            failure.endpoint,
            failure.responseCode?.toString()
        )

    /**
     * Same shape as the confirm case, but the endpoint and response code are read from the
     * ModifyError wrapped in the release failure.
     */
    fun sendCustomerFacingErrorForReleaseModify(failure: ReleaseModifyState.Failure, message: String) =
        sendCustomerFacingError(
            ComponentName.ModifyOrder,
            AnalyticsPageName.ModifyOrder.Payment,
            message,
            failure.error.endpoint,
            failure.error.responseCode?.toString()
        )

    /**
     * An alert from the modification service (e.g. changed prices) was shown.
     */
    fun sendDisplayAlertAnalytics(detail: DetailItem) {
        // Takes the first non-null of cartMessage, userFacingMessage and errorMessage. For
        // example, a detail with only errorMessage set reports that errorMessage. When all three
        // are null, the function returns without sending anything. An empty but non-null string is
        // still chosen.
        val message = detail.cartMessage ?: detail.userFacingMessage ?: detail.errorMessage ?: return
        // The elvis return above guarantees that message is non-null inside this lambda.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The page is fixed to Review and the alert type to PendingOrder, whatever the caller
            // passes in the detail.
            DisplayAlertScenario(
                ComponentName.ModifyOrder,
                AnalyticsPageName.ModifyOrder.Review,
                DisplayAlertMessage.Message(message),
                AnalyticsObject.AlertType.PendingOrder
            )
        }
    }

    /**
     * An item was added to the order, or its quantity raised, from the add-items screens.
     */
    fun <T : EnrichedProduct> addToModifyOrder(
        item: T,
        modalityType: ModalityType,
        basketId: String,
        orderId: String,
        position: Int,
        initialAdd: Boolean,
        componentName: AddToCartComponentName,
        pageName: AnalyticsPageName,
        quantity: Int
    ) {
        // Every add is marked as post-order with orderId and as coming from neither search nor
        // filter, whichever add-items list the caller used.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The single product entry carries initialAdd and quantity, so a first add can be told
            // apart from a quantity raise. The position is shifted to one-based, so position 0 is
            // reported as 1.
            AddToCartScenario(
                componentName,
                pageName,
                listOf(item.addToCartAnalyticPostOrder(initialAdd, modalityType, quantity)),
                toFulfillmentBasketIDType(modalityType, basketId),
                AddToCartSearch.IsNotFromSearch,
                AddToCartFilter.IsNotFromFilter,
                AddToCartPostOrder.IsFromPostOrder(orderId),
                item.addToCartCouponsFromProduct(),
                position + 1
            )
        }
    }

    /**
     * A product's details were opened from an add-items list.
     */
    fun viewProduct(product: EnrichedProduct, categoryName: String, componentName: ViewProductComponent) {
        // The page is always AddItemsToOrder; only the component varies with the list the product
        // was opened from.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The product is reported as not from a mega event and not a recipe, with the list's
            // category name as selectedCategory.
            ViewProductScenario(
                AnalyticsPageName.ModifyOrder.AddItemsToOrder,
                componentName,
                listOf(
                    product.viewProductAnalyticProduct(
                        false,
                        ProductMegaEvent.IsNotFromMegaEvent,
                        ProductRecipe.IsNotRecipe,
                        selectedCategory = categoryName
                    )
                )
            )
        }
    }

    /**
     * What the product details screen needs to report about the product opened at [position].
     */
    fun getProductAnalytic(
        position: Int,
        basketId: String?,
        orderId: String?,
        categoryFilter: String? = null
    ): ProductAnalytic = ProductAnalytic.Builder()
        .withItemPosition(position)
        .withBasketType(BasketType.MODIFIABLE)
        .withBasketId(basketId)
        .withOrderId(orderId)
        .withSelectedCategory(categoryFilter)
        .build()

    /**
     * Items of the order became unavailable with a third-party partner and must be removed.
     */
    fun fireThirdPartyFalloutEvent(
        falloutItems: List<ModifyFalloutItemWrapper>,
        originalItemCount: Int,
        basketId: String,
        modalityType: ModalityType
    ) {
        // The page name is derived from the modality through getFalloutPageName, so the same
        // fallout reports on a different page for each modality.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The last three counts come from two sizes: with originalItemCount 5 and 2 fallout
            // items, the scenario gets 2 removed, 5 original and 3 remaining.
            UpdateItemAvailabilityScenario(
                modalityType.getFalloutPageName(),
                UpdateItemAvailabilityComponent.ItemFallout,
                falloutItems.map { it.cartItem.toItemAvailabilityProduct(modalityType) },
                basketId,
                falloutItems.size,
                originalItemCount,
                originalItemCount - falloutItems.size
            )
        }
    }

    /**
     * The modified order was submitted.
     */
    fun sendOrderCompleteAnalytic(
        pageName: AnalyticsPageName,
        items: List<CartItem>,
        basketId: String,
        purchaseDetails: PurchaseDetails
    ) {
        // One event covers the whole order, not one event per item.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // Each item is mapped with its own fulfillment modality by toModifyOrderProduct, and
            // the order number comes from purchaseDetails.orderNo.
            ModifyOrderSubmitScenario(
                pageName,
                items.map { it.toModifyOrderProduct() },
                basketId,
                purchaseDetails.orderNo
            )
        }
    }

    /**
     * Builds the submit-event product for one cart item from that item's own fields and its own
     * modality.
     */
    private fun CartItem.toModifyOrderProduct(): ProductValueBuilder.ModifyOrderProduct {
        // The modality is derived once from the item's fulfillment and reused for revenue, sale
        // price, yellow tag and the selected modality, so all of these price fields agree on one
        // modality.
        val modality = itemFulfillmentToModalityType()
        // megaEvent is always false. An item with no preferred substitution reports
        // PreferredSub.default_ instead of null.
        return ProductValueBuilder.ModifyOrderProduct(
            deliveryEligible = analyticsDeliveryEligible,
            megaEvent = false,
            name = title,
            numberOfUnits = cartQuantity,
            orderRevenue = analyticsOrderRevenue(modality, cartQuantity),
            pickupEligible = isPickupAvailable(this),
            productModalitySelected = modality.toAnalyticsModality(),
            salePrice = analyticsSalePrice(modality),
            shipEligible = isShipAvailable(this),
            substituteMethod = preferredSub ?: PreferredSub.default_,
            upc = upc,
            yellowTag = analyticsYellowTag(modality),
            allowSubs = isAllowSubstitutes,
            specialInstructions = getAnalyticsSpecialInstructions()
        )
    }

    /**
     * Unlike toModifyOrderProduct, every item takes the modality passed in, not its own. A null
     * category list gives empty id and name lists. Categories without a name are dropped from the
     * names only, so the two lists can differ in length. The marketplace value comes from the
     * seller name of the first SHIP fulfillment detail; with no such detail or no seller name, the
     * item is reported as not a marketplace item.
     */
    private fun CartItem.toItemAvailabilityProduct(modalityType: ModalityType) =
        ProductValueBuilder.UpdateItemAvailabilityProduct(
            categoryList.orEmpty().map { it.categoryId },
            categoryList.orEmpty().mapNotNull { it.categoryName },
            isDeliveryAvailable(this),
            title,
            cartQuantity,
            isPickupAvailable(this),
            modalityType.toAnalyticsModality(),
            promoUnitPriceOrRegularUnitPrice.toDouble(),
            isShipAvailable(this),
            upc,
            fulfillmentDetails.firstOrNull { it.isOfModality(ModalityType.SHIP) }?.sellerInfo?.name
                ?.let { AnalyticsObject.MarketplaceItem.IsMarketplaceItem(it) }
                ?: AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
        )

    /**
     * Shared by the three error reports. Each call sends exactly one CustomerFacingError under the
     * Checkout category, and passes endpoint and response code through unchanged, nulls included.
     */
    private fun sendCustomerFacingError(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        message: String,
        endpoint: String?,
        responseCode: String?
    ) {
        // Building the scenario inside the lambda lets sendScenarioAnalyticsOrLogError handle any
        // failure in construction as well as in sending.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The error list always has a single entry; the callers pass no way to report several
            // errors at once.
            CustomerFacingServiceErrorScenario(
                componentName,
                pageName,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.Checkout,
                        message,
                        endpoint,
                        responseCode
                    )
                )
            )
        }
    }

    /**
     * Common path of the navigation wrappers. Every event it sends is marked as not leaving the
     * app, and none carries an item index.
     */
    private fun navigate(pageName: AnalyticsPageName, componentName: ComponentName, usageContext: UsageContext) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(pageName, componentName, usageContext, StartNavigateExitApp.IsNotLeavingApp)
        }
    }

    /**
     * Usage-context texts sent by navigate. They are the literal values the analytics events
     * carry, so editing one changes the reported data.
     */
    private companion object {
        /**
         * The pair for toggleAllowAllSubs: checked true sends the "on" text and false sends the
         * "off" text.
         */
        const val ALLOW_ALL_SUBS_ON = "allow all substitutions on"
        const val ALLOW_ALL_SUBS_OFF = "allow all substitutions off"
        const val ADD_ITEMS = "add items to order"
        const val ORDER_SUMMARY = "order summary"
        const val CONFIRM_MODIFICATION = "confirm modification"
        const val CONFIRM_CHANGES = "confirm changes"
        const val SEARCH = "search"
        const val PREFERRED_SUB = "preferred substitution"
        const val CHOOSE_ITEM_NOW = "choose item now"
        const val REFRESH = "refresh"
    }
}
