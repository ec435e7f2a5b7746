/*
 * Routes taps on My Purchases order actions to navigation, network, cart and analytics work, and
 * reports every outcome through one-shot event fields that the screen observes. A tap enters
 * through onActionClicked, which either asks for more input or passes the action to takeAction.
 * takeAction picks a private handler based on the action and on whether order details exist.
 * Handlers that call suspending code run in viewModelScope and publish with postValue, while the
 * others set value directly. Every failure ends in showError, which both posts the error event and
 * logs it through the telemeter.
 */
package com.taltelin.mobile.mypurchases.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkin.OnMyWayScenarios
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultData
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesErrorMessage
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesLoadingMessage
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesNetworkState
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model for taking actions on My Purchases orders
 */
class MyPurchasesActionViewModel @Inject constructor(
    private val repo: MyPurchasesRepository,
    private val interactor: MyPurchasesInteractor,
    private val analytics: MyPurchasesAnalytics,
    private val categoryFetcher: SearchCategoryFetcher,
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors,
    private val telemeter: Telemeter
) : ViewModel() {

    /**
     * Carries the tapped order together with the store looked up for it, so the modify screen gets
     * both at once.
     */
    val goToModifyEvent = SingleLiveEvent<Pair<PurchaseDetails, TaltelinStore>>()
    val goToRefundEvent = SingleLiveEvent<PurchaseDetails>()
    val goToCheckInEvent = SingleLiveEvent<String>()
    val goToOnMyWayEvent = SingleLiveEvent<PurchaseDetails>()
    val goToAddAllEvent = SingleLiveEvent<AddAllResultData>()
    val goToInStoreDetailsEvent = SingleLiveEvent<Boolean>()
    /**
     * Gets a message when cancel or modify work starts and null when it ends, so observers should
     * treat null as "hide the loading indicator".
     */
    val showLoadingEvent = SingleLiveEvent<MyPurchasesLoadingMessage>()
    val promptForInputEvent = SingleLiveEvent<Pair<PurchaseDetails, MyPurchasesAction>>()
    val showErrorEvent = SingleLiveEvent<MyPurchasesErrorMessage>()
    val inStoreCancelEvent = SingleLiveEvent<Boolean>()

    /**
     * A getter with no backing field, so the active modality is read from lafSelectors again on
     * every access rather than cached.
     */
    private val modalityType: ModalityType get() = lafSelectors.getActiveModalityType()

    /**
     * Gets the [MyPurchasesAction] associated with a [PurchaseDetails] object if it has an associated secondary action.
     */
    fun getSecondaryAction(details: PurchaseDetails): MyPurchasesAction? {
        return details.secondaryAction
    }

    /**
     * Handle a [MyPurchasesAction] performed on a [PurchaseDetails] object from the list view.
     */
    fun onActionClicked(details: PurchaseDetails, action: MyPurchasesAction, index: Int = NO_INDEX) {
        // In the prompt branch takeAction is not called here, and the index is not part of the
        // emitted pair.
        if (action.prompt != null) { // If additional prompting is needed before the action can be taken, do that
            promptForInputEvent.value = details to action
        } else { // Otherwise, take action normally
            takeAction(details, action, index)
        }
    }

    /**
     * Take a generic [MyPurchasesAction] on a [PurchaseDetails] object.
     */
    fun takeAction(details: PurchaseDetails?, action: MyPurchasesAction, index: Int = NO_INDEX, fromHome: Boolean = false) {
        try {
            // A null details object is accepted only for the two in-store widget actions; any
            // other action with no order shows the generic error.
            if (details == null) {
                when (action) {
                    MyPurchasesAction.InStoreDetails -> {
                        inStoreAnalytics(UsageContext.ViewDetails)
                        goToInStoreDetailsEvent.value = true
                    }
                    MyPurchasesAction.InStoreCancel -> {
                        inStoreAnalytics(UsageContext.Custom("Cancel"))
                        inStoreCancelEvent.value = true
                    }
                    else -> showGenericError()
                }
            } else {
                when (action) {
                    // A real index means the tap came from the list, so index != NO_INDEX becomes
                    // the fromList flag for analytics.
                    MyPurchasesAction.ImHere, MyPurchasesAction.ImHereChangeSpot -> checkInToOrder(details.orderNo, index != NO_INDEX, fromHome)
                    MyPurchasesAction.OnMyWay -> onMyWayToOrder(details, index, fromHome)
                    MyPurchasesAction.ModifyEnabled -> modifyOrder(details, index, fromHome)
                    MyPurchasesAction.AddAllToCart -> addAllFromOrder(details)
                    MyPurchasesAction.CancelEnabled -> cancelOrder(details)
                    MyPurchasesAction.RefundEnabled -> refundOrder(details)
                    MyPurchasesAction.RefundPending -> showError(MyPurchasesErrorMessage.RefundPending)
                    else -> showGenericError()
                }
            }
        } catch (e: Exception) {
            telemeter.e(TAG, "Encountered Exception on takeAction: ${e.message}", e)
            showGenericError()
        }
    }

    private fun inStoreAnalytics(
        usageContext: UsageContext
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.PendingOrderWidget,
                usageContext = usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Analytics source is chosen in order home, then list, then details. For example, fromHome =
     * true with fromList = true records a navigation from home.
     */
    private fun checkInToOrder(orderID: String, fromList: Boolean, fromHome: Boolean) {
        if (fromHome) {
            CheckInAnalytics.navigateFromHome()
        } else if (fromList) {
            CheckInAnalytics.navigateFromList()
        } else {
            CheckInAnalytics.navigateFromDetails()
        }
        goToCheckInEvent.value = orderID
    }

    private fun onMyWayToOrder(details: PurchaseDetails, index: Int, fromHome: Boolean) {
        // Unlike checkInToOrder, the index wins over fromHome here. For example, index 2 with
        // fromHome = true records navigateFromList(2); home is recorded only when index is
        // NO_INDEX.
        when {
            index == NO_INDEX && fromHome -> OnMyWayScenarios.navigateFromHome()
            index == NO_INDEX && !fromHome -> OnMyWayScenarios.navigateFromDetails()
            else -> OnMyWayScenarios.navigateFromList(index)
        }
        goToOnMyWayEvent.value = details
    }

    /**
     * Shows the Modify loading message, looks up the order's store, and then fetches that store's
     * search categories before navigating. A null store and a thrown exception both clear loading
     * and show the generic error. Loading is cleared before the navigation event is posted.
     */
    private fun modifyOrder(details: PurchaseDetails, index: Int, fromHome: Boolean) =
        viewModelScope.launch {
            showLoadingEvent.postValue(MyPurchasesLoadingMessage.Modify)
            runCatching {
                repo.getStoreDetails(details.divisionNumber, details.storeNumber, details.banner)
            }.onSuccess {
                it?.let { store ->
                    categoryFetcher.fetchSearchCategories(store.storeNumber, store.divisionNumber, store.bannerKey)
                    when {
                        // Analytics source order is home, then list index, then details, matching
                        // checkInToOrder's precedence.
                        fromHome -> analytics.navigateToModifyFromHome(details.purchaseType)
                        index != NO_INDEX -> analytics.navigateToModifyFromList(index)
                        else -> analytics.navigateToModifyFromDetails()
                    }
                    showLoadingEvent.postValue(null)
                    goToModifyEvent.postValue(details to store)
                } ?: run {
                    showLoadingEvent.postValue(null)
                    showGenericError()
                }
            }.onFailure {
                showLoadingEvent.postValue(null)
                showGenericError()
            }
        }

    private fun addAllFromOrder(details: PurchaseDetails) = viewModelScope.launch {
        // The cart is read before any item is moved, so analytics compares against the cart as it
        // was. With no active store id this falls back to an empty list.
        val currentCartItems = lafSelectors.storeId()?.let {
            cartHelper.getCartItemList(
                divisionNumber = it.division,
                storeNumber = it.store,
                basketType = BasketType.FULFILLABLE,
                modalityType = QualifyingProductSupport.NotSupported.activeModalityType
            )
        } ?: emptyList()

        // Only lines whose quantitySubstitutes is exactly 0.0 are considered; any line with a
        // nonzero value is dropped entirely.
        val orderListItems = details.items.filter { it.quantitySubstitutes == 0.0 }
        // The first list holds items with non-empty fulfillmentOptions and goes to the cart move.
        // The second holds items whose options are null or empty and is shown as product view
        // models instead.
        val (numSubstitutableItems, addableItems) =
            orderListItems.partition { item -> !item.fulfillmentOptions.isNullOrEmpty() }

        val orderProductViewModels = addableItems.map { it.getProductViewModel(modalityType) }

        // When no item has fulfillment options, the result reports 0 added and 0 not added,
        // skipping both the cart move and the analytics call.
        if (numSubstitutableItems.isEmpty()) {
            goToAddAllEvent.postValue(AddAllResultData(0, 0, orderProductViewModels))
            return@launch
        }

        val addAllResults = cartHelper.moveAddableItemListToCart(
            itemsAddableToCart = numSubstitutableItems,
            basketType = BasketType.FULFILLABLE
        )

        analytics.addAllToCart(
            movedCartItems = addAllResults.movedProducts,
            cartItems = currentCartItems,
            purchaseStatus = details.status,
            quantityMap = addAllResults.addedQuantitiesMap,
            quantityList = intArrayOf(numSubstitutableItems.size, orderProductViewModels.size),
            orderNo = details.orderNo
        )

        // The not-added count is subtracted from the map total. For example, map values 5 and 3
        // with unresolved quantities totalling 2 give numberAdded 6 and numberNotAdded 2. With no
        // unresolved list, numberNotAdded is 0 and every mapped quantity counts as added.
        val numberNotAdded = addAllResults.unresolvedItems?.sumOf { it.quantity } ?: 0
        val numberAdded = addAllResults.addedQuantitiesMap.values.sum() - numberNotAdded
        goToAddAllEvent.postValue(
            AddAllResultData(
                numberAdded = numberAdded,
                numberNotAdded = numberNotAdded,
                autoModalityList = orderProductViewModels
            )
        )
    }

    /**
     * The loading message is cleared after the when block, so it is hidden whether the cancel
     * succeeded or failed.
     */
    private fun cancelOrder(details: PurchaseDetails) = viewModelScope.launch {
        showLoadingEvent.postValue(MyPurchasesLoadingMessage.Cancel)
        val networkState = interactor.cancelOrder(details.orderNo)
        when (networkState) {
            MyPurchasesNetworkState.Success -> {
                // The current order is refreshed before analytics runs, so the list picks up the
                // cancelled state.
                repo.refreshCurrentOrder()
                analytics.cancelOrder(details)
            }
            is MyPurchasesNetworkState.Failed -> {
                // The server-supplied error is shown rather than the generic one.
                showError(networkState.error)
            }
        }
        showLoadingEvent.postValue(null)
    }

    /**
     * Navigation is set synchronously, and analytics is recorded after the event is emitted.
     */
    private fun refundOrder(details: PurchaseDetails) {
        goToRefundEvent.value = details
        analytics.navigateToRefund()
    }

    /**
     * Sets appropriate view properties and values to show a generic error
     */
    fun showGenericError() {
        showError(MyPurchasesErrorMessage.Generic)
    }

    /**
     * Sets appropriate view properties and values to show an error
     */
    fun showError(error: MyPurchasesErrorMessage) {
        // Uses postValue, so this can be called from the coroutine handlers as well as from
        // synchronous code.
        showErrorEvent.postValue(error)
        logUserFacingError(error)
    }

    private fun logUserFacingError(error: MyPurchasesErrorMessage) {
        // The logged text has the form "User facing error: <title> - <message>".
        val errorMessage = "User facing error: ${error.title} - ${error.message}"
        telemeter.e(TAG, errorMessage)
    }

    companion object {
        private val TAG = MyPurchasesActionViewModel::class.java.name
        /**
         * Sentinel index meaning the action did not come from a list row; it is the default for
         * the index parameters above.
         */
        private const val NO_INDEX = -1
    }
}
