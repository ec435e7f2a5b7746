/*
 * Converts checkout scheduling events into analytics scenarios and hands each one to
 * analyticsManager through sendScenarioAnalyticsOrLogError. Covered events include fulfillment
 * selection, date and time picks, navigation taps, address checks, errors and item fallout. Most
 * page names, fulfillment methods and components are worked out at call time from
 * clickListCheckout.modalityType, so that value must be SHIP, DELIVERY or PICKUP when most fire
 * methods run, or getPageName and the other mappers throw. Cart items are read through cartHelper
 * and mapped to per-product values by private builders. The only mutable state is smsOptIn, which
 * fireContinueCheckoutEvent writes before getContinueCheckoutComponent reads it.
 */
package com.taltelin.mobile.checkout.ui.schedule.analytics

import android.content.Context

import androidx.annotation.StringRes

import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.events.transforms.getFalloutPageName
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StartCheckoutProductModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentMethodSelected
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentSelectedComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentSelectedScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectDateComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectDateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectTimeslotScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitDOBScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VerifyAddressComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VerifyAddressDeliveryEligible
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VerifyAddressScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.domain.CheckoutDeliveryProvider
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.ShippingOptionWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesViewModel
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel
import com.taltelin.mobile.modality.ModalityType

import java.util.Locale

import javax.inject.Inject

/**
 * Manages the analytics specific to scheduling.
 */
