/*
 * Shows the shopping list screen by wiring the binding's store row, list tabs, swipe-refresh
 * layout and recycler view to a ShoppingListViewModel and an ESpotToaViewModel, both scoped to the
 * host activity so its other fragments share their state. onActivityCreated reads the in-store-map
 * flag, builds the list and subscribes to LiveData for list views, list names, messages, one-shot
 * actions and refresh and retry state. It then starts a sync and asks for a default list. Taps,
 * swipes and tab changes come back through the listener interfaces and are passed on as view model
 * calls, whose LiveData then redraws the list.
 */
package com.taltelin.mobile.shoppinglist.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.action.EspotAction
import com.taltelin.mobile.shoppinglist.action.SearchAction
import com.taltelin.mobile.shoppinglist.databinding.ShoppingListFragmentBinding
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.ui.adapter.ShoppingListAdapter
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListLandingView
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListTouchHelperCallback
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListAction
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListNameData
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.storeindicator.StoreIndicatorAction
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.recyclerview.SimpleDividerItemDecoration
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.LayoutTypeSpecifications
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The launch point of the shopping list screen.
 */
class ShoppingListFragment : ViewBindingFragment<ShoppingListFragmentBinding>(ShoppingListFragmentBinding::inflate),
    ShoppingListTouchHelperCallback.Listener, ShoppingListAdapter.ShoppingListListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used by both activityViewModels delegates below, so it must be injected before either view
     * model is first read.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var storeIndicatorAction: StoreIndicatorAction

    @Inject
    internal lateinit var shoppingListOutwardNavigator: ShoppingListOutwardNavigator

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var taltelinContext: TaltelinContext

    @Inject
    lateinit var userModalityManager: UserModalityManager

    @Inject
    lateinit var searchAction: SearchAction

    @Inject
    lateinit var toggle: Toggles

    @Inject
    lateinit var espotAction: EspotAction

    /**
     * Created in configureRecyclerView. It routes swipe gestures to this fragment through
     * ShoppingListTouchHelperCallback.Listener.
     */
    private var touchHelper: ItemTouchHelper? = null

    /**
     * Set only in onActivityCreated from the arguments. It hides the tab bar and is passed to the
     * adapter as displayedOnMap.
     */
    private var isFromMapView: Boolean = false

    /**
     * Scoped to the activity, so the same instance survives view recreation and is shared with the
     * activity's other fragments.
     */
    private val viewModel by activityViewModels<ShoppingListViewModel> {
        viewModelFactory
    }

    private val eSpotViewModel by activityViewModels<ESpotToaViewModel> {
        viewModelFactory
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.storeRow.storeIndicatorAction = storeIndicatorAction
        // The == true check treats missing arguments or a missing key as false. newInstance leaves
        // the key out when the flag is false.
        if (arguments?.getBoolean(EXTRA_FROM_IN_STORE_MAP, false) == true) {
            isFromMapView = true
            viewModel.setNavigatingFrom(NavigatingFrom.FromInStoreMap)
        }
        // The banner load is skipped when the view model has no request or the fragment has no
        // context.
        val eSpotRequest = viewModel.getESpotRequest()
        if (eSpotRequest != null && context != null) {
            eSpotViewModel.loadToa(
                eSpotRequest,
                LayoutTypeSpecifications.deviceType(requireContext()),
                ESpotAnalyticsScope.ShoppingList
            )
        }

        // Builds the recycler view and its adapter before the observers below can deliver list
        // views to updateRecyclerView.
        configureRecyclerView()
        // The store row is hidden in store mode. Otherwise it shows the modality value just
        // emitted.
        viewModel.modalityLiveData.observe(viewLifecycleOwner) {
            binding.storeRow.isVisible = viewModel.isStoreMode().not()
            binding.storeRow.setModality(it)
        }
        viewModel.shoppingListViews.observe(viewLifecycleOwner, ::updateRecyclerView)
        viewModel.shoppingListNames.observe(viewLifecycleOwner, ::setUpMultiListTabs)
        // Each emitted message is shown as a long toast on the activity.
        viewModel.messageData.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireActivity(),
                it,
                Toast.LENGTH_LONG
            ).show()
        }
        // The emitted value is ignored. The emission only tells the list view model that banner
        // data has arrived.
        eSpotViewModel.showESpotToa.observe(viewLifecycleOwner) { viewModel.onEspotDataLoaded() }
        eSpotViewModel.goToESpotToaEvent.observe(viewLifecycleOwner, ::launchEspotDeepLink)

        // The spinner is shown before the first full sync. refreshLiveData or updateRecyclerView
        // turns it off.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.syncShoppingLists()
        // A null action or any other action type falls through to else and does nothing, since the
        // is checks fail for null.
        viewModel.eventAction.observe(viewLifecycleOwner, Observer { event: Event<ShoppingListAction> ->
            val shoppingListAction = event.get()
            when (shoppingListAction) {
                is ShoppingListAction.RefreshList -> {
                    // A refresh requested by the view model shows the spinner itself. A
                    // pull-to-refresh gets it from the gesture instead.
                    binding.swipeRefreshLayout.isRefreshing = true
                    refreshList()
                }
                is ShoppingListAction.ShowExpiredItemSnackBar -> showExpiredSnackBar(shoppingListAction)
                is ShoppingListAction.ShowDeleteSnackBar -> showDeleteItemSnackbar(shoppingListAction.item)
                else -> Unit
            }
        })
        // A null value is treated as not refreshing.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing ?: false
        }
        viewModel.retryLiveData.observe(viewLifecycleOwner, ::handleRetry)
        // Called again from handleRetry whenever retryLiveData emits RETRY.
        viewModel.createDefaultShoppingList()
    }

    private fun launchEspotDeepLink(url: String) {
        espotAction.launchEspotDeepLink(context, url)
    }

    /**
     * Only RETRY repeats the default-list creation. Null and every other status are ignored.
     */
    private fun handleRetry(status: ShoppingListViewModel.RetryStatus?) {
        when (status) {
            ShoppingListViewModel.RetryStatus.RETRY -> viewModel.createDefaultShoppingList()
            else -> { /* no-op */ }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Analytics are sent each time a view is created, before the superclass inflates the
        // binding.
        viewModel.sendInitAppAnalytics()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * SwipeRefreshLayout already shows its spinner when the user pulls, so this only syncs the
     * active list, not every list as the first load does.
     */
    override fun onRefresh() {
        refreshList()
    }

    override fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction
    ) {
        viewModel.replaceItemInList(
            enrichedProduct,
            positionInCarousel,
            itemToBeReplaced,
            itemAction
        )
    }

    override fun hideSimilarItems(itemName: String) {
        viewModel.clearSimilarItemsData(itemName)
    }

    override fun findItemFor(itemName: String) {
        viewModel.findItemFor(itemName)
    }

    override fun onPastPurchaseLinkClicked() {
        shoppingListOutwardNavigator.startPastPurchasesFlow(requireContext())
    }

    override fun onMaxQuantityReached() {
        // unused
    }

    /**
     * Asks for confirmation instead of deleting. The list is emptied only from the dialog's
     * positive button.
     */
    override fun deleteListItems() {
        showEmptyListPopup()
    }

    override fun onReuseListClicked() {
        viewModel.onReuseList()
    }

    override fun onCompleteListClicked() {
        viewModel.onCompleteList()
    }

    /**
     * The item count comes from the running total's totalQty. Tapping the card unchecks every item
     * rather than calling onReuseList.
     */
    override fun buildCompletedListView(reuseListCard: ShoppingListLandingView) {
        reuseListCard.setIcon(R.drawable.ic_reuse_list)
        reuseListCard.setAction(getString(R.string.reuse_this_list))
        reuseListCard.setItemCount(
            getString(
                R.string.list_count,
                viewModel.runningTotal.value?.totalQty
            )
        )
        reuseListCard.setOnClickListener {
            viewModel.onUnCheckAllItems()
        }
    }

    /**
     * Rebuilds the tab bar from scratch on every emission of list names.
     */
    private fun setUpMultiListTabs(shoppingListTabs: List<ShoppingListNameData>) {
        val shoppingLists = binding.multiListTabContainer.shoppingListTabs
        val listTabs = binding.multiListTabContainer.listTabs
        // In map view the tab container is hidden, but the listener and the new-list button below
        // are still set.
        if (isFromMapView) {
            shoppingLists.visibility = View.GONE
        } else {
            shoppingLists.visibility = View.VISIBLE
            // Old listeners are removed first so that tearing down and re-adding tabs cannot
            // report selections to them, and so listeners do not pile up across emissions.
            listTabs.clearOnTabSelectedListeners()
            listTabs.removeAllTabs()
            shoppingListTabs.forEach { data ->
                binding.multiListTabContainer.listTabs.apply {
                    addTab(
                        binding.multiListTabContainer.listTabs.newTab().apply {
                            setText(data.nameToBeDisplayed)
                            // The tag holds the list ID and is read back as a String in
                            // onTabSelected.
                            tag = data.shoppingListID
                        }
                    )
                }
            }
            // indexOfFirst returns -1 when no list is active, and getTabAt(-1) returns null, so
            // nothing is selected. For lists A, B (active) and C it returns 1 and selects the
            // second tab.
            listTabs.getTabAt(shoppingListTabs.indexOfFirst { it.isActiveList })?.select()
        }
        // Added only after the tabs are rebuilt and the active list's tab is selected (TabLayout
        // selects the first tab added to an empty bar), so rebuilding does not call onTabSelected
        // and start a second sync for that tab.
        listTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A null tab is ignored. Otherwise the spinner is shown before the view model switches
            // to the list whose ID is in the tag.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.swipeRefreshLayout.isRefreshing = true
                    viewModel.onTabSelected(it.tag as String)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // nothing here
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // nothing here
            }
        })

        // The click listener is replaced on each rebuild, so only one popup handler is ever set.
        binding.multiListTabContainer.createNewList.setOnClickListener {
            showAddListPopUp()
        }
    }

    /**
     * Passes the negated flag because the helper picks the "unchecked" text when its argument is
     * true. Checking an item therefore announces "checked".
     */
    override fun onItemChecked(position: Int, checked: Boolean, view: ShoppingListView) {
        viewModel.onItemCheckUnCheck(position, checked, view)
        doAccessibilityForSwipeCheckUncheckIfNeeded(checked.not())
    }

    override fun onItemAction(
        cartQty: Int,
        position: Int,
        itemAction: ItemAction?
    ) {
        // cartQty is not used. The item is looked up from the adapter by its position.
        viewModel.itemAction(itemAction, shoppingListAdapter.getShoppingListItem(position))
    }

    override fun onCouponAnalyticsAction(
        itemView: ShoppingListView,
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        viewModel.onCouponAnalyticsAction(itemView, position, action)
    }

    override fun onItemPressed(position: Int) {
        // Sends both the item and its position inside the list, which the adapter works out from
        // the row position.
        viewModel.onItemPressed(
            shoppingListAdapter.getShoppingListItem(position),
            shoppingListAdapter.getShoppingListItemPosition(position)
        )
    }

    override fun onAddFromCart() {
        viewModel.onAddCartItemsToList()
    }

    override fun onHeaderClick() {
        viewModel.onShoppingListHeaderClick()
    }

    override fun onHeaderActionClick(headerView: ShoppingListView.Header) {
        viewModel.onShoppingListHeaderActionClick(headerView)
    }

    override fun onItemDeleted(position: Int) {
        // Swipe-to-delete path. The view model can later send ShowDeleteSnackBar, which offers an
        // undo.
        viewModel.deleteItemFromList(shoppingListAdapter.getShoppingListItem(position))
    }

    /**
     * Swipe-to-toggle path. A position the adapter cannot resolve to an item does nothing.
     */
    override fun onItemChecked(position: Int) {
        val item = shoppingListAdapter.getShoppingListItem(position)
        item?.let {
            viewModel.toggleCheckedState(it)
            // The announcement is chosen from item.isChecked as read after toggleCheckedState
            // returns. True announces the "checked" text.
            doAccessibilityForSwipeCheckUncheckIfNeeded(it.isChecked.not())
        }
    }

    /**
     * Lets the swipe callback turn pull-to-refresh off and on.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        binding.swipeRefreshLayout.isEnabled = enabled
    }

    override fun onDetach() {
        // Sends the banner's end analytics, then passes onDetach to the add-list dialog. Touching
        // addFragment here creates it if it was never shown.
        eSpotViewModel.sendEspotEndAnalytics()
        addFragment.onDetach()
        super.onDetach()
    }

    private fun configureRecyclerView() {
        // The callback reports swipes back to this fragment as its Listener.
        touchHelper = ItemTouchHelper(ShoppingListTouchHelperCallback(this))
        binding.shoppingListRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = shoppingListAdapter
            // Change animations are off, so rows updated in place by updateViews do not
            // cross-fade.
            DefaultItemAnimator().apply { supportsChangeAnimations = false }.also {
                itemAnimator = it
            }

            touchHelper?.attachToRecyclerView(binding.shoppingListRecyclerView)
            // The cast holds because the layout manager was set to a LinearLayoutManager just
            // above.
            addOnScrollListener(
                ESpotToaRecyclerViewScrollListener(
                    eSpotViewModel,
                    layoutManager as LinearLayoutManager
                )
            )
            // The store-mode divider is decided once at set-up. A later change of mode does not
            // add or remove it.
            if (viewModel.isStoreMode()) {
                addItemDecoration(
                    SimpleDividerItemDecoration(
                        binding.shoppingListRecyclerView.context
                    )
                )
            }
        }
        binding.swipeRefreshLayout.apply {
            isEnabled = true
            setOnRefreshListener(this@ShoppingListFragment)
        }
    }

    /**
     * Syncs only the active list, unlike the syncShoppingLists call made on the first load.
     */
    private fun refreshList() {
        viewModel.syncActiveList()
    }

    /**
     * Lazy because it needs isFromMapView. It observes with the fragment's lifecycle, which
     * outlives each view, so it keeps working when the view is recreated. It must first be read in
     * configureRecyclerView, after onActivityCreated has set isFromMapView from the arguments; a
     * value read earlier stays false in the adapter.
     */
    private val shoppingListAdapter: ShoppingListAdapter by lazy {
        ShoppingListAdapter(
            context,
            userModalityManager,
            this,
            viewModel.isCompletedShownLiveData,
            searchAction,
            eSpotViewModel,
            this,
            userManagerComponent,
            configurationComponent,
            displayedOnMap = isFromMapView
        )
    }

    private fun updateRecyclerView(list: List<ShoppingListView>) {
        shoppingListAdapter.updateViews(list)
        // The spinner stops here only when the view model allows it. Otherwise it waits for
        // refreshLiveData.
        if (viewModel.shouldDismissLoader) binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * One dialog instance is created lazily and reused for every showing.
     */
    private val addFragment by lazy {
        AddShoppingListDialogFragment.getAddListInstance()
    }

    private fun showEmptyListPopup() {
        // The dialog has a title, a message, a confirm button and a cancel button, and it reports
        // clicks with request code 0.
        AlertDialogFragment
            .alertDialogFragment(
                getString(
                    R.string.shopping_list_empty_confirm
                ),
                getString(R.string.shopping_list_empty_list_text)
            )
            .withTitle(getString(R.string.shopping_list_empty_list_title))
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withClickListener(object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(
                    dialog: Int,
                    which: Int
                ) {
                    // Only the confirm button empties the active list. Cancel and other buttons do
                    // nothing.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.emptyActiveList()
                    }
                }
            }, 0)
            .build()
            .showIn(requireActivity())
    }

    private fun showAddListPopUp() {
        // The isAdded check stops a second tap from showing the same dialog instance twice.
        if (addFragment.isAdded.not()) {
            addFragment.show(parentFragmentManager, FRAGMENT_TAG)
        }
    }

    private fun doAccessibilityForSwipeCheckUncheckIfNeeded(isItemChecked: Boolean) {
        // Nothing is announced when accessibility services are off.
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain(
                AccessibilityEvent.TYPE_ANNOUNCEMENT
            )
            event.text.add(
                resources.getText(
                    if (isItemChecked) {
                        R.string.accessibility_shopping_list_item_unchecked
                    } else {
                        R.string.accessibility_shopping_list_item_checked
                    }
                )
            )
            // Fills in the fields an announcement needs, with the recycler view as its source,
            // before sending it through the injected manager.
            event.isEnabled = true
            event.className = event.javaClass.name
            event.packageName = requireContext().packageName
            event.setSource(binding.shoppingListRecyclerView)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    private fun showExpiredSnackBar(action: ShoppingListAction.ShowExpiredItemSnackBar) {
        // Nothing is shown once the view is gone.
        view?.let {
            // The expiry date is formatted in US English as abbreviated month, day and four-digit
            // year.
            val msg = resources.getString(
                R.string.weeklyad_item_expired_text,
                SimpleDateFormat("MMM d, yyyy", Locale.US).format(action.expiredDate)
            )
            KdsSnackbar(
                this,
                it,
                msg,
                Snackbar.LENGTH_LONG
            ).noAction()
        }
    }

    /**
     * Returns the snackbar, or null when there is no view. Undo passes the same captured item back
     * to undoDelete.
     */
    private fun showDeleteItemSnackbar(item: ShoppingListItem): Snackbar? {
        return view?.let {
            KdsSnackbar(
                this,
                it,
                resources.getText(R.string.shopping_list_undo_delete_snackbar_text),
                Snackbar.LENGTH_LONG
            ).withAction(
                resources.getText(
                    R.string.shopping_list_undo_delete_snackbar_undo
                )
            ) {
                viewModel.undoDelete(item)
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ShoppingListFragment"
        private const val EXTRA_FROM_IN_STORE_MAP = "EXTRA_FROM_IN_STORE_MAP"

        /**
         * The key is written only when the flag is true. The reader defaults to false, so both
         * cases resolve the same way.
         */
        @JvmStatic
        fun newInstance(fromInStoreMap: Boolean = false): ShoppingListFragment {
            val args = Bundle().apply {
                if (fromInStoreMap) {
                    putBoolean(EXTRA_FROM_IN_STORE_MAP, fromInStoreMap)
                }
            }
            val fragment = ShoppingListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
