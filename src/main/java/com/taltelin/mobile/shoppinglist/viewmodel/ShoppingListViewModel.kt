/*
 * Manages the state behind a shopping-list screen: the names of the user's lists, the grouped item
 * views of the active list, the running total, the visibility of menu options, and one-off UI
 * actions delivered as Event-wrapped LiveData. Reads and writes go through one of two stores. When
 * the ProductRoomMigration toggle is on, shoppingListRepo is used. Otherwise
 * shoppingListRepository is used, and several paths use shoppingListRepository in either case.
 * Most edits follow the same order: change the item, save it, call loadListViews to rebuild the
 * views, then call addToInFlightQueue so the change is captured if the active list is mid-sync.
 * Sync runs in a fixed order, with observation of the repository stopped before a sync and
 * restarted after it.
 */
package com.taltelin.mobile.shoppinglist.viewmodel

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.checkout.domain.FulfillmentType
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.action.AuthStatus
import com.taltelin.mobile.shoppinglist.action.CartAction
import com.taltelin.mobile.shoppinglist.action.SearchAction
import com.taltelin.mobile.shoppinglist.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.action.SubComAction
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.data.remote.InFlightChanges
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.share.ShoppingListShare
import com.taltelin.mobile.shoppinglist.ui.AddShoppingListDialogFragment
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.util.ShoppingListUtil
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.Lce
import com.taltelin.mobile.util.LiveDataBuilder
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingListViewModel @Inject constructor(
    private val modalityManager: UserModalityManager,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListSyncInteractor: ShoppingListSyncInteractor,
    private val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor,
    private val cartAction: CartAction,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val toggles: Toggles,
    private val shoppingListAnalytics: ShoppingListAnalytics,
    private val searchAction: SearchAction,
    private val storeModeStatus: StoreModeStatus,
    private val subComAction: SubComAction,
    private val authStatus: AuthStatus,
    private val shoppingListRepo: ShoppingListRepo,
    private val lafSelectors: LAFSelectors,
) : ViewModel() {

    /**
     * Fetched from the cart only when the active list turns out empty, and shown in the Empty
     * view.
     */
    private var cartCount = 0

    val modalityLiveData: LiveData<Modality> = modalityManager.activeModalityLiveData
    /**
     * Display data for the list tabs, rebuilt by loadShoppingListNames after any create, rename,
     * delete or full sync.
     */
    private val mutableShoppingListNames = MutableLiveData<List<ShoppingListNameData>>()
    val shoppingListNames: LiveData<List<ShoppingListNameData>> = mutableShoppingListNames

    /**
     * Carries display-only actions such as snackbars and refresh requests, set through
     * displayAction or posted directly by deleteItemFromList.
     */
    private val mutableEventAction = MutableLiveData<Event<ShoppingListAction>>()
    val eventAction: LiveData<Event<ShoppingListAction>> = mutableEventAction

    /**
     * Carries menu, navigation and dialog actions set through the action property;
     * shouldRefreshList inspects the latest one.
     */
    private val mutableMenuAction = MutableLiveData<Event<ShoppingListAction>>()
    val menuAction: LiveData<Event<ShoppingListAction>> = mutableMenuAction

    private val retryMutableLiveData = MutableLiveData<RetryStatus>()
    val retryLiveData: LiveData<RetryStatus> = retryMutableLiveData
    /**
     * Allows exactly one automatic retry of default-list creation. The first failure flips this to
     * false and posts RETRY. Every later failure posts DO_NOTHING instead.
     */
    private var retryStatus: Boolean = true
    /**
     * Job of the latest syncShoppingLists call, joined by createDefaultShoppingList so the
     * placeholder check sees the synced lists.
     */
    private var listsSync: Job? = null

    /**
     * True while the default list is being created, and false once that attempt finishes or gives
     * up.
     */
    private val refreshMutableLiveData = MutableLiveData<Boolean>()
    val refreshLiveData: LiveData<Boolean> = refreshMutableLiveData

    /**
     * Holds the add/rename dialog mode set by setAction. doneClick reads it, and any value other
     * than ADD_ACTION, including none at all, leads to a rename.
     */
    private val actionLiveData = SingleLiveEvent<Int>()
    private val mutableMessageData = SingleLiveEvent<String>()
    val messageData: LiveData<String> = mutableMessageData

    private val mutableNameValidity = MutableLiveData<Boolean>()
    /**
     * A valid name gives an enabled button coloured with colorPrimary; an invalid name gives a
     * disabled button with inkSubdued.
     */
    val buttonState: LiveData<ButtonState> =
        Transformations.switchMap(mutableNameValidity) {
            LiveDataBuilder.create(ButtonState(if (it) R.attr.colorPrimary else R.attr.inkSubdued, it))
        }

    /**
     * Whether the items under the Completed footer are listed. It starts true and is flipped by
     * onShoppingListHeaderClick; the Completed header itself is still shown when this is false.
     */
    private val mutableIsCompletedShownLiveData = MutableLiveData<Boolean>()
    val isCompletedShownLiveData: LiveData<Boolean> = mutableIsCompletedShownLiveData
    /**
     * Name of the freeform item whose similar-product lookup is in progress or done, paired with
     * its state. A null Lce means no lookup is shown. Every FreeForm view receives this same pair.
     */
    private var nameAndSimilarItemsLcePair: Pair<String, Lce<List<CartProduct>>?> =
        Pair("", null)

    private val _actionText = MutableLiveData<DialogData>()
    val actionText: LiveData<DialogData> = _actionText

    private val _spinnerStatus = SingleLiveEvent<Int>()
    val spinnerStatusLD: LiveData<Int> = _spinnerStatus

    /**
     * mutableShoppingListItems feeds menuOptionConfig and runningTotal, while shoppingListItems is
     * the plain copy read synchronously by the view builder and item actions.
     */
    private val mutableShoppingListItems = MutableLiveData<List<ShoppingListItem>>()
    private var shoppingListItems = emptyList<ShoppingListItem>()

    private val mutableShoppingListViews = MutableLiveData<List<ShoppingListView>>()
    val shoppingListViews: LiveData<List<ShoppingListView>> = mutableShoppingListViews
    /**
     * Rewritten on every view build; only onEspotDataLoaded sets it to false.
     */
    var shouldDismissLoader = true

    /**
     * Example: with one checked and one unchecked item, sorting, printing, sharing, removing
     * checked and unchecking all are all offered. An empty list hides every option except possibly
     * delete.
     */
    val menuOptionConfig: LiveData<MenuOptionVisibilityConfig> = Transformations.map(
        mutableShoppingListItems
    ) { items ->
        val hasItems = items.isNotEmpty()
        val hasUncheckedItems = items.any { !it.isChecked }
        val hasCheckedItems = items.any { it.isChecked }

        // Under the toggle, the value comes from isLastShoppingList, which is null until
        // updateLastListValue first posts; a null gives hasDeleteList false, so delete stays
        // hidden until then.
        val isLastList = if (isRoomMigrationToggleEnabled()) {
            isLastShoppingList.value
        } else {
            shoppingListRepository.allShoppingLists.size == 1
        }

        MenuOptionVisibilityConfig(
            hasSortAllItems = hasItems,
            hasPrintList = hasUncheckedItems,
            hasShareList = hasItems,
            hasRemoveChecked = hasCheckedItems,
            hasUncheckAll = hasCheckedItems,
            hasDeleteList = isLastList?.not() ?: false
        )
    }

    /**
     * Recomputed from the posted items each time they change; see computeRunningTotal.
     */
    val runningTotal: LiveData<RunningTotal> = Transformations.map(
        mutableShoppingListItems
    ) { list ->
        computeRunningTotal(list)
    }

    private val showAddToCartLayoutMutableLD = MutableLiveData<Boolean>()
    val showAddToCartLayout: MutableLiveData<Boolean> = showAddToCartLayoutMutableLD

    /**
     * Decides where item presses are routed in onItemPressed and is reported with analytics
     * events; it defaults to FromMenu until setNavigatingFrom is called.
     */
    private var navigatingFrom: NavigatingFrom = NavigatingFrom.FromMenu

    /**
     * Makes loadListViews send the view-list analytics only on its first run for this ViewModel.
     */
    private var isFirstTimeListView = true

    /**
     * Passed to beginObserving, so every item update from the repository triggers a full reload of
     * the views.
     */
    private val itemCallback = object : ShoppingListRepository.ItemsForListCallback {
        override fun onListItemsRetrieved(items: List<ShoppingListItem>) {
            loadListViews()
        }

        // A failure leaves the current views as they are.
        override fun onListItemsFailure(e: Exception) {
        }
    }

    /**
     * Posted only when the room migration toggle is on; true when exactly one list exists.
     */
    private val isLastShoppingList = MutableLiveData<Boolean>()

    init {
        loadShoppingListNames()
        // Completed items start expanded.
        mutableIsCompletedShownLiveData.value = true
        if (isRoomMigrationToggleEnabled()) {
            updateLastListValue()
        }
    }

    /**
     * Set-only shortcut for display actions: a null assignment is ignored and the value is posted
     * asynchronously, so reading it straight after setting may still return the previous event.
     */
    private var displayAction: ShoppingListAction?
        get() = eventAction.value?.get()
        set(value) {
            value?.let {
                mutableEventAction.postValue(Event(it))
            }
        }

    /**
     * Same pattern as displayAction, but for menuAction.
     */
    private var action: ShoppingListAction?
        get() = menuAction.value?.get()
        set(value) {
            value?.let {
                mutableMenuAction.postValue(Event(it))
            }
        }

    private fun isRoomMigrationToggleEnabled(): Boolean {
        return toggles.get(Toggle.ProductRoomMigration).isEnabled
    }

    fun setNavigatingFrom(navigatedFrom: NavigatingFrom) {
        navigatingFrom = navigatedFrom
    }

    /**
     * calculates the shopping list views from [shoppingListItems]
     */
    private fun createShoppingListViews(shouldDismissLoader: Boolean) {
        // Builds the screen rows from shoppingListItems. Checked items go to a Completed group.
        // Unchecked products offered only as ship-to-home go to a Not Available group. All other
        // items are grouped by category name under a category sort, or by aisle otherwise. Groups
        // keep the order in which their first item appears, and the Completed and Not Available
        // groups are moved to the end. Example, category sort and not in store mode, items A
        // checked, B ship-to-home only, C in Dairy: ToaView, Header(Dairy), C, Completed header,
        // A, Unavailable header, B.
        this.shouldDismissLoader = shouldDismissLoader
        val isInStoreMode = isStoreMode()
        val views = mutableListOf<ShoppingListView>()
        if (shoppingListItems.isNotEmpty()) {
            // The list is non-empty here, so this is true only when every item is checked.
            val allChecked = shoppingListItems.map { it.isChecked }.all { it }
            // A missing value is treated as collapsed.
            val isCompletedShown = mutableIsCompletedShownLiveData.value ?: false
            if (allChecked) {
                views.add(ShoppingListView.Completed)
            }

            val isCategoryOrder = getIsCategorySort()
            // The checked test comes first, so a checked ship-to-home product lands in Completed.
            // The options must equal exactly the single ship-to-home entry. Null options become
            // empty, so they never match.
            val categorizedItems = shoppingListItems.groupBy {
                when {
                    it.isChecked -> "Completed"
                    it.itemType == ShoppingListItemType.PRODUCT &&
                        (it as ProductShoppingListItem).product.fulfillmentOptions.orEmpty() ==
                        listOf(FulfillmentType.SHIP_TO_HOME.toString()) -> "Not Available"
                    isCategoryOrder -> {
                        it.categoryName
                    }

                    else -> it.aisleDescription
                }
            }
            val footerViews = mutableListOf<ShoppingListView>()
            // The ToaView row appears whenever at least one item is unchecked, which is exactly
            // when the Completed banner above is not added.
            if (!allChecked) {
                views.add(ShoppingListView.ToaView)
            }
            categorizedItems.forEach { (headerName, items) ->

                val isCompletedHeader = headerName == "Completed"
                val isFooterHeader = headerName == "Not Available"
                val isUiFooterItem = isCompletedHeader || isFooterHeader

                if (isUiFooterItem) {
                    // In store mode only the completed header is shown.
                    if (!isInStoreMode || isCompletedHeader) {
                        footerViews.add(
                            ShoppingListView.Header(
                                isCompletedHeader = isCompletedHeader,
                                isUnavailableHeader = isFooterHeader
                            )
                        )
                    }
                } else {
                    // In store mode, items in ordinary groups are listed with no group header.
                    if (!isInStoreMode) {
                        views.add(ShoppingListView.Header(header = headerName))
                    }
                }

                items.forEach { item ->
                    if (isUiFooterItem) {
                        // Completed items are listed only while expanded; Not Available items are
                        // always listed.
                        if (isCompletedHeader && isCompletedShown || !isCompletedHeader) {
                            footerViews += getItemView(item, isCategoryOrder, isInStoreMode)
                        }
                    } else {
                        views += getItemView(item, isCategoryOrder, isInStoreMode)
                    }
                }
            }
            if (footerViews.isNotEmpty()) {
                views.addAll(footerViews)
            }
        } else {
            // An empty list shows the cart count fetched by getCartCountInEmptyView and whether
            // the cart is enabled.
            views.add(ShoppingListView.Empty(cartCount, modalityManager.isCartEnabled()))
        }
        // postValue lets this run from any thread, and the observer sees only the latest of
        // several quick posts.
        mutableShoppingListViews.postValue(views)
    }

    private fun getCartCountInEmptyView() = viewModelScope.launch {
        // The count is fetched before the empty view is built, so the Empty row shows the current
        // cart size.
        cartCount = cartAction.getCartItemsCount()
        createShoppingListViews(true)
    }

    fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        action: ItemAction
    ) {
        // Works on shoppingListRepository regardless of the room migration toggle.
        val shoppingList = shoppingListRepository.activeList
        val itemExistingInList = shoppingListItems.find { it.itemReferenceId == enrichedProduct.upc }
        // Increment or decrement a list item that already has the picked product's UPC.
        // Decrementing an item with quantity 1 deletes it, so 3 becomes 2 but 1 becomes removal.
        if (itemExistingInList != null) {
            if (itemExistingInList.quantity == 1 &&
                action == ItemAction.LIST_DECREMENT
            ) {
                shoppingListRepository.deleteItem(itemExistingInList, shoppingList)
            } else {
                itemExistingInList.quantity =
                    if (action == ItemAction.LIST_DECREMENT) {
                        itemExistingInList.quantity - 1
                    } else {
                        itemExistingInList.quantity + 1
                    }
                shoppingListRepository.updateItem(itemExistingInList)
            }
        } else {
            // A product not yet in the list is added with quantity 1 only on increment; a
            // decrement of an absent product adds nothing.
            if (action == ItemAction.LIST_INCREMENT) {
                val newItemForList = ShoppingListUtil.buildShoppingListItem(
                    enrichedProduct,
                    shoppingList.rowId,
                    qty = 1,
                    enrichedProductId = 0
                )
                shoppingListRepository.addItemToList(shoppingList, newItemForList)
                shoppingListAnalytics.sendAddSimilarItemToListScenarioAnalytics(
                    newItemForList,
                    itemToBeReplaced.name,
                    positionInCarousel
                )
            }
        }
        // The item being replaced is always deleted, whichever branch ran above.
        shoppingListRepository.deleteItem(itemToBeReplaced, shoppingList)
        // Reset similar items data on replacement
        nameAndSimilarItemsLcePair = Pair(itemToBeReplaced.name, null)
        // The replacement is reflected only after the views are reloaded from the cache.
        loadListViews()
    }

    private fun getItemView(
        shoppingListItem: ShoppingListItem,
        isCategoryOrder: Boolean,
        isInStoreMode: Boolean,
    ): ShoppingListView {
        // A weekly-ad item that treatAsFreeform reports as freeform is rendered like a typed-in
        // item, with the similar-items lookup state, instead of as a product.
        val isFreeFormItem = (
            shoppingListItem is FreeformShoppingListItem ||
                (shoppingListItem is WeeklyAdShoppingListItem && shoppingListItem.treatAsFreeform())
            )
        return when {
            isFreeFormItem -> {
                ShoppingListView.FreeForm(
                    shoppingListItem,
                    shoppingListItem.isChecked,
                    nameAndSimilarItemsLcePair,
                    isInStoreMode
                )
            }
            else -> ShoppingListView.Product(
                shoppingListItem,
                isCategoryOrder,
                shoppingListItem.isChecked,
                isInStoreMode
            )
        }
    }

    private fun updateIsMovableItemPresent() = viewModelScope.launch {
        // The move-to-cart bar is shown only when the cart reports that some unchecked item can
        // move, and never in store mode.
        showAddToCartLayoutMutableLD.postValue(
            cartAction.canItemsMoveToCart(getUncheckedItemsInList()) &&
                !isStoreMode()
        )
    }

    /**
     * returns the unchecked items in the active list
     */
    private fun getUncheckedItemsInList() = shoppingListItems.filter { !it.isChecked }

    fun onMoveItemsToCart() = viewModelScope.launch {
        // Only unchecked items are offered to the cart.
        val itemsForDialog = getUncheckedItemsInList()
        val itemsMovedSuccessfully = cartAction.moveAddableItemsToCart(itemsForDialog)
        // The first element of the result is the list of items that moved. When it is empty,
        // nothing is changed and no dialog is shown.
        if (itemsMovedSuccessfully.first.isNotEmpty()) {
            // Example: with 5 unchecked items and 3 moved, 2 is reported as not moved.
            val notMovedItemsCount = itemsForDialog.size - itemsMovedSuccessfully.first.size
            itemsMovedSuccessfully.first.forEach {
                // Moved items become checked in the list. Only items already marked SYNCED are
                // marked UPDATE; any other pending sync action is left as is.
                it.toggleCheckedStatus()
                if (it.syncAction == ShoppingListItemSyncAction.SYNCED) {
                    it.syncAction = ShoppingListItemSyncAction.UPDATE
                }
                shoppingListRepository.updateItem(it)
            }
            addToInFlightQueue(
                ShoppingListItemSyncAction.UPDATE,
                itemsMovedSuccessfully.first
            )

            action =
                ShoppingListAction.ShowMoveToCartResultDialog(Pair(itemsMovedSuccessfully.second, notMovedItemsCount))
        }
    }

    fun getSortOptions(): LiveData<List<ShoppingListSort>> {
        // Each call returns a new LiveData holding the sort options the current toggles enable.
        return LiveDataBuilder.create(
            ShoppingListSort.getEnabledOptions(toggles)
        )
    }

    /**
     * sync all shopping lists
     */
    fun syncShoppingLists() = viewModelScope.launch {
        // The launched job is stored right away by also, before the coroutine finishes, so
        // createDefaultShoppingList can wait on it.
        syncAndUpdateLists()
    }.also { listsSync = it }

    /**
     * should be called when a list is selected from the view pager
     */
    fun onTabSelected(activeListId: String?) = viewModelScope.launch {
        // The previously active list is captured before switching, and it is that list which
        // syncActiveList syncs before the new list's views load.
        val oldList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList
        else
            shoppingListRepo.getActiveShoppingList()

        // Clears the items at once with a synchronous set, so totals and menu options reset before
        // the new list loads. This assignment needs the main thread.
        shoppingListItems = emptyList()
        mutableShoppingListItems.value = shoppingListItems
        // With a null id, only the clear above happens; no switch, sync or analytics.
        activeListId?.let {
            if (isRoomMigrationToggleEnabled()) {
                shoppingListRepo.setActiveShoppingList(it)
            } else {
                shoppingListRepository.setActiveList(it)
            }
            syncActiveList(oldList)
            sendViewListAnalytics(NavigatingFrom.FromTabChange)
        }
    }

    /**
     * sync the active shopping list
     */
    fun syncActiveList() = viewModelScope.launch {
        // Syncs whichever list is active now and then reloads its views.
        val oldList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList
        else
            shoppingListRepo.getActiveShoppingList()

        syncActiveList(oldList)
    }

    fun isStoreMode() = storeModeStatus.isStoreModeActive

    /**
     * sync all shopping lists, then the active list
     */
    private suspend fun syncAndUpdateLists() {
        // Captured before the full sync so the same list object is passed to the active-list sync
        // afterwards.
        val oldList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList
        else
            shoppingListRepo.getActiveShoppingList()
        // All lists sync first, then the active list, and the names are reloaded last so the tabs
        // reflect any lists the sync added or removed.
        shoppingListSyncInteractor.syncAllShoppingLists()
        syncActiveList(oldList)
        loadShoppingListNames()
    }

    /**
     * should be called when the shopping list views associated to the active list need to be updated
     */
    private suspend fun syncActiveList(shoppingListToSync: ShoppingList) {
        // Observation is stopped for the duration of the sync and restarted afterwards, so item
        // updates during the sync don't reach itemCallback.
        shoppingListRepository.stopObserving()
        shoppingListSyncInteractor.syncActiveShoppingList(shoppingListToSync)
        // loadListViews is launched, not awaited, so it can run alongside the restarted
        // observation.
        loadListViews()
        // Observation restarts on shoppingListRepository's active list for the current division
        // and store, with itemCallback as the listener.
        shoppingListRepository
            .beginObserving(
                lafSelectors.divNumber(),
                lafSelectors.storeNumber(),
                shoppingListRepository.activeList,
                itemCallback,
                { }
            )
    }

    /**
     * All Shopping List names from the active user are loaded
     */
    private fun loadShoppingListNames() = viewModelScope.launch {
        val shoppingLists = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.allShoppingLists
        else
            shoppingListRepo.getAllLists()

        mutableShoppingListNames.postValue(
            shoppingLists.sortedWith(compareByDescending { it.defaultList }).map {
                ShoppingListNameData(
                    listNameToBeDisplayed(it.name),
                    it.shoppingListId,
                    it.activeList
                )
            }
        )
    }

    suspend fun getActiveListName(): String {
        // The value comes from the store chosen by the toggle; with the toggle on, the read
        // suspends.
        return if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList.name
        else
            shoppingListRepo.getActiveShoppingList().name
    }

    /**
     * Shopping List Name has only 15 characters. Rest are replaced by ...
     */
    private fun listNameToBeDisplayed(shoppingListName: String): String =
        when {
            // Example: "Weekly Groceries List" (21 characters) becomes "Weekly Grocerie..."; a
            // name of exactly 15 characters is left whole.
            shoppingListName.length > MAX_LIST_NAME_LENGTH -> {
                shoppingListName.take(MAX_LIST_NAME_LENGTH).plus(ELLIPSIS)
            }
            else -> {
                shoppingListName
            }
        }

    /**
     * Computes the item count and price total of the given items
     */
    fun computeRunningTotal(shoppingListItems: List<ShoppingListItem>): RunningTotal {
        val modality = modalityManager.activeModality
        // Without an active modality the default modality type picks the prices.
        val modalityType = modality?.modalityType ?: ModalityType.defaultModalityType

        var totalPrice = 0.0
        var totalItemsQuantity = 0
        // Every item adds its quantity to the count, but only PRODUCT items add to the price.
        // Example: a product at 1.50 with quantity 2 and a freeform item with quantity 3 give 5
        // items and 3.0.
        shoppingListItems.forEach {
            totalItemsQuantity += it.quantity
            if (it.itemType == ShoppingListItemType.PRODUCT) {
                it as ProductShoppingListItem
                // The promo price is used whenever the product reports one for this modality type;
                // otherwise the regular price is used.
                val price = if (it.product.isPromoPriceAvailable(modalityType)) {
                    it.product.getPromoPriceValue(modalityType)
                } else {
                    it.product.getRegularPriceValue(modalityType)
                }.toDouble()
                totalPrice += (it.quantity * price)
            }
        }
        return RunningTotal(totalItemsQuantity, totalPrice)
    }

    fun onCompleteList() {
        /**
         * capture the unchecked items and sync those to server
         */
        val uncheckedItemsInList = getUncheckedItemsInList()
        shoppingListRepository.checkAllItems(shoppingListRepository.activeList)
        shoppingListAnalytics.sendCompleteReuseAnalytics(isComplete = true)
        // isForUncheckingItems makes addToInFlightQueue flip each item's checked flag before
        // queueing, and only when a sync is in progress.
        addToInFlightQueue(
            ShoppingListItemSyncAction.UPDATE,
            uncheckedItemsInList,
            isForUncheckingItems = true
        )
    }

    private fun unCheckAllItems() {
        // Collects the checked items before the repository unchecks them, so the in-flight queue
        // receives exactly the items that change.
        val checkedItems = shoppingListItems.filter { it.isChecked }
        shoppingListRepository.uncheckAllItems(shoppingListRepository.activeList)
        addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, checkedItems, isForUncheckingItems = true)
    }

    fun onShoppingListHeaderActionClick(headerView: ShoppingListView.Header) {
        // The Completed test is checked first. A header that is neither completed nor first does
        // nothing.
        when {
            headerView.isCompletedHeader -> {
                onUnCheckAllItems()
            }

            headerView.isFirstHeader -> {
                onCompleteList()
            }
        }
    }

    fun onUnCheckAllItems() {
        unCheckAllItems()
        shoppingListAnalytics.onUncheckAllItems()
    }

    fun onReuseList() {
        unCheckAllItems()
        shoppingListAnalytics.sendCompleteReuseAnalytics(isComplete = false)
    }

    fun onRenameList() {
        action = ShoppingListAction.RenameShoppingList
    }

    fun onItemCheckUnCheck(
        itemPosition: Int,
        checked: Boolean,
        shoppingListView: ShoppingListView,
    ) {
        // Reports the final-item analytics when the item being checked is the only unchecked one
        // left.
        if (getUncheckedItemsInList().size == 1 && checked) {
            shoppingListAnalytics.sendCompleteReuseAnalytics(isComplete = false, isCheckFinalItem = true)
        }

        // Only Product and FreeForm rows carry an item; any other row is ignored.
        when (shoppingListView) {
            is ShoppingListView.Product -> {
                updateItemCheckedStatus(shoppingListView.shoppingListItem, itemPosition, checked)
            }

            is ShoppingListView.FreeForm -> {
                updateItemCheckedStatus(shoppingListView.shoppingListItem, itemPosition, checked)
            }

            else -> Unit
        }
    }

    private fun updateItemCheckedStatus(
        shoppingListItem: ShoppingListItem,
        adapterPosition: Int,
        isChecked: Boolean,
    ) {
        // Analytics positions are 1-based: adapter position 0 is sent as 1.
        val itemPosition = adapterPosition + 1
        if (isChecked) {
            val modality = modalityManager.activeModality
            val modalityType = modality?.modalityType ?: ModalityType.defaultModalityType
            shoppingListAnalytics.sendCheckedActionScenarioAnalytics(
                itemPosition,
                shoppingListItem,
                navigatingFrom,
                modalityType
            )
        }
        // The item's state is toggled, not set to isChecked, which only decides whether the check
        // analytics is sent.
        shoppingListItem.toggleCheckedStatus()
        shoppingListRepository.updateItem(shoppingListItem)
        addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, listOf(shoppingListItem))
    }

    /**
     * Toggles whether the completed items are shown
     */
    fun onShoppingListHeaderClick() {
        // Flips the expanded state. The value is posted, so the rebuild started by loadListViews
        // may still read the previous value.
        mutableIsCompletedShownLiveData
            .postValue(mutableIsCompletedShownLiveData.value?.not())
        loadListViews()
    }

    /**
     * on share menu option clicked, sets the action to share the list
     */
    fun onShareList() = viewModelScope.launch {
        // shareList suspends while it reads the items, so the share action is posted only after
        // they are fetched.
        action = ShoppingListAction.ShareShoppingList(shareList())
    }

    /**
     * on print menu option click,sets the action to navigate to printer
     */
    fun onPrintList() {
        action = ShoppingListAction.PrintShoppingList
        shoppingListAnalytics.sendPrintListScenarioAnalytics()
    }

    fun onSortAllItems(menuItemTitle: String) {
        // Opens the sort screen with all four NavConfig flags false.
        action = ShoppingListAction.NavigateToSort(NavConfig(false, false, false, false))
        shoppingListAnalytics.sendSortListScenarioAnalytics(menuItemTitle)
    }

    /**
     * on remove items menu option clicked, sets the action to remove checked items dialog
     */
    fun onRemoveCheckedItems() {
        action = ShoppingListAction.RemoveCheckedItems
    }

    /**
     * on remove list menu option clicked, sets the action to delete list dialog
     */
    fun onDeleteList() {
        action = ShoppingListAction.DeleteActiveShoppingList
    }

    /**
     * Shopping List Views calculated and set to Live Data
     */
    private fun loadListViews() = viewModelScope.launch {
        // Reads the active list from the store chosen by the toggle, then loads its items, sorted,
        // from the cache interactor.
        val activeList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList
        else
            shoppingListRepo.getActiveShoppingList()

        val modality = modalityManager.activeModality
        // Without an active modality no items are fetched, and the screen shows the Empty view.
        if (modality == null) {
            shoppingListItems = emptyList()
        } else {
            val sortOption = getSortOrder()
            shoppingListItems = shoppingListItemsCacheInteractor.fetchActiveListItems(
                activeList,
                sortOption,
                modality
            ) ?: emptyList()
        }

        // The first load reports the entry point recorded in navigatingFrom.
        if (isFirstTimeListView) {
            sendViewListAnalytics(navigatingFrom)
            isFirstTimeListView = false
        }

        // Posting the items recomputes the menu options and the running total.
        mutableShoppingListItems.postValue(shoppingListItems)

        // The move-to-cart check runs in its own coroutine, in parallel with the view build.
        updateIsMovableItemPresent()

        // An empty list needs the cart count first, so the view build waits inside
        // getCartCountInEmptyView; otherwise views are built straight away.
        if (shoppingListItems.isEmpty()) {
            getCartCountInEmptyView()
        } else {
            createShoppingListViews(true)
        }
    }

    fun getSortOrder(): ShoppingListSort {
        // The selected sort is read from the stored preferences each time, together with the
        // toggles, so sortItems must persist a choice before reloading.
        return ShoppingListSort.getSelectedSort(taltelinPreferencesManager, toggles)
    }

    private fun getIsCategorySort(): Boolean =
        getSortOrder().let {
            // Both category orders group by category name; every other sort groups by aisle
            // description.
            it == ShoppingListSort.CATEGORY_ASC || it == ShoppingListSort.CATEGORY_DESC
        }

    fun setAction(action: Int) {
        // Records the dialog mode for doneClick and sets the dialog texts for it.
        actionLiveData.postValue(action)
        setActionText(action)
    }

    private fun setActionText(action: Int) {
        // 101 is the action for creating a new list
        if (action == AddShoppingListDialogFragment.ADD_ACTION) {
            // The add dialog starts with no list name filled in.
            _actionText.postValue(
                DialogData(
                    R.string.add_new_list,
                    R.string.common_create
                )
            )
        } else {
            // The rename dialog is pre-filled with the active list name, which has to be read in a
            // coroutine.
            viewModelScope.launch {
                _actionText.postValue(
                    DialogData(
                        R.string.edit_list_name,
                        R.string.common_rename,
                        getActiveListName()
                    )
                )
            }
        }
    }

    fun setNameValidity(isValid: Boolean) {
        // Writes only on change, so buttonState does not re-emit the same state. It is unset at
        // first, so the first call always writes. A direct set like this needs the main thread.
        if (mutableNameValidity.value != isValid) {
            mutableNameValidity.value = isValid
        }
    }

    /**
     * A api call to list service is made to create a new list with list name given.
     * If the response from api is successful, the new list is stored as the active list.
     */
    private fun createNewList(listName: String) = viewModelScope.launch {
        // Start Loading. Enable Spinner
        _spinnerStatus.postValue(View.VISIBLE)
        // Both outcomes hide the spinner before anything else. A Success whose data is not a
        // ShoppingList fails the cast with a ClassCastException.
        when (val result = shoppingListWebServiceInteractor.createNewShoppingList(listName)) {

            is ShoppingListWebServiceResult.Error -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
                mutableMessageData.postValue(result.errorMessage)

                // Store mode is told of the failure, with a null error message passed on as an
                // empty string.
                storeModeStatus.onNewShoppingListStatus(
                    success = false,
                    shoppingList = Optional.empty(),
                    errorMessage = Optional.of(result.errorMessage ?: "")
                )
            }

            is ShoppingListWebServiceResult.Success -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
                (result.data as ShoppingList).let {
                    // A returned list with an empty name is not stored, but the rest of the
                    // success steps still run.
                    if (it.name.isNotEmpty()) {
                        if (!isRoomMigrationToggleEnabled())
                            shoppingListRepository.addActiveShoppingList(it)
                        else
                            shoppingListRepo.addActiveShoppingList(it)
                    }

                    shoppingListAnalytics.sendCreateListScenarioAnalytics(navigatingFrom)
                    // Clears the cached items so the view analytics describe the new, empty list.
                    shoppingListItems = emptyList()
                    // An in-store-map entry is reported as such; any other entry point is reported
                    // as a tab change.
                    sendViewListAnalytics(
                        when (navigatingFrom) {
                            is NavigatingFrom.FromInStoreMap -> navigatingFrom
                            else -> NavigatingFrom.FromTabChange
                        }
                    )
                    loadShoppingListNames()
                    loadListViews()
                    if (isRoomMigrationToggleEnabled()) {
                        updateLastListValue()
                    }

                    storeModeStatus.onNewShoppingListStatus(
                        success = true,
                        shoppingList = Optional.of(it),
                        errorMessage = Optional.empty()
                    )
                }
            }
        }
    }

    /**
     * A api call to list service is made to update a list name for the active list.
     * If the response from api is successful, the stored list is updated.
     */
    private fun renameList(listName: String) = viewModelScope.launch {
        // Start Loading. Enable Spinner
        _spinnerStatus.postValue(View.VISIBLE)

        // Renaming needs both the server id and the version key of the active list.
        val activeList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList
        else
            shoppingListRepo.getActiveShoppingList()
        val shoppingListId = activeList.shoppingListId
        val versionKey = activeList.versionKey
        val result =
            if (shoppingListId != null && versionKey != null) {
                shoppingListWebServiceInteractor.renameShoppingList(
                    shoppingListId,
                    name = listName,
                    versionKey = versionKey
                )
            } else {
                // A missing id or key skips the service call and falls through to the else branch
                // below, which only hides the spinner and reloads names.
                null
            }

        when (result) {
            is ShoppingListWebServiceResult.Error -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
                // After a service error the names are reloaded, so the tab shows the stored name
                // and not the one that was typed.
                mutableMessageData.postValue(result.errorMessage)
                loadShoppingListNames()
            }
            is ShoppingListWebServiceResult.Success -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
                (result.data as ShoppingList).let {
                    // The returned list replaces the stored active list, so it is flagged active
                    // again.
                    it.activeList = true
                    if (!isRoomMigrationToggleEnabled()) {
                        shoppingListRepository.update(it)
                        loadShoppingListNames()
                    } else {
                        val currentActiveList = shoppingListRepo.getActiveShoppingList()
                        // Under the toggle, the returned list takes the local id of the current
                        // active list, so the update writes over the existing record.
                        it.id = currentActiveList.id
                        shoppingListRepo.updateShoppingList(it)
                        loadShoppingListNames()
                    }
                }
            }
            else -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
                loadShoppingListNames()
            }
        }
    }

    /**
     * A api call to list service is made to delete the active list.
     * If the response from api is successful, the active list is deleted.
     */
    fun deleteList() = viewModelScope.launch {
        // Start Loading. Enable Spinner
        _spinnerStatus.postValue(View.VISIBLE)

        val activeList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList
        else
            shoppingListRepo.getActiveShoppingList()
        // A list without a server id is never sent to the service and falls to the null branch.
        val shoppingListId = activeList.shoppingListId
        val result =
            shoppingListId?.let {
                shoppingListWebServiceInteractor.deleteShoppingList(it)
            }

        when (result) {
            is ShoppingListWebServiceResult.Error -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
                mutableMessageData.postValue(result.errorMessage)
            }
            is ShoppingListWebServiceResult.Success -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
                if (!isRoomMigrationToggleEnabled()) {
                    // The legacy path removes shoppingListRepository.activeList; the toggle path
                    // removes the list captured above and refreshes the last-list flag.
                    shoppingListRepository.removeList(shoppingListRepository.activeList)
                } else {
                    shoppingListRepo.removeShoppingList(activeList)
                    updateLastListValue()
                }
            }
            null -> {
                // Stop Loading. Disable Spinner
                _spinnerStatus.postValue(1)
            }
        }
        // Names and views reload after every outcome, including an error or a skipped call.
        loadShoppingListNames()
        loadListViews()
    }

    /**
     * isLastShoppingList is updated whenever the number of lists may have changed.
     * This value determines if 'delete list' option is shown in the menu.
     */
    private fun updateLastListValue() = viewModelScope.launch {
        // Zero lists give false, exactly one gives true.
        val size = shoppingListRepo.getAllLists().size
        isLastShoppingList.postValue(size == 1)
    }

    /**
     * create default list with name [DEFAULT_SHOPPING_LIST] if there is no other list present for
     * the logged in user
     */
    fun createDefaultShoppingList() = viewModelScope.launch {
        // The lists fetched from the service come first: with them the placeholder is no longer alone.
        listsSync?.join()
        val shoppingLists = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.allShoppingLists
        else
            shoppingListRepo.getAllLists()

        // The default list is created only when the sole stored list is a placeholder with no
        // server id and an empty name.
        if (shoppingLists.size == 1 && shoppingLists[0].shoppingListId == null &&
            shoppingLists[0].name.isEmpty()
        ) {
            refreshMutableLiveData.postValue(true)
            when (
                val result = shoppingListWebServiceInteractor.createNewShoppingList(
                    DEFAULT_SHOPPING_LIST
                )
            ) {
                is ShoppingListWebServiceResult.Error -> {
                    // The first failure asks the screen to retry by posting RETRY; any later
                    // failure ends the refresh and posts DO_NOTHING.
                    if (retryStatus) {
                        retryStatus = false
                        retryMutableLiveData.postValue(RetryStatus.RETRY)
                    } else {
                        refreshMutableLiveData.postValue(false)
                        retryMutableLiveData.postValue(RetryStatus.DO_NOTHING)
                    }
                }
                is ShoppingListWebServiceResult.Success -> {
                    retryMutableLiveData.postValue(RetryStatus.DO_NOTHING)
                    refreshMutableLiveData.postValue(false)
                    (result.data as ShoppingList).let {
                        // As in createNewList, a returned list with an empty name is not stored,
                        // but analytics and the reloads still run.
                        if (it.name.isNotEmpty()) {
                            if (!isRoomMigrationToggleEnabled())
                                shoppingListRepository.addActiveShoppingList(it)
                            else
                                shoppingListRepo.addActiveShoppingList(it)
                        }
                        shoppingListAnalytics.sendCreateListScenarioAnalytics(navigatingFrom)
                        sendViewListAnalytics(NavigatingFrom.FromTabChange)
                        loadShoppingListNames()
                        loadListViews()
                    }
                }
            }
        }
    }

    /**
     * Printable list item defined as a [DefaultPrintItem]
     */
    fun getPrintListData(): List<DefaultPrintItem>? =
        mutableShoppingListItems.value?.map {
            DefaultPrintItem(
                mPrintTitle = it.name,
                mPrintAisle = it.aisleDescription,
                mPrintQuantity = it.quantity,
                mChecked = it.isChecked
            )
        }

    /**
     * Removes the checked items in the list and updates the views
     */
    fun removeCheckedItemsConfirmed() = viewModelScope.launch {
        val activeList = if (!isRoomMigrationToggleEnabled())
            shoppingListRepository.activeList
        else
            shoppingListRepo.getActiveShoppingList()

        // Both stores receive the active list and its item count.
        if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo
                .deleteAllCheckedItems(activeList, activeList.itemCount)
        } else {
            shoppingListRepository
                .deleteAllCheckedItems(activeList, activeList.itemCount)
        }
        loadListViews()
    }

    /**
     * Share Item defined in [ShoppingListShare]
     */
    suspend fun shareList(): ShoppingListShare {
        // Items are fetched again from shoppingListRepository for the current division and store,
        // not taken from the cached list. The aisle toggle and the selected sort also go into the
        // share text.
        return ShoppingListShare.fromListItems(
            selectedSort = getSortOrder(),
            items = shoppingListRepository.fetchAllItemsInActiveList(
                lafSelectors.divNumber(),
                lafSelectors.storeNumber()
            ),
            aisleLocationToggleOn = toggles.get(Toggle.AisleLocations).isEnabled,
            listName = getActiveListName()
        )
    }

    /**
     * Runs createNewList or renameList in a coroutine and returns its Job.
     */
    fun doneClick(listName: String) = when (actionLiveData.value) {
        AddShoppingListDialogFragment.ADD_ACTION -> createNewList(listName)
        else -> renameList(listName)
    }

    /**
     * After sort By option is selected by the user
     * Navigates to the shopping list with selected sort option
     */
    fun sortItems(sortOption: ShoppingListSort) {
        // The sort is saved before loadListViews, which reads it back through getSortOrder.
        ShoppingListSort.setSelectedSort(taltelinPreferencesManager, sortOption)
        shoppingListAnalytics.sendSortSelectedAnalytics(sortOption, navigatingFrom)
        loadListViews()
        navigateToShoppingList()
    }

    private fun navigateToShoppingList() {
        action = ShoppingListAction.NavigateToList(NavConfig())
    }

    fun onItemPressed(shoppingListItem: ShoppingListItem?, adapterPosition: Int) {
        // Weekly-ad and product items are routed by entry point. Any other item type, or null,
        // does nothing.
        when {
            shoppingListItem is WeeklyAdShoppingListItem -> {
                when (navigatingFrom) {
                    is NavigatingFrom.FromInStoreMap -> {
                        // An item treated as freeform shows the expired snackbar with its end
                        // date, whatever the entry point.
                        if (shoppingListItem.treatAsFreeform()) {
                            displayAction = ShoppingListAction.ShowExpiredItemSnackBar(shoppingListItem.item.endDate)
                        } else {
                            // From the in-store map, a live weekly-ad item goes to store mode;
                            // from anywhere else it opens the weekly-ad details.
                            storeModeStatus.onWeeklyAdProductSelected(shoppingListItem.item, adapterPosition)
                        }
                    }

                    else -> {
                        if (shoppingListItem.treatAsFreeform()) {
                            displayAction = ShoppingListAction.ShowExpiredItemSnackBar(shoppingListItem.item.endDate)
                        } else {
                            action = ShoppingListAction.NavigateToWeeklyAdDetails(shoppingListItem.item, adapterPosition)
                        }
                    }
                }
            }

            shoppingListItem is ProductShoppingListItem -> {
                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                    storeModeStatus.onProductSelected(shoppingListItem, adapterPosition)
                } else {
                    // Outside the in-store map, a product without a UPC does not open details.
                    shoppingListItem.upc?.let {
                        action = ShoppingListAction.NavigateToProductDetails(shoppingListItem, adapterPosition)
                    }
                }
            }
        }
    }

    /** delete [ShoppingListItem] from the list **/
    fun deleteItemFromList(shoppingListItem: ShoppingListItem?) {
        shoppingListItem?.let {
            // Deletes through shoppingListRepository regardless of the room migration toggle.
            val activeList = shoppingListRepository.activeList
            shoppingListRepository.deleteItem(it, activeList)
            loadListViews()
            // The snackbar carries the deleted item so that undoDelete can save it back.
            mutableEventAction.postValue(Event(ShoppingListAction.ShowDeleteSnackBar(it)))
            addToInFlightQueue(
                ShoppingListItemSyncAction.DELETE,
                listOf(it)
            )
        }
    }

    fun toggleCheckedState(shoppingListItem: ShoppingListItem?) {
        shoppingListItem?.let {
            // Flips the item's checked state, saves it, reloads the views and records the change
            // for an active sync.
            it.toggleCheckedStatus()
            shoppingListRepository.updateItem(it)
            loadListViews()
            addToInFlightQueue(
                ShoppingListItemSyncAction.UPDATE,
                listOf(shoppingListItem)
            )
        }
    }

    private fun addToInFlightQueue(
        action: ShoppingListItemSyncAction,
        items: List<ShoppingListItem>,
        isForUncheckingItems: Boolean = false
    ) {
        // Changes made while the active list is syncing are pushed onto the in-progress queue.
        if (shoppingListRepository.activeList.syncInProgress) {
            items.forEach {
                if (isForUncheckingItems) {
                    // toggle status back to actual status before queueing
                    it.toggleCheckedStatus()
                }
                // The queued entry uses the sync action's value, and any toggling done above has
                // already changed the item object passed in.
                InFlightChanges.pushOntoInprogressQueue(it, action.value)
            }
        }
    }

    /** When the user clicks on UNDO on the snackbar **/
    fun undoDelete(item: ShoppingListItem) {
        // Saves the item back through updateItem and reloads the views.
        shoppingListRepository.updateItem(item)
        loadListViews()
        if (isRoomMigrationToggleEnabled()) {
            updateLastListValue()
        }
    }

    fun onAddCartItemsToList() = viewModelScope.launch {
        // Copying needs an active modality; without one nothing is copied and the views are not
        // reloaded.
        modalityManager.activeModality?.let {
            cartAction.copyCartItemsToList(it)
            loadListViews()
        }
    }

    fun emptyActiveList() = viewModelScope.launch {
        deleteAllItemsInActiveList()
    }

    /**
     * The delete runs on the IO dispatcher. loadListViews still launches in viewModelScope, so the
     * views rebuild on the scope's own dispatcher.
     */
    private suspend fun deleteAllItemsInActiveList() = withContext(Dispatchers.IO) {
        shoppingListRepository.deleteAllItems(shoppingListRepository.activeList)
        loadListViews()
    }

    /** increase/decrease item quantity by 1 **/
    fun itemAction(action: ItemAction?, item: ShoppingListItem?) = viewModelScope.launch {
        if (action == null || item == null) return@launch

        // As in replaceItemInList, decrementing quantity 1 removes the item through
        // deleteItemFromList.
        if (item.quantity == 1 && action == ItemAction.LIST_DECREMENT) {
            deleteItemFromList(item)
        } else {
            // Example: quantity 3 becomes 2 on decrement or 4 on increment.
            val quantity = if (action == ItemAction.LIST_DECREMENT) {
                item.quantity - 1
            } else {
                item.quantity + 1
            }
            shoppingListItemsCacheInteractor.updateItemToListQuantityAndCheckedStatus(item, quantity)
            // The entry with the same id takes item.quantity as it stands after the cache update.
            // Setting the list again re-runs the running total and menu options even though the
            // list object is the same.
            shoppingListItems.find { it.id == item.id }?.quantity = item.quantity
            mutableShoppingListItems.value = shoppingListItems
            // The item is queued with its own current sync action, not a fixed UPDATE.
            addToInFlightQueue(item.syncAction, listOf(item))

            if (action == ItemAction.LIST_INCREMENT) {
                // Only increments are reported, with the new quantity.
                shoppingListAnalytics.sendItemActionScenarioAnalytics(item, quantity, modalityManager)
            }
        }
    }

    /**
     * Action is set for Price Disclaimer Dialog
     */
    fun showPriceDisclaimerDialog() {
        action = ShoppingListAction.ShowPriceDisclaimer
    }

    fun findItemFor(itemName: String) = viewModelScope.launch {
        val modality =
            modalityManager.activeModality ?: return@launch // No user modality present
        // The loading state is shown on the FreeForm row with this name before the search starts.
        nameAndSimilarItemsLcePair = Pair(itemName, Lce.loading())
        createShoppingListViews(true)
        when (
            val productResource = searchAction.fetchSimilarItemsForFreeFormItem(
                itemName,
                modality
            )
        ) {
            is Either.Left -> {
                // On a failed search the lookup state is cleared and an error dialog is shown
                // instead.
                nameAndSimilarItemsLcePair = Pair(itemName, null)
                action = ShoppingListAction.ShowErrorDialog(
                    R.string.common_error_title,
                    R.string.technical_difficulty_error,
                    "Ok",
                    ""
                )
                createShoppingListViews(true)
            }

            is Either.Right -> {
                val productSearchResults = productResource.right()
                nameAndSimilarItemsLcePair =
                    if (productSearchResults.isEmpty()) {
                        Pair(
                            itemName,
                            Lce.error(
                                ApplicationException(
                                    "We cannot find products at this time.",
                                    "We cannot find products at this time."
                                )
                            )
                        )
                    } else {
                        Pair(itemName, Lce.data(productSearchResults))
                    }
                shoppingListAnalytics.sendFindItemsForAnalytics(productSearchResults, itemName)
                createShoppingListViews(true)
            }
        }
    }

    fun clearSimilarItemsData(itemName: String) {
        // Clears the lookup state for this name, then rebuilds the views.
        nameAndSimilarItemsLcePair = Pair(itemName, null)
        createShoppingListViews(true)
    }

    private fun sendViewListAnalytics(navigatedFrom: NavigatingFrom?) {
        // The counts are computed first. Nothing is sent when there is no active modality or
        // navigatedFrom is null.
        val (countOfLists, positionOfList) = getListAnalyticCounts(navigatedFrom)
        val modalityType = modalityManager.activeModality?.modalityType ?: return
        shoppingListAnalytics.sendViewListAnalytics(
            items = shoppingListItems,
            numberOfShoppingLists = countOfLists,
            modalityType = modalityType,
            isDefaultList = shoppingListRepository.activeList.defaultList,
            navigatingFrom = navigatedFrom ?: return,
            listIndex = positionOfList
        )
    }

    private fun getListAnalyticCounts(navigatedFrom: NavigatingFrom?): Pair<Int, Int?> {
        // Uses shoppingListRepository for both the count and the index, whatever the toggle.
        val shoppingLists = shoppingListRepository.allShoppingLists
        val countOfLists = shoppingLists.size
        var positionOfActiveList: Int? = null
        // A position is reported only for entries from the in-store map or a tab change, and it is
        // 1-based: index 2 is sent as 3, and an unknown list is sent as null.
        if (navigatedFrom is NavigatingFrom.FromInStoreMap || navigatedFrom is NavigatingFrom.FromTabChange) {
            val index = shoppingLists.indexOf(shoppingListRepository.activeList)
            positionOfActiveList = index.let {
                if (it != NOT_FOUND) {
                    it + 1
                } else {
                    null
                }
            }
        }
        return Pair(countOfLists, positionOfActiveList)
    }

    fun onCouponAnalyticsAction(
        itemView: ShoppingListView,
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        // Only product rows that hold a ProductShoppingListItem are reported.
        if (itemView is ShoppingListView.Product) {
            val item = itemView.shoppingListItem
            if (item is ProductShoppingListItem) {
                shoppingListAnalytics.sendCouponAnalyticsEvent(item, position, action)
            }
        }
    }

    fun sendInitAppAnalytics(fromSortPage: Boolean = false) {
        shoppingListAnalytics.sendInitAppScenarioAnalytics(fromSortPage)
    }

    fun getESpotRequest(): ESpotRequest? {
        val modality = modalityManager.activeModality
        // No request is built without an active modality; with one, the target is the in-store
        // list while store mode is active and the ordinary list otherwise.
        return if (modality != null) {
            ESpotRequest(
                modality.divisionNumber,
                modality.storeNumber,
                mutableListOf(""),
                ESpotSource.StartMyCart,
                if (storeModeStatus.isStoreModeActive) {
                    ESpotTarget.InStoreList
                } else {
                    ESpotTarget.List
                }
            )
        } else {
            null
        }
    }

    fun onEspotDataLoaded() {
        // Rebuilds the rows without asking for the loader to be dismissed.
        createShoppingListViews(false)
    }

    fun navigateSearch() {
        action = ShoppingListAction.NavigateToSearchActivity
    }

    fun refreshList() {
        displayAction = ShoppingListAction.RefreshList
    }

    fun shouldRefreshList(): Boolean {
        // Looks at the latest menu action through peek; it returns true only when that action
        // opened search, product details or weekly-ad details.
        return when (mutableMenuAction.value?.peek()) {
            is ShoppingListAction.NavigateToSearchActivity,
            is ShoppingListAction.NavigateToProductDetails,
            is ShoppingListAction.NavigateToWeeklyAdDetails -> {
                true
            }

            else -> {
                false
            }
        }
    }

    fun sendSubComLimitAnalytics(itemView: ShoppingListView, modalityType: ModalityType) {
        // Only product rows are reported.
        if (itemView is ShoppingListView.Product) {
            subComAction.sendSubComLimitAnalytics(itemView.shoppingListItem, modalityType)
        }
    }

    fun isUnauthenticated() = !authStatus.isAuthenticated()

    /**
     * What the screen should do after a failed default-list creation; see retryStatus.
     */
    enum class RetryStatus {
        RETRY,
        DO_NOTHING
    }

    /**
     * Texts for the add/rename dialog; the current name is only supplied for renaming.
     */
    data class DialogData(
        @StringRes val dialogTitle: Int,
        @StringRes val actionButtonText: Int,
        val currentShoppingListName: String = ""
    )

    /**
     * Text colour attribute and enabled state for the dialog's confirm button.
     */
    data class ButtonState(@AttrRes val buttonTextColor: Int, val isEnabled: Boolean)

    override fun onCleared() {
        super.onCleared()
        /**
         * Stops the observation started in syncActiveList, whose callback holds a reference to
         * this ViewModel.
         */
        shoppingListRepository.stopObserving()
    }

    companion object {
        /**
         * MAX_LIST_NAME_LENGTH and ELLIPSIS shape tab names. DEFAULT_SHOPPING_LIST names the list
         * created for users who have none. NOT_FOUND matches the -1 that indexOf returns for a
         * missing list.
         */
        const val MAX_LIST_NAME_LENGTH = 15
        const val DEFAULT_SHOPPING_LIST = "My Shopping List"
        const val ELLIPSIS = "..."
        const val NOT_FOUND = -1
    }
}
