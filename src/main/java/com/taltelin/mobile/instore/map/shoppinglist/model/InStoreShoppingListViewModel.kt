package com.taltelin.mobile.instore.map.shoppinglist.model

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * View Model for In Store Shopping List to let the user pick from different shopping lists.
 */
class InStoreShoppingListViewModel @Inject constructor(
    private val context: Context,
    private val shoppingListHelper: InStoreMapShoppingListHelper,
    internal val mapStateChanger: MapStateChanger,
    private val userModalityManager: UserModalityManager,
    private val bannerAnalytics: BannerAnalytics
) : ViewModel() {

    /**
     * Holds the lists from the most recent fetch. It is null until the first fetch completes.
     */
    private var shoppingLists: List<ShoppingList>? = null

    private val _shoppingListData = MutableLiveData<InStoreShoppingListData>()
    val shoppingListData: LiveData<InStoreShoppingListData> = _shoppingListData

    /**
     * The getter reads LiveData.value but the setter uses postValue, so a read made right after a
     * write can still return the previous state until the main thread applies the post.
     */
    private var currentShoppingListDataItem: InStoreShoppingListData?
        get() = shoppingListData.value
        set(value) {
            _shoppingListData.postValue(value)
        }

    /**
     * Fetches all the shopping lists for a user and creates the new data item to be displayed
     * with a list of shopping list and also the create new list option.
     */
    fun fetchShoppingLists() = viewModelScope.launch {
        shoppingLists = shoppingListHelper.getAllShoppingLists()
        if (shoppingLists.isNullOrEmpty()) {
            return@launch
        }
        // The cast is needed because a mutable property can't be smart cast. The isNullOrEmpty
        // check above guarantees it is non-null. An empty or null result posts nothing, so
        // observers keep the previous state.
        buildShoppingLists(shoppingLists as List<ShoppingList>)
    }

    /**
     * Create the list of shopping list items to be displayed and update the current
     * shopping list data item to be posted to all the observes.
     *
     * @param shoppingLists list of shopping lists that user has
     */
    private fun buildShoppingLists(shoppingLists: List<ShoppingList>) {
        val shoppingListItems = shoppingLists.map {
            InStoreListDataItem(InStoreShoppingListItemType.InStoreShoppingListItem(it))
        }.toMutableList()
        // Create new list is always appended after every existing shopping list, so it is the
        // final row.
        shoppingListItems.add(
            InStoreListDataItem(
                InStoreShoppingListItemType.CreateNewList(
                    context.getString(
                        R.string.map_shopping_list_create_new_list
                    )
                )
            )
        )
        currentShoppingListDataItem = InStoreShoppingListData.ShowShoppingLists(shoppingListItems.toList())
    }

    /**
     * Handles the selected item from the list of [InStoreShoppingListData] from the view.
     * This can be any type of the [InStoreListDataItem].
     *
     * @param dataItem [InStoreListDataItem] that was selected by the user
     */
    fun onInStoreListDataItemSelected(dataItem: InStoreListDataItem) {
        val inStoreListItemType = dataItem.listItemType
        when (inStoreListItemType) {
            // When any shopping list in the list of shopping lists is selected by the user,
            // we then need to do further processing of that item.
            is InStoreShoppingListItemType.InStoreShoppingListItem -> {
                onShoppingListItemSelected(inStoreListItemType.shoppingList)
            }

            // When new shopping list needs to be created
            is InStoreShoppingListItemType.CreateNewList -> {
                currentShoppingListDataItem = InStoreShoppingListData.CreateNewShoppingList
            }

            // If the shopping list is empty, and user needs ways to fill up the list.
            // The add new items option launches the search in store so the user can add
            // new items manually to the list.
            is InStoreShoppingListItemType.AddNewItems -> {
                launchSearch()
            }

            // Creates a list from the user's cart
            is InStoreShoppingListItemType.CreateListFromCart -> {
                createListFromCart()
            }

            is InStoreShoppingListItemType.ViewPreviousPurchases -> {
                // The analytics scenario is sent before the navigation state is posted.
                bannerAnalytics.sendScenario {
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.CartAndList.List,
                        componentName = ComponentName.WayfinderPickYourList,
                        usageContext = UsageContext.Custom(VIEW_PAST_PURCHASES),
                        isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
                    )
                }

                currentShoppingListDataItem = InStoreShoppingListData.NavigateToPreviousPurchases
            }
        }
    }

    /**
     * Launches the search UI for the user to add new items to the list.
     *
     */
    private fun launchSearch() {
        // A fresh random UUID is generated for each search request.
        mapStateChanger.updateMapState(MapStateChanger.MapState.InitiateSearch(UUID.randomUUID().toString()))
    }

    /**
     * Creates a list from the current items in the cart and then selects the list
     * currently shown for loading items.
     */
    private fun createListFromCart() = viewModelScope.launch {
        // Without an active modality, no list is created and nothing is posted.
        val activeModality = userModalityManager.activeModality ?: return@launch
        shoppingListHelper.createListFromCart(activeModality)
        // The cart list is created either way, but the map only moves to that list when the
        // current state is ShowLoadItemToList. From any other state, no map state change follows.
        currentShoppingListDataItem?.let {
            if (it is InStoreShoppingListData.ShowLoadItemToList) {
                mapStateChanger.updateMapState(
                    MapStateChanger.MapState.SelectedShoppingList(it.shoppingList)
                )
            }
        }
    }

    /**
     * Observes map state changes and reacts to requests for the shopping lists, to empty
     * shopping lists and to newly created shopping lists.
     *
     */
    fun startObservingForStates() {
        // Each call launches another collector on mapStateFlow. Calling this more than once would
        // handle every map state once per collector.
        viewModelScope.launch {
            mapStateChanger.mapStateFlow.collect { mapState ->
                when (mapState) {
                    MapStateChanger.MapState.ShoppingLists -> {
                        // fetchShoppingLists launches its own coroutine, so the collector moves on
                        // to the next state without waiting for the fetch.
                        fetchShoppingLists()
                    }

                    is MapStateChanger.MapState.EmptyShoppingList -> {
                        buildWaysToLoadItemsToList(mapState.shoppingList)
                    }

                    is MapStateChanger.MapState.OnNewShoppingListCreated -> {
                        processNewShoppingListStatus(mapState.shoppingListStatus)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun processNewShoppingListStatus(shoppingListStatus: MapStateChanger.CreateNewShoppingListStatus) {
        // A success without a list, or a failure without a message, changes nothing.
        if (shoppingListStatus.success) {
            if (shoppingListStatus.shoppingList.isPresent) {
                // In case of successful creation of a new list, we launch the shopping list then.
                mapStateChanger.updateMapState(
                    MapStateChanger.MapState.EmptyShoppingList(shoppingListStatus.shoppingList.get())
                )
            }
        } else {
            if (shoppingListStatus.errorMessage.isPresent) {
                currentShoppingListDataItem =
                    InStoreShoppingListData.CreateNewShoppingListError(shoppingListStatus.errorMessage.get())
            }
        }
    }

    /**
     * Selected shopping list to be processed here. Check if the shopping list is empty.
     * If its not than simply publish to all who are observing and if its an empty list then
     * you need to showcase options to fill items into the shopping list.
     *
     * @param shoppingList selected shopping list by the user
     */
    private fun onShoppingListItemSelected(shoppingList: ShoppingList) {
        // setActiveList runs in a separate coroutine, so the map state below is updated without
        // waiting for the active list to be saved.
        updateActiveShoppingList(shoppingList)

        // Counts of zero or below are treated as an empty list, which leads to the options for
        // loading items rather than the list itself.
        if (shoppingList.itemCount <= 0) {
            mapStateChanger.updateMapState(MapStateChanger.MapState.EmptyShoppingList(shoppingList))
        } else {
            mapStateChanger.updateMapState(
                MapStateChanger.MapState.SelectedShoppingList(
                    shoppingList = shoppingList
                )
            )
        }
    }

    private fun updateActiveShoppingList(shoppingList: ShoppingList) = viewModelScope.launch {
        shoppingListHelper.setActiveList(shoppingList)
    }

    /**
     * Fetch a new list of ways to add items to the list. This list is dependent on the number
     * of items in the user's fulfillable cart. If the cart contains at least 1 item, a create
     * list from cart option will be available to the user, otherwise, only the add new items
     * and view past purchases options will be displayed.
     *
     */
    @VisibleForTesting
    internal fun buildWaysToLoadItemsToList(shoppingList: ShoppingList) = viewModelScope.launch {
        // Without an active modality, no options are built and the current state is kept.
        val modality = userModalityManager.activeModality ?: return@launch
        val optionsToLoadItems = mutableListOf<InStoreListDataItem>()

        // Add new items is always the first option and view past purchases is always the last.
        optionsToLoadItems.add(
            InStoreListDataItem(
                InStoreShoppingListItemType.AddNewItems(
                    context.getString(R.string.map_shopping_list_add_new_items)
                )
            )
        )

        val (itemCount, totalPrice) = shoppingListHelper.getCartTotalAndCount(modality, BasketType.FULFILLABLE, null)
        // The cart option is offered only when the fulfillable cart has at least one item. With 3
        // items there are three options (add, cart, past purchases). With an empty cart there are
        // two.
        if (itemCount >= 1) {
            optionsToLoadItems.add(
                InStoreListDataItem(
                    InStoreShoppingListItemType.CreateListFromCart(
                        context.getString(R.string.map_shopping_list_create_list_from_cart),
                        itemCount,
                        context.getString(R.string.map_shopping_list_cart_total, totalPrice)
                    )
                )
            )
        }

        optionsToLoadItems.add(
            InStoreListDataItem(
                InStoreShoppingListItemType.ViewPreviousPurchases(
                    context.getString(R.string.map_shopping_list_view_past_purchases)
                )
            )
        )

        currentShoppingListDataItem =
            InStoreShoppingListData.ShowLoadItemToList(optionsToLoadItems, shoppingList)
    }

    /**
     * Only the return from previous purchases is handled. The active list is read again and run
     * through the normal selection, which picks empty versus selected by its item count.
     */
    fun onResume() = viewModelScope.launch {
        when (currentShoppingListDataItem) {
            InStoreShoppingListData.NavigateToPreviousPurchases -> {
                val activeList = shoppingListHelper.getActiveList()
                onShoppingListItemSelected(activeList)
            }
            else -> {
                // no op
            }
        }
    }

    /**
     * These are the states posted to the view. Only ShowShoppingLists and ShowLoadItemToList carry
     * rows to display.
     */
    sealed class InStoreShoppingListData {
        data class ShowShoppingLists(val shoppingLists: List<InStoreListDataItem>) : InStoreShoppingListData()
        data class ShowLoadItemToList(
            val optionsToLoadItemToList: List<InStoreListDataItem>,
            val shoppingList: ShoppingList
        ) : InStoreShoppingListData()

        data class CreateNewShoppingListError(val errorMessage: String) : InStoreShoppingListData()
        object NavigateToPreviousPurchases : InStoreShoppingListData()
        object CreateNewShoppingList : InStoreShoppingListData()
    }

    companion object {
        /**
         * Custom usage context value sent with the view past purchases navigation scenario.
         */
        const val VIEW_PAST_PURCHASES = "view past purchases"
    }
}