class SchedulingAnalyticsManager @Inject constructor(
    private val context: Context,
    private val clickListCheckout: ClickListCheckout,
    private val analyticsManager: AnalyticsManager,
    private val cartHelper: CartHelper
) {

    /** Stored by fireContinueCheckoutEvent since the user could change the value. */
    private var smsOptIn: Boolean = false

    /**
     * Each cart item becomes a StartCheckoutProduct. The item's modality comes from its own
     * fulfillment, not from the modalityType argument, and falloutCount is sent unchanged as
     * falloutNum.
     */
    fun fireStartCheckoutEvent(
        basketId: String,
        cartItems: List<CartItem>,
        falloutCount: Int,
        fromPage: FromPage,
        modalityType: ModalityType
    ) {

        // Page and component names, like basketIDType, come from the modalityType parameter.
        val pageName = getPageNameFromFromPage(fromPage, modalityType)
        // Both helpers split CART by modality, and any value other than DELIVERY or SHIP counts as
        // a pickup cart. ADDRESS_BOOK and STORE_SELECTOR ignore the modality. For example, CART
        // with SHIP gives page CartAndList.ShipCart and component StartCheckoutComponent.ShipCart.
        val componentName = getComponentNameFromFromPage(fromPage, modalityType)

        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartCheckoutScenario(
                component = componentName,
                pageName = pageName,
                productList = buildStartCheckoutProductList(cartItems),
                basketIDType = modalityType.toFulfillmentBasketIDType(basketId),
                falloutNum = falloutCount
            )
        }
    }

    /**
     * Needs a checkout modality, because getPageName throws when clickListCheckout.modalityType is
     * null.
     */
    fun fireSchedulingLoadedEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            InitAppScenario(
                pageName = getPageName()
            )
        }
    }

    /**
     * The ship option's name is reported as the chosen fulfillment method.
     */
    fun fireShipFulfillmentSelectedScenario(
        basketId: String,
        shippingOptionWrapper: ShippingOptionWrapper
    ) {
        // Only SHIP checkouts report here; for any other modality the call sends nothing.
        if (clickListCheckout.modalityType == ModalityType.SHIP) {
            analyticsManager.sendScenarioAnalyticsOrLogError {
                FulfillmentSelectedScenario(
                    componentName = FulfillmentSelectedComponent.CheckoutStep1,
                    pageName = getPageName(),
                    basketId = basketId,
                    fulfillmentMethod = FulfillmentMethodSelected.IsShip(shippingOptionWrapper.name)
                )
            }
        }
    }

    /**
     * Pickup selection from the quotes screen. The available count is the number of times on the
     * chosen date and the remaining spots are the chosen slot's capacity. For example, a date with
     * 6 times and a slot with capacity 3 reports 6 and 3. loyalLevel is always sent as 0 from this
     * path.
     */
    fun fireSelectFulfillmentAnalyticsPickup(
        basketId: String,
        selectedDate: PickupQuotesViewModel.DateWrapper,
        selectedTime: EnrichedQuoteOption
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            FulfillmentSelectedScenario(
                componentName = FulfillmentSelectedComponent.CheckoutStep1,
                pageName = getPageName(),
                basketId = basketId,
                fulfillmentMethod = FulfillmentMethodSelected.IsPickup(
                    fulfillmentTimeSlot = selectedTime.window.quoteOptionWindow.analyticsText(),
                    fulfillmentTimeSlotAvailable = selectedDate.times.size,
                    fulfillmentTimeSlotRemainingSpots = selectedTime.capacity,
                    isSameDay = selectedDate.isSameDay,
                    loyalLevel = 0
                )
            )
        }
    }

    fun fireSelectFulfillmentAnalyticsDelivery(
        basketId: String,
        selectedDate: DeliveryQuotesViewModel.DateWrapper,
        selectedTime: EnrichedDeliveryQuoteOption
    ) {

        // The vendor id is compared exactly with the literal "IC001", and a match is reported as
        // Instacart. Any other id, including a blank one, becomes HomeDelivery carrying the
        // fallback-delivery flag.
        val deliveryService = if (selectedTime.vendor.id == "IC001") {
            FulfillmentSelectedScenario.DeliveryService.Instacart
        } else {
            FulfillmentSelectedScenario.DeliveryService.HomeDelivery(
                clickListCheckout.isFallbackDelivery()
            )
        }
        analyticsManager.sendScenarioAnalyticsOrLogError {
            FulfillmentSelectedScenario(
                componentName = FulfillmentSelectedComponent.CheckoutStep1,
                pageName = getPageName(),
                basketId = basketId,
                fulfillmentMethod = FulfillmentMethodSelected.IsDelivery(
                    deliveryService = deliveryService,
                    fulfillmentTimeSlot = selectedTime.window.quoteOptionWindow.analyticsText(),
                    fulfillmentTimeSlotAvailable = selectedDate.times.size,
                    fulfillmentTimeSlotRemainingSpots = selectedTime.capacity,
                    isSameDay = selectedDate.isSameDay
                )
            )
        }
    }

    /**
     * Generic slot path: clickListCheckout.modalityType alone decides between a pickup and a
     * delivery method, and loyalCustomerValue is used only for pickup.
     */
    fun fireSelectFulfillmentAnalytics(
        basketId: String,
        selectedDate: DateSlotWrapper,
        selectedTime: TimeSlotWrapper,
        deliveryProvider: CheckoutDeliveryProvider?,
        loyalCustomerValue: Int
    ) {
        // A null availableCapacity is reported as 0 remaining spots in both branches.
        val fulfillmentMethod = if (clickListCheckout.modalityType == ModalityType.PICKUP) {
            FulfillmentMethodSelected.IsPickup(
                fulfillmentTimeSlot = selectedTime.analyticsText(),
                fulfillmentTimeSlotAvailable = selectedDate.timeSlotsList.size,
                fulfillmentTimeSlotRemainingSpots = selectedTime.availableCapacity ?: 0,
                isSameDay = selectedDate.isSameDay(),
                loyalLevel = loyalCustomerValue
            )
        } else if (clickListCheckout.modalityType == ModalityType.DELIVERY && deliveryProvider != null) {
            // Delivery is reported only when a provider is passed, and the provider decides
            // Instacart versus home delivery.
            FulfillmentMethodSelected.IsDelivery(
                deliveryService = getDeliveryServiceFromProvider(deliveryProvider),
                fulfillmentTimeSlot = selectedTime.analyticsText(),
                fulfillmentTimeSlotAvailable = selectedDate.timeSlotsList.size,
                fulfillmentTimeSlotRemainingSpots = selectedTime.availableCapacity ?: 0,
                isSameDay = selectedDate.isSameDay()
            )
        } else {
            // SHIP, a null modality, or DELIVERY with a null provider end here. The method is
            // built before the lambda, so this exception reaches the caller instead of being
            // logged by sendScenarioAnalyticsOrLogError.
            throw IllegalStateException("Not Supported Modality Type ${clickListCheckout.modalityType}")
        }

        analyticsManager.sendScenarioAnalyticsOrLogError {
            FulfillmentSelectedScenario(
                componentName = FulfillmentSelectedComponent.CheckoutStep1,
                pageName = getPageName(),
                basketId = basketId,
                fulfillmentMethod = fulfillmentMethod
            )
        }
    }

    /**
     * Must be called from a coroutine. numberNotAvailableItems may be null, and only the pickup
     * component uses the three counts.
     */
    suspend fun fireContinueCheckoutEvent(
        smsOptIn: Boolean = false,
        numberAvailableItems: Int = 0,
        numberNotAvailableItems: Int? = 0,
        totalNumberOfItems: Int = 0
    ) {
        // Must be stored before getContinueCheckoutComponent runs, because that helper reads the
        // field, not this parameter.
        this.smsOptIn = smsOptIn
        // Products are read from the FULFILLABLE basket of the current checkout modality each
        // time, so the list reflects the cart at the moment of the event.
        val cartItems = cartHelper.getCartItemList(
            clickListCheckout.checkoutModality,
            BasketType.FULFILLABLE,
            null
        )

        // A null not-available count is reported as 0.
        val continueCheckoutComponent = getContinueCheckoutComponent(
            numberAvailableItems,
            numberNotAvailableItems ?: 0,
            totalNumberOfItems
        )

        // Building the product list can throw for an item whose own modality is unsupported; that
        // happens inside this block.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            ContinueCheckoutScenario(
                component = continueCheckoutComponent,
                pageName = getPageName(),
                products = buildContinueCheckoutProductList(cartItems)
            )
        }
    }

    /**
     * The usage context is the resolved string resource, so the reported text follows the device
     * language.
     */
    fun fireViewMoreTimesEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName = getPageName(),
                componentName = ComponentName.CheckoutStep1,
                usageContext = UsageContext.Custom(
                    context.getString(R.string.time_slots_more_times)
                ),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * The seller name is taken from the item's first SHIP fulfillment detail. If there is no such
     * detail, or it has no seller info or name, the item is reported as not a marketplace item.
     * Only the item-availability products use this variant; the other builders use getSellerInfo.
     */
    private fun getAnalyticProductType(cartItem: CartItem) = cartItem.fulfillmentDetails
        .firstOrNull {
            it.isOfModality(
                ModalityType.SHIP
            )
        }?.sellerInfo?.name?.let {
            AnalyticsObject.MarketplaceItem.IsMarketplaceItem(
                it
            )
        }
        ?: AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem

    /**
     * The usage context is the localized text of the change-store button.
     */
    fun fireChooseStoreEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName = getPageName(),
                componentName = ComponentName.CheckoutStep1,
                usageContext = UsageContext.Custom(
                    context.getString(R.string.location_change_store_button_text)
                ),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Unlike the other navigation events, the usage context here is a literal, so it does not
     * change with the device language.
     */
    fun fireChangeAddressEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName = getPageName(),
                componentName = ComponentName.CheckoutStep1,
                usageContext = UsageContext.Custom("addresses"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Reports the date-of-birth entry on the current fulfillment page.
     */
    fun fireDateOfBirthEnteredEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            SubmitDOBScenario(
                componentName = SubmitDOBScenario.SubmitDOBComponentName.CheckoutStep1,
                pageName = getPageName()
            )
        }
    }

    /**
     * Passes a prebuilt builder whose page is fixed, so this call does not read the checkout
     * modality.
     */
    fun fireInstacartCodePageView() {
        analyticsManager.sendScenarioAnalyticsOrLogError(instacartCodePageViewAnalytic)
    }

    /**
     * Uses the same fixed page as the code-page view; only the usage context text differs.
     */
    fun fireSendEmailEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError(sendEmailAnalytic)
    }

    /**
     * index is passed through unchanged as dateNumber, unlike fireViewQuoteItemsAnalytics, which
     * adds one. getFulfillmentMethod throws inside the block for SHIP or a null modality.
     */
    fun fireDateSelectedEvent(
        index: Int,
        slotsAvailable: Int,
        visibleSlots: Int,
        fulfillmentTimeSlot: String
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            SelectDateScenario(
                component = SelectDateComponent.CheckoutStep1,
                pageName = getPageName(),
                dateNumber = index,
                fulfillmentMethod = getFulfillmentMethod(),
                dateRemainingCapacity = slotsAvailable,
                isSameDay = clickListCheckout.isSameDayOrder(),
                dateTimesAvailable = visibleSlots,
                analyticsFormattedDate = fulfillmentTimeSlot
            )
        }
    }

    /**
     * isLoyalDate is reported only for pickup. For delivery, the Instacart or home-delivery
     * service is sent instead.
     */
    fun fireTimeSelectedEvent(
        analyticsFormattedDate: String,
        isLoyalDate: Boolean
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            SelectTimeslotScenario(
                component = ComponentName.CheckoutStep1,
                pageName = getPageName(),
                fulfillmentMethod = getTimeSlotFulfillmentMethod(isLoyalDate),
                analyticsText = analyticsFormattedDate,
                isSameDay = clickListCheckout.isSameDayOrder()
            )
        }
    }

    /**
     * The usage context is the localized learn-more text.
     */
    fun fireLearnMoreEvent() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName = getPageName(),
                componentName = ComponentName.CheckoutStep1,
                usageContext = UsageContext.Custom(
                    context.getString(R.string.learn_more_about_delivery)
                ),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Sends the caller's alert text as an Address alert on the current fulfillment page.
     */
    fun fireIneligibleAddressAnalytic(alert: String) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            DisplayAlertScenario(
                scenarioComponentName = ComponentName.CheckoutStep1,
                scenarioPageName = getPageName(),
                displayAlertMessage = DisplayAlertMessage.Message(
                    message = alert
                ),
                alert = AnalyticsObject.AlertType.Address
            )
        }
    }

    /**
     * A null provider means delivery is reported as unavailable.
     */
    fun fireVerifyAddressAnalytic(
        deliveryProvider: CheckoutDeliveryProvider?,
        isShipEligible: Boolean
    ) {
        // Any non-null provider other than InstacartDelivery is reported as home delivery.
        val deliveryAvailability = if (deliveryProvider != null) {
            VerifyAddressDeliveryEligible.IsAvailable(
                deliveryService = getAnalyticDeliveryProvider(deliveryProvider)
            )
        } else {
            VerifyAddressDeliveryEligible.IsNotAvailable
        }
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // addressEditedBeyondLevel is always false and pickup eligibility always true here;
            // only ship eligibility comes from the caller.
            VerifyAddressScenario(
                pageName = getPageName(),
                component = VerifyAddressComponent.CheckoutStep1,
                modality = deliveryAvailability,
                addressEditedBeyondLevel = false,
                addressSelectedIsShipEligible = isShipEligible,
                addressSelectedIsPickupEligible = true
            )
        }
    }

    /**
     * Same alert scenario as the ineligible-address event, but with the Announcement alert type.
     */
    fun fireDisplayWarning(warningText: String) {
        analyticsManager.sendScenarioAnalyticsOrLogError(
            displayWarningAnalytic(warningText)
        )
    }

    /**
     * index is zero-based and reported one-based, so index 0 is sent as itemIndex 1. buttonText
     * goes out as the usage context.
     */
    fun fireViewQuoteItemsAnalytics(buttonText: String, index: Int) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName = getPageName(),
                componentName = ComponentName.CheckoutStep1,
                usageContext = UsageContext.Custom(buttonText),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = index + 1
            )
        }
    }

    /**
     * The endpoint and httpStatus "200" are fixed values and do not depend on the request that
     * failed. isTaltelin picks ShipService; any other vendor gets the other service category.
     */
    fun fireQuoteVendorErrorAnalytic(
        isTaltelin: Boolean,
        errorMessage: String
    ) {
        // Builds a single customer-facing error. Its category comes from the flag and its
        // description is the caller's message.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            CustomerFacingServiceErrorScenario(
                component = ComponentName.CheckoutStep1,
                pageName = getPageName(),
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        category = getErrorCategoryByVendorId(
                            isTaltelin
                        ),
                        description = errorMessage,
                        endpoint = "/mobileatlas/v1/promising/v2/quotes",
                        responseCode = "200"
                    )
                )
            )
        }
    }

    /**
     * Page and component come from the caller, so this call does not read the checkout modality.
     * The string resource is resolved only when the scenario is built. endpoint and httpStatus
     * stay null unless the caller passes them.
     */
    fun fireCustomerFacingError(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        errorCategory: AnalyticsObject.ErrorCategory,
        @StringRes message: Int,
        endpoint: String? = null,
        httpStatus: String? = null
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError(
            customerFacingErrorAnalytic(
                componentName = componentName,
                pageName = pageName,
                errorCategory = errorCategory,
                errorMessageId = message,
                endpoint = endpoint,
                httpStatus = httpStatus
            )
        )
    }

    /**
     * Reports which cart items remain after a quote dropped some of them.
     */
    fun fireQuoteItemFalloutEvent(
        cartItemsRemaining: List<CartItem>,
        cartCount: Int,
        newCartCount: Int,
        basketId: String
    ) {
        // falloutNum is cartCount minus newCartCount, for example 10 and 7 give 3. The difference
        // is not clamped, so a larger newCartCount gives a negative number.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            UpdateItemAvailabilityScenario(
                pageName = clickListCheckout.modalityType.getFalloutPageName(),
                component = UpdateItemAvailabilityComponent.ItemFallout,
                productList = buildItemAvailabilityProduct(cartItemsRemaining),
                basketId = basketId,
                falloutNum = cartCount - newCartCount,
                originalItemNum = cartCount,
                updatedItemNum = newCartCount
            )
        }
    }

    /**
     * searchTerm may be blank; the builder then reports geolocation.
     */
    fun fireStoreSelectedForPickup(
        searchTerm: String,
        itemIndex: Int,
        storeNumber: String,
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError(
            storeSelectedForPickupAnalytic(
                itemIndex = itemIndex,
                searchTerm = searchTerm,
                storeNumber = storeNumber
            )
        )
    }

    /**
     * The page is always the pickup fulfillment page, whatever the checkout modality, and every
     * slot value comes from the caller.
     */
    fun fireFulfillmentSelectedForPickup(
        basketId: String,
        fulfillmentTimeSlot: String,
        numberOfAvailableTimeSlots: Int,
        remainingSpots: Int,
        sameDayFlag: Boolean,
        loyalLevel: Int
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            FulfillmentSelectedScenario(
                componentName = FulfillmentSelectedComponent.CheckoutStep1,
                pageName = AnalyticsPageName.Checkout.PickupFulfillment,
                basketId = basketId,
                fulfillmentMethod = FulfillmentMethodSelected.IsPickup(
                    fulfillmentTimeSlot = fulfillmentTimeSlot,
                    fulfillmentTimeSlotAvailable = numberOfAvailableTimeSlots,
                    fulfillmentTimeSlotRemainingSpots = remainingSpots,
                    isSameDay = sameDayFlag,
                    loyalLevel = loyalLevel
                )
            )
        }
    }

    /**
     * The usage context is the localized text of the view button.
     */
    fun fireViewItems() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName = getPageName(),
                componentName = ComponentName.CheckoutStep1,
                usageContext = UsageContext.Custom(
                    context.getString(R.string.common_view_caps)
                ),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * zipCode defaults to null and useMyLocation defaults to false.
     */
    fun fireSearchStores(
        zipCode: String? = null,
        useMyLocation: Boolean = false
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StoreSearchScenario(
                pageName = AnalyticsPageName.Checkout.PickupFulfillment,
                componentName = ComponentName.CheckoutStep1,
                // If we have a zip, it's not geolocation. Having both is weird, so geolocation is
                // default
                searchTerm = zipCode?.let {
                    // A zip code together with useMyLocation is reported as geolocation. Only a
                    // zip code without the flag becomes SearchText.
                    if (useMyLocation) {
                        // With no zip code the term is Geolocation even when useMyLocation is
                        // false, while isGeolocation still reports the flag itself.
                        AnalyticsObject.StoreSearchTerm.Geolocation
                    } else {
                        AnalyticsObject.StoreSearchTerm.SearchText(zipCode)
                    }
                } ?: AnalyticsObject.StoreSearchTerm.Geolocation,
                isGeolocation = useMyLocation
            )
        }
    }

    /**
     * true maps to ShipService and false to the other service category.
     */
    private fun getErrorCategoryByVendorId(isTaltelin: Boolean) = if (isTaltelin) {
        AnalyticsObject.ErrorCategory.ShipService
    } else {
        AnalyticsObject.ErrorCategory.MiraklService
    }

    /**
     * The when has no else branch, so it lists every FromPage value, and a new value must be
     * mapped here and in getComponentNameFromFromPage.
     */
    private fun getPageNameFromFromPage(
        fromPage: FromPage,
        modalityType: ModalityType
    ) = when (fromPage) {
        FromPage.CART -> {
            when (modalityType) {
                ModalityType.DELIVERY -> AnalyticsPageName.CartAndList.DeliveryCart
                ModalityType.SHIP -> AnalyticsPageName.CartAndList.ShipCart
                else -> AnalyticsPageName.CartAndList.PickupCart
            }
        }
        FromPage.ADDRESS_BOOK -> AnalyticsPageName.Account.AddressesWithAddressSaved
        FromPage.STORE_SELECTOR -> AnalyticsPageName.StoreLocator.StoresTab
    }

    /**
     * Mirrors the page mapping above, so a given source page and modality always yield a matching
     * page and component.
     */
    private fun getComponentNameFromFromPage(
        fromPage: FromPage,
        modalityType: ModalityType
    ) = when (fromPage) {
        FromPage.CART -> {
            when (modalityType) {
                ModalityType.DELIVERY -> StartCheckoutComponent.DeliveryCart
                ModalityType.SHIP -> StartCheckoutComponent.ShipCart
                else -> StartCheckoutComponent.PickupCart
            }
        }
        FromPage.ADDRESS_BOOK -> StartCheckoutComponent.AddressBook
        FromPage.STORE_SELECTOR -> StartCheckoutComponent.Stores
    }

    /**
     * DELIVERY maps to Delivery and SHIP to Shipping; every other value, PICKUP included, maps to
     * Pickup.
     */
    private fun getFulfillmentMethodFromModality(
        modalityType: ModalityType
    ) = when (modalityType) {
        ModalityType.DELIVERY -> AnalyticsObject.FulfillmentMethod.Delivery
        ModalityType.SHIP -> AnalyticsObject.FulfillmentMethod.Shipping
        else -> AnalyticsObject.FulfillmentMethod.Pickup
    }

    /**
     * Category ids are turned into strings. The price is the promotional unit price when one
     * applies, else the regular one, as a Double.
     */
    private fun buildStartCheckoutProductList(cartItems: List<CartItem>) = cartItems.map { cartItem ->
        with(cartItem) {

            ProductValueBuilder.StartCheckoutProduct(
                productCategory = categoryIds.map { it.toString() },
                productCategoryPath = categoryNames,
                productDescription = title,
                quantityPurchased = cartQuantity,
                productModality = getProductModalityTypeForStartCheckout(cartItem),
                productPrice = promoUnitPriceOrRegularUnitPrice.toDouble(),
                productUpc = upc,
                productSellerInfo = getSellerInfo(cartItem)
            )
        }
    }

    /**
     * With a seller, the chosen option is the one whose vendorId equals the seller id. If there is
     * no seller, or no option matches, the elvis operator falls back to the option with vendorId
     * "KR001". For example, a seller with id "S1" and no option for "S1" still gets that fallback
     * option's name. The name is lowercased with the default locale, and the result is null when
     * neither option exists.
     */
    private fun getItemShippingMethod(
        cartItem: CartItem
    ) = cartItem.sellerInfo?.let { sellerInfo ->
        clickListCheckout.shippingOptions
            .firstOrNull { it.vendorId == sellerInfo.id }
            ?.option
            ?.name
            ?.lowercase(Locale.getDefault())
    } ?: clickListCheckout.shippingOptions
        .firstOrNull { it.vendorId == "KR001" }
        ?.option
        ?.name
        ?.lowercase(Locale.getDefault())

    /**
     * Uses the item's own sellerInfo. A seller makes it a marketplace item named after the seller;
     * no seller means it is not one.
     */
    private fun getSellerInfo(
        cartItem: CartItem
    ) = cartItem.sellerInfo?.let {
        AnalyticsObject.MarketplaceItem.IsMarketplaceItem(it.name)
    }
        ?: AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem

    /**
     * The modality comes from the item's own fulfillment. Any value other than PICKUP, DELIVERY or
     * SHIP throws.
     */
    private fun getProductModalityType(
        cartItem: CartItem
    ) = when (cartItem.itemFulfillmentToModalityType()) {
        ModalityType.PICKUP -> AnalyticsObject.ProductModality.Pickup
        ModalityType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
        ModalityType.SHIP -> AnalyticsObject.ProductModality.Ship
        else -> throw IllegalStateException("Not Supported Modality Type ${clickListCheckout.modalityType}")
    }

    /**
     * Pickup and delivery items carry all three eligibility flags and the EBT flag; ship items
     * carry none.
     */
    private fun getProductModalityTypeForStartCheckout(
        cartItem: CartItem
    ) = when (cartItem.itemFulfillmentToModalityType()) {
        ModalityType.PICKUP -> StartCheckoutProductModality.Pickup(
            isDeliveryAvailable = deliveryEligibility(cartItem),
            isPickupAvailable = pickupEligibility(cartItem),
            isShipAvailable = shipEligibility(cartItem),
            isEBTProduct = cartItem.isEbtItem()
        )
        ModalityType.DELIVERY -> StartCheckoutProductModality.Delivery(
            isDeliveryAvailable = deliveryEligibility(cartItem),
            isPickupAvailable = pickupEligibility(cartItem),
            isShipAvailable = shipEligibility(cartItem),
            isEBTProduct = cartItem.isEbtItem()
        )
        ModalityType.SHIP -> StartCheckoutProductModality.Ship
        else -> throw IllegalStateException("Not Supported Modality Type ${clickListCheckout.modalityType}")
    }

    /**
     * Visible within the module. Categories go through toAnalyticsCategoryIds, unlike the
     * start-checkout list, which maps ids to strings. Each product also carries its shipping
     * option from getItemShippingMethod.
     */
    internal fun buildContinueCheckoutProductList(
        cartItems: List<CartItem>
    ) = cartItems.map { cartItem ->
        with(cartItem) {

            ProductValueBuilder.ContinueCheckoutProduct(
                productCategory = cartItem.toAnalyticsCategoryIds(),
                productCategoryPath = categoryNames,
                isDeliveryAvailable = isDeliveryAvailable(cartItem),
                productDescription = title,
                quantityPurchased = cartQuantity,
                isPickupAvailable = isPickupAvailable(cartItem),
                productModality = getProductModalityType(cartItem),
                productPrice = promoUnitPriceOrRegularUnitPrice.toDouble(),
                isShipAvailable = isShipAvailable(cartItem),
                productUpc = upc,
                productSellerInfo = getSellerInfo(cartItem),
                productShippingOption = getItemShippingMethod(cartItem)
            )
        }
    }

    /**
     * productCategory passes categoryIds as they are. The modality is the checkout's, not the
     * item's, so every product in one event shares it.
     */
    private fun buildItemAvailabilityProduct(cartItemList: List<CartItem>) = cartItemList.map { cartItem ->
        with(cartItem) {

            ProductValueBuilder.UpdateItemAvailabilityProduct(
                productCategory = categoryIds,
                productCategoryPath = categoryNames,
                isDeliveryAvailable = isDeliveryAvailable(cartItem),
                productDescription = title,
                quantityPurchased = cartQuantity,
                isPickupAvailable = isPickupAvailable(cartItem),
                productModality = clickListCheckout.modalityType.toAnalyticsModality(),
                productPrice = promoUnitPriceOrRegularUnitPrice.toDouble(),
                isShipAvailable = isShipAvailable(cartItem),
                productUpc = upc,
                productSellerInfo = getAnalyticProductType(cartItem)
            )
        }
    }

    /**
     * Pickup carries the SMS opt-in and the three item counts. Delivery carries the opt-in and
     * whether special instructions are non-null; an empty string still counts as present. Ship
     * carries only the basket id. Any other modality throws.
     */
    private fun getContinueCheckoutComponent(
        numberAvailableItems: Int,
        numberNotAvailableItems: Int,
        totalNumberOfItems: Int
    ) = when (clickListCheckout.modalityType) {
        ModalityType.PICKUP -> ContinueCheckoutComponent.Step1Pickup(
            smsOptIn = smsOptIn,
            basketId = getBasketId(),
            numberAvailableItems = numberAvailableItems,
            numberNotAvailableItems = numberNotAvailableItems,
            totalNumberOfItems = totalNumberOfItems
        )
        ModalityType.DELIVERY -> ContinueCheckoutComponent.Step1Delivery(
            smsOptIn = smsOptIn,
            basketId = getBasketId(),
            hasSpecialInstructions = clickListCheckout.orderSpecialInstructions != null
        )
        ModalityType.SHIP -> ContinueCheckoutComponent.Step1Ship(
            basketId = getBasketId()
        )
        else -> throw IllegalStateException(
            "Not Supported Modality Type ${clickListCheckout.modalityType}"
        )
    }

    /**
     * Re-read on every call, so the id always matches the current fulfillable basket.
     */
    private fun getBasketId(): String {
        return cartHelper.getBasketId(BasketType.FULFILLABLE)
    }

    /**
     * Only InstacartDelivery maps to Instacart; every other provider becomes home delivery
     * carrying the fallback-delivery flag.
     */
    private fun getDeliveryServiceFromProvider(
        deliveryProvider: CheckoutDeliveryProvider
    ): FulfillmentSelectedScenario.DeliveryService {
        return when (deliveryProvider) {
            CheckoutDeliveryProvider.InstacartDelivery -> FulfillmentSelectedScenario.DeliveryService.Instacart
            else -> FulfillmentSelectedScenario.DeliveryService.HomeDelivery(clickListCheckout.isFallbackDelivery())
        }
    }

    /**
     * The parameter may be null, and null is reported as home delivery.
     */
    private fun getAnalyticDeliveryProvider(deliveryProvider: CheckoutDeliveryProvider?) =
        if (deliveryProvider == CheckoutDeliveryProvider.InstacartDelivery) {
            AnalyticsObject.DeliveryService.Instacart
        } else {
            AnalyticsObject.DeliveryService.HomeDelivery
        }

    /**
     * Visible within the module. Every modality-based page in this manager goes through here, and
     * both a null modality and an unlisted one throw.
     */
    internal fun getPageName(): AnalyticsPageName =
        when (clickListCheckout.modalityType) {
            ModalityType.SHIP -> AnalyticsPageName.Checkout.ShipFulfillment
            ModalityType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFulfillment
            ModalityType.PICKUP -> AnalyticsPageName.Checkout.PickupFulfillment
            null -> throw IllegalStateException("Not Supported Modality Type ${clickListCheckout.modalityType}")
            else -> throw IllegalStateException("Unknown ModalityType")
        }

    /**
     * Checks for an Instacart order first and builds the delivery service even for pickup, but
     * only the DELIVERY branch uses it.
     */
    private fun getTimeSlotFulfillmentMethod(isLoyalDate: Boolean) =
        (if (clickListCheckout.isInstacartOrder()) {
            SelectTimeslotScenario.DeliveryService.Instacart
        } else {
            SelectTimeslotScenario.DeliveryService.HomeDelivery(
                clickListCheckout.isFallbackDelivery()
            )
        }).let {
            when (clickListCheckout.modalityType) {
                ModalityType.DELIVERY -> SelectTimeslotScenario.FulfillmentMethod.IsDelivery(it)
                ModalityType.PICKUP -> SelectTimeslotScenario.FulfillmentMethod.IsPickup(isLoyalDate)
                else -> throw IllegalStateException(
                    "Not Supported Modality Type ${clickListCheckout.modalityType}"
                )
            }
        }

    /**
     * Same service choice as the time-slot mapping. Pickup reports no service, and SHIP or null
     * throws.
     */
    private fun getFulfillmentMethod() =
        (if (clickListCheckout.isInstacartOrder()) {
            SelectDateScenario.DeliveryService.Instacart
        } else {
            SelectDateScenario.DeliveryService.HomeDelivery(clickListCheckout.isFallbackDelivery())
        }).let {
            when (clickListCheckout.modalityType) {
                ModalityType.DELIVERY -> SelectDateScenario.FulfillmentMethod.Delivery(it)
                ModalityType.PICKUP -> SelectDateScenario.FulfillmentMethod.Pickup
                else -> throw IllegalStateException(
                    "Not Supported Modality Type ${clickListCheckout.modalityType}"
                )
            }
        }

    // The scenarios below are built lazily, by sendScenarioAnalyticsOrLogError, so a failure while
    // building one is logged rather than thrown.

    /** The Instacart confirmation code page was shown. */
    private val instacartCodePageViewAnalytic: () -> com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario = {
        StartNavigateScenario(
            pageName = AnalyticsPageName.Checkout.InstacartAccount,
            componentName = ComponentName.InstacartAccount,
            usageContext = UsageContext.Custom("instacart code"),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
        )
    }

    /** The customer asked for the Instacart code to be sent by e-mail. */
    private val sendEmailAnalytic: () -> com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario = {
        StartNavigateScenario(
            pageName = AnalyticsPageName.Checkout.InstacartAccount,
            componentName = ComponentName.InstacartAccount,
            usageContext = UsageContext.Custom("send email"),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
        )
    }

    /** A warning shown on the fulfillment step, e.g. after another store was chosen. */
    private fun displayWarningAnalytic(warningText: String): () -> com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario = {
        DisplayAlertScenario(
            scenarioComponentName = ComponentName.CheckoutStep1,
            scenarioPageName = getPageName(),
            displayAlertMessage = DisplayAlertMessage.Message(message = warningText),
            alert = AnalyticsObject.AlertType.Announcement
        )
    }

    /** An error shown to the customer; the message is the text of [errorMessageId]. */
    private fun customerFacingErrorAnalytic(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        errorCategory: AnalyticsObject.ErrorCategory,
        @StringRes errorMessageId: Int,
        endpoint: String?,
        httpStatus: String?
    ): () -> com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario = {
        CustomerFacingServiceErrorScenario(
            component = componentName,
            pageName = pageName,
            errors = listOf(
                ErrorObject.CustomerFacingError(
                    category = errorCategory,
                    description = context.getString(errorMessageId),
                    endpoint = endpoint,
                    responseCode = httpStatus
                )
            )
        )
    }

    /** A store picked for pickup from the store search; [itemIndex] is zero-based and reported one-based. */
    private fun storeSelectedForPickupAnalytic(
        itemIndex: Int,
        searchTerm: String,
        storeNumber: String
    ): () -> com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario = {
        com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario(
            pageName = AnalyticsPageName.Checkout.PickupFulfillment,
            component = com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent.Stores,
            itemIndex = itemIndex + 1,
            searchTerm = if (searchTerm.isBlank()) {
                // A blank search term, whether empty or only whitespace, is reported as a
                // geolocation search.
                AnalyticsObject.StoreSearchTerm.Geolocation
            } else {
                // Any other text is reported exactly as the customer entered it.
                AnalyticsObject.StoreSearchTerm.SearchText(searchTerm)
            },
            selectedStore = storeNumber
        )
    }
}
