/*
 * Shows a carousel of weekly ad circulars above a grid of the selected ad's items, all driven by
 * the modality held in modalityLiveData. initFromBundle seeds that modality in onCreate, and its
 * observer asks the circulars view model for ads. The ads observer then picks the current ad
 * (deeplinked, previously shown or first), the current-ad observer loads that ad's items, and the
 * filtered-items observer attached in onResume pushes them into itemAdapter. Carousel taps, item
 * actions and search callbacks come back through the listener and SearchHandler interfaces and are
 * forwarded to the view models or open detail fragments in R.id.weekly_ad_container. The fragment
 * registers itself as the activity's search handler in updateActivityUi and clears it in onPause.
 */
package com.taltelin.mobile.circular.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.circular.service.WeeklyAdShipUtil
import com.taltelin.mobile.circular.service.search.SearchHandler
import com.taltelin.mobile.circular.service.search.SearchHost
import com.taltelin.mobile.circular.view.adapter.WeeklyAdCircularsAdapter
import com.taltelin.mobile.circular.view.adapter.WeeklyAdRecyclerAdapter
import com.taltelin.mobile.circular.vm.ProductsViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.components.recyclerview.ClearFocusOnScrollListener
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.ui.extensions.setTextViewDrawableColorAttr
import com.taltelin.mobile.ui.navigation.bottom.BottomBar
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigationFragment
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.ui.controller.WeeklyAdSignInDelegateActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

class WeeklyAdCircularsFragment :
    AbstractFragment(),
    WeeklyAdCircularsAdapter.WeeklyAdCarouselItemListener,
    WeeklyAdRecyclerAdapter.WeeklyAdItemActionListener,
    SearchHandler {

    /**
     * Number of grid columns: 1 when the device is small or the layout does not call for multiple
     * columns, otherwise 2. It is lazy, so context and activity are read on first use, which is
     * when itemAdapter or the layout manager in updateUi is built.
     */
    private val spanCount by lazy {
        if (LayoutTypeSpecifications.isThisDeviceSmall(context) ||
            !LayoutTypeSpecifications.shouldShowMultipleColumns(activity)
        ) {
            1
        } else {
            2 // multiple columns
        }
    }

    /**
     * Both view models are built by the injected viewModelFactory, so it must be set before either
     * property is first read.
     */
    internal val circularsViewModel by viewModels<WeeklyAdCircularsViewModel> { viewModelFactory }
    /**
     * One dialog instance is reused for every new-list prompt. onWeeklyAdItemAddedToList checks
     * isAdded before showing it, so it is never shown twice at once.
     */
    private val addFragment by lazy { CreateNewShoppingListFragment() }
    private val productsViewModel by viewModels<ProductsViewModel> { viewModelFactory }

    /**
     * Built with the negative value from getPageMarginInDp, which calls requireActivity. The first
     * access must therefore come after the fragment is attached.
     */
    private val carouselAdapter by lazy {
        WeeklyAdCircularsAdapter(this, getPageMarginInDp())
    }

    /**
     * The cart-enabled, authenticated and ship-selected flags are read once, when this adapter is
     * first used. Of these, only authentication is pushed again later, through setAuthenticated on
     * every resume.
     */
    private val itemAdapter by lazy {
        WeeklyAdRecyclerAdapter(
            userModalityManager = userModalityManager,
            carouselAdapter = carouselAdapter,
            actionListener = this,
            isCartEnabled = userModalityManager.isCartEnabled(),
            isUserAuthenticated = taltelinUserManagerComponent.isAuthenticated(),
            showQualifyingProductsCount = weeklyAdShipUtil.isShipSelected(),
            coroutineScope = lifecycleScope,
            spanCount = spanCount,
        )
    }

    /**
     * -1 marks a missing id, because build only puts the key when an id is given. For example,
     * build(weeklyAdId = 42) reads back 42, while build() reads back the default -1 and becomes
     * null.
     */
    private val deeplinkWeeklyAdId by lazy { arguments?.getLong(EXTRA_WEEKLY_AD_ID, -1L)?.takeIf { it != -1L } }
    private val deeplinkCategoryId by lazy { arguments?.getLong(EXTRA_CATEGORY_ID, -1L)?.takeIf { it != -1L } }

    private val isFromBottomNav by lazy { arguments?.getBoolean(EXTRA_IS_FROM_BOTTOM_NAV, false) == true }
    /**
     * Makes the deeplink category scroll happen once, on the first non-null item list, and never
     * again after that.
     */
    private var isFirstListDisplay = true
    /**
     * On the first resume this flag is only cleared. Later resumes either collapse the expanded
     * qualifying-products info or reload the current ad's counts.
     */
    private var isFirstResume = true

    /**
     * Set by refreshWeeklyAdData to the current ad's id and cleared by the ads observer the first
     * time it is used. This lets a refreshed carousel return to the same ad.
     */
    private var scrollToWeeklyAdId: Long? = null
    /**
     * Adapter position of the item whose detail fragment was opened. The next item-list emission
     * redraws that row once and resets this to null.
     */
    private var weeklyAdDetailItemPosition: Int? = null

    private var isFromInStore = false
    /**
     * Read from the arguments bundle in initFromBundle and handed to the grid's layout manager
     * after each refresh finishes.
     */
    private var listState: Parcelable? = null

    /**
     * Holds the active modality; every assignment reaches the observer in observeData. Null is
     * assigned by onSignInTapped and turns qualifying products off until onResume fills it again
     * from userModalityManager.
     */
    val modalityLiveData = MutableLiveData<Modality>()

    @Inject
    lateinit var userModalityManager: UserModalityManager

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent

    @Inject
    lateinit var weeklyAdShipUtil: WeeklyAdShipUtil

    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Arguments are read before the observers are attached, so the modality observer first fires
     * with the seeded value. The observers use the fragment itself as lifecycle owner, not its
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initFromBundle()
        observeData()
    }

    /**
     * Runs every time the fragment returns to the foreground: it re-attaches the item observer,
     * sets the adapter again and registers the search handler. It also makes sure a modality
     * exists, refreshes authentication and sends page analytics.
     */
    override fun onResume() {
        super.onResume()

        setFilteredItemsObserver()

        requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.adapter = itemAdapter
        requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.invalidate()

        updateActivityUi()

        // When no modality is set (no arguments, or cleared by sign-in), the manager's active one
        // is taken and published. Publishing it triggers the observer, which loads the ads.
        val modality = modalityLiveData.value ?: userModalityManager.activeModality.also { modalityLiveData.value = it }
        addStoreSelectorLink(modality)

        itemAdapter.setAuthenticated(taltelinUserManagerComponent.isAuthenticated())
        // Skipped on the first resume. Afterwards, with qualifying products enabled the expanded
        // qualifying info is collapsed (set to null); otherwise the counts of the current ad are
        // reloaded.
        if (!isFirstResume) {
            if (circularsViewModel.isQualifyingProductsEnabled) {
                itemAdapter.setCurrentlyExpandedQualifyingProductsInfo(null)
            } else {
                circularsViewModel.reloadCurrentWeeklyAdDataCounts()
            }
        } else {
            isFirstResume = false
        }

        circularsViewModel.sendInitAppAnalytics(AnalyticsPageName.WeeklyAd.WeeklyAdsList)
    }

    override fun getLayoutId() = R.layout.fragment_weekly_ad_circulars

    /**
     * The bottom navigation, the store row and the list setup all need the created view, so they
     * are set up here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showBottomNavigation()

        checkForInStoreMode()

        updateUi()
    }

    /**
     * Clearing the handler stops queries from reaching this fragment while it is paused.
     * updateActivityUi sets it again on the next resume.
     */
    override fun onPause() {
        super.onPause()
        (activity as? SearchHost)?.searchHandler = null
    }

    /**
     * Saves the grid layout manager's scroll state under EXTRA_LIST_STATE, if the view and layout
     * manager exist.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.let {
            outState.putParcelable(EXTRA_LIST_STATE, it.layoutManager?.onSaveInstanceState())
        }
    }

    private fun observeData() {
        // Every time the network reports Available, the ads are reloaded and the list position is
        // restored.
        circularsViewModel.networkStatusLiveData.observe(this) {
            if (it is NetworkStatus.Available) {
                refreshWeeklyAdData()
            }
        }
        // A non-null modality turns qualifying products on or off from the view model, fills the
        // store row and requests that modality's ads. Null only turns qualifying products off.
        modalityLiveData.observe(this) { modality ->
            if (modality != null) {
                setViewQualifyingProductsEnabled(circularsViewModel.isQualifyingProductsEnabled)
                addStoreSelectorLink(modality)
                circularsViewModel.getWeeklyAds(modality)
            } else {
                setViewQualifyingProductsEnabled(false)
            }
        }

        // For example, with ads whose circularIds are [10, 20, 30] and a deeplink id of 20, the
        // position is 1: the carousel scrolls to 1 and ad 20 becomes current with force. A
        // deeplink id of 99 is not found, so the position is null, ad 10 becomes current and the
        // carousel scrolls to its default index. While a deeplink id exists, the elvis operator
        // never reaches scrollToWeeklyAdId, so it stays set and every reload returns to the
        // deeplinked ad.
        circularsViewModel.weeklyAdsLiveData.observe(this) { list ->
            if (list != null) {
                carouselAdapter.setCirculars(list)

                val scrollToPosition = (deeplinkWeeklyAdId ?: scrollToWeeklyAdId?.also { scrollToWeeklyAdId = null })
                    ?.let { adId -> list.indexOfFirst { it.circularId == adId }.takeIf { it != -1 } }

                if (list.isNotEmpty()) {
                    scrollToPosition?.let { position ->
                        itemAdapter.scrollCarouselToIndex(position, true)
                    }
                    updateCurrentCarouselItem(scrollToPosition?.let { list.getOrNull(it) } ?: list[0], true)
                }
                // Runs for an empty list too, whenever no target position was found.
                if (scrollToPosition == null) {
                    itemAdapter.scrollCarouselToIndex(smoothScroll = true)
                }
                // Exactly one of the empty-state text and the grid is shown, depending on whether
                // the list is empty.
                val isEmptyCirculars = list.isEmpty()
                requireView().findViewById<TextView>(R.id.empty_circulars_view)?.isVisible = isEmptyCirculars
                requireView().findViewById<TextView>(R.id.empty_circulars_view)?.setTextViewDrawableColorAttr(
                    R.attr.inkSubdued
                )
                requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.isVisible = !isEmptyCirculars
            }
        }
        // Each non-null current ad updates the adapter and loads that ad's items.
        circularsViewModel.currentWeeklyAdLiveData.observe(this) { weeklyAd ->
            if (weeklyAd != null) {
                updateCurrentWeeklyAd(weeklyAd)
            }
        }

        // A null search-open value is treated as closed.
        circularsViewModel.searchOpenLiveData.observe(this) { searchOpen ->
            itemAdapter.setSearchOpen(searchOpen ?: false)
        }

        // Every new store address overwrites the second store information line.
        circularsViewModel.storeAddressLiveEvent.observe(this) {
            requireView().findViewById<TextView>(R.id.store_information_2)?.text = it
        }
    }

    /**
     * The load runs in lifecycleScope, and join waits for getWeeklyAds to finish. Only then is the
     * saved list state restored and the refresh spinner stopped. Without a modality nothing is
     * loaded, but the state is still restored and the spinner still stops.
     */
    private fun refreshWeeklyAdData() {
        lifecycleScope.launch {
            modalityLiveData.value?.let { modality ->
                // the deeplink takes precedence over the scroll position
                scrollToWeeklyAdId = circularsViewModel.currentWeeklyAdLiveData.value?.circularId
                circularsViewModel.getWeeklyAds(modality).join()
            }
            view?.findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.layoutManager?.onRestoreInstanceState(listState)
            view?.findViewById<SwipeRefreshLayout>(R.id.weekly_ad_circulars_refresh)?.isRefreshing = false
        }
    }

    /**
     * The drawer icon replaces the back button only when the fragment was opened from bottom
     * navigation and search is closed; in every other case a back button is shown. The sign-in
     * menu item is visible only to unauthenticated users.
     */
    private fun updateActivityUi() {
        (activity as? SearchHost)?.searchHandler = this
        activity?.findViewById<View>(com.bakersplus.mobile.R.id.search_container)?.visible()
        updateSupportActionBar(resources.getString(R.string.weekly_ad_title))
        (activity as? AbstractMenuFragmentActivity)?.let {
            if (isFromBottomNav && circularsViewModel.searchOpen.not()) {
                it.replaceBackButtonWithDrawerIcon()
            } else {
                it.replaceDrawerIconWithBackButton()
            }
        }
        activity?.findViewById<BottomBar>(R.id.weekly_ad_item_login_button_container)?.gone()
        (activity as? WeeklyAdCircularsActivity)?.mMenu?.findItem(R.id.menu_sign_in)?.isVisible =
            taltelinUserManagerComponent.isAuthenticated().not()
    }

    /**
     * In in-store mode the store row is disabled and gets no click listener; otherwise tapping it
     * opens the store finder.
     */
    private fun checkForInStoreMode() {
        if (isFromInStore) {
            requireView().findViewById<View>(R.id.weekly_ad_store_row)?.isEnabled = false
        } else {
            requireView().findViewById<View>(R.id.weekly_ad_store_row)?.setOnClickListener {
                navigateToStoreSelector()
            }
        }
    }

    /**
     * The cast is safe-checked, so a missing or differently typed fragment in
     * R.id.bottom_nav_fragment is simply ignored.
     */
    private fun showBottomNavigation() {
        val bottomNavigationFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.bottom_nav_fragment)
                .let { it as? BottomNavigationFragment }

        bottomNavigationFragment?.show()
    }

    /**
     * Wires pull-to-refresh to refreshWeeklyAdData and turns off change animations on the grid. It
     * adds a scroll listener only when the activity's search view exists, then installs the grid
     * layout manager and the adapter.
     */
    private fun updateUi() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.weekly_ad_circulars_refresh)?.let {
            it.setOnRefreshListener {
                refreshWeeklyAdData()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.let {
            it.itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
        }

        activity?.findViewById<View>(com.bakersplus.mobile.R.id.coupon_search_search_view)?.also { searchView ->
            requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.let { recyclerView ->
                recyclerView.addOnScrollListener(
                    object : ClearFocusOnScrollListener(searchView) {
                        // Every scroll state change (dragging, settling or idle) reloads the
                        // current ad's counts, after the parent class has handled the search view
                        // focus.
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            circularsViewModel.reloadCurrentWeeklyAdDataCounts()
                        }
                    }
                )
            }
        }

        weeklyAdShipUtil.displayDialogOnce(requireActivity().supportFragmentManager)
        context?.let {
            weeklyAdShipUtil.displayDialogOnce(requireActivity().supportFragmentManager)
            // The grid has spanCount columns, and the adapter's span size lookup decides how many
            // of them each row takes.
            GridLayoutManager(it, spanCount, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = itemAdapter.getSpanSizeLookup()
                requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.layoutManager =
                    this
            }
            requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.adapter = itemAdapter
        }
    }

    private fun setViewQualifyingProductsEnabled(isEnabled: Boolean) {
        itemAdapter.setViewQualifyingProductsEnabled(isEnabled)
    }

    /**
     * The adapter's previous ad is read before it is replaced. For example, going from circular 10
     * to 20 resets the search filter, while a repeated 10 keeps it. Items with counts are then
     * loaded only if a modality is set.
     */
    private fun updateCurrentWeeklyAd(weeklyAd: WeeklyAd) {
        val currentWeeklyAd = itemAdapter.currentWeeklyAd
        itemAdapter.currentWeeklyAd = weeklyAd
        val isWeeklyAdChanging = weeklyAd.circularId != currentWeeklyAd?.circularId
        if (isWeeklyAdChanging) {
            circularsViewModel.filterWeeklyAdItems(null)
        }
        modalityLiveData.value?.let {
            circularsViewModel.getWeeklyAdItemsWithCounts(weeklyAd.circularId, it)
        }
    }

    /**
     * Computed in pixels from the screen width. With widthPixels 1080, a small device gets 1080 /
     * 6 = 180 and returns -180; others get (1080 / 3.5).toInt() = 308 and return -308.
     */
    private fun getPageMarginInDp(): Int {
        val displayMetrics = requireActivity().resources.displayMetrics
        val width = displayMetrics.widthPixels
        val offset = if (LayoutTypeSpecifications.isThisDeviceSmall(activity)) {
            width / 6
        } else {
            (width / 3.5).toInt()
        }
        return offset * -1
    }

    private fun setFilteredItemsObserver() {
        // The observer of an earlier resume goes first, so only one is ever attached.
        circularsViewModel.filteredWeeklyAdItemsLiveData.removeObservers(this)
        // A null list still reaches setItems, with itemsLoaded false.
        circularsViewModel.filteredWeeklyAdItemsLiveData.observe(this) { itemList ->
            val itemListIsAvailable = itemList != null
            itemAdapter.setItems(
                itemList,
                itemsLoaded = itemListIsAvailable,
                isFilteredByTerm = circularsViewModel.isFilteredByTerm
            )
            // The row whose details were opened is redrawn once, then forgotten.
            weeklyAdDetailItemPosition?.also {
                itemAdapter.notifyItemChanged(it)
                weeklyAdDetailItemPosition = null
            }
            // Runs only for the first non-null list, and only when a category id came in through
            // the arguments. If the adapter has no header for that category, nothing scrolls, but
            // the flag is still cleared.
            if (isFirstListDisplay && itemListIsAvailable && deeplinkCategoryId != null) {
                checkNotNull(deeplinkCategoryId).let { categoryId ->
                    itemAdapter.getAdapterHeaderPositionOf(categoryId)?.let { headerPosition ->
                        requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.scrollToPosition(headerPosition)
                    }
                }
                isFirstListDisplay = false
            }
        }
    }

    /**
     * Without arguments nothing is read, and onResume later takes the manager's modality. With
     * arguments, a modality stored in the bundle wins over the manager's active one.
     */
    private fun initFromBundle() {
        arguments?.let { bundle ->
            val activeModality: Modality? = Modality.readFromBundle(bundle) ?: userModalityManager.activeModality
            modalityLiveData.value = activeModality

            isFromInStore = bundle.getBoolean("isInStoreComponent", false)
            listState = bundle.getParcelable(EXTRA_LIST_STATE)
        }
    }

    /**
     * The result comes back in onActivityResult under REQUEST_CODE_STORE_UPDATED.
     */
    @SuppressWarnings("IntentMethodInvoked", "KDocMethod")
    private fun navigateToStoreSelector() {
        val intent = Intent(context, StoreFinderActivity::class.java)

        startActivityForResult(intent, REQUEST_CODE_STORE_UPDATED)
    }

    /**
     * A null modality leaves the store row as it is. Otherwise the first address line of the store
     * goes into the second line, and updateStoreLink may then replace it.
     */
    private fun addStoreSelectorLink(modality: Modality?) {
        modality?.let {
            requireView().findViewById<TextView>(R.id.store_information_1)?.text = getString(R.string.cart_store_shopping_line)
            requireView().findViewById<TextView>(R.id.store_information_2)?.text = modality.storeDetails?.address?.addressLines?.get(0)
            requireView().findViewById<TextView>(R.id.store_vanity_name)?.text = it.customerDisplayString
            updateStoreLink(it)
        }
    }

    /**
     * A store lookup is requested only when no address is shown, the view model holds no address,
     * and the modality type is DELIVERY or SHIP. Otherwise, if the view model holds an address,
     * that address overwrites the shown one.
     */
    private fun updateStoreLink(modality: Modality) {
        if ((requireView().findViewById<TextView>(R.id.store_information_2)?.text.isNullOrEmpty() &&
                circularsViewModel.storeAddressLiveEvent.value.isNullOrEmpty() &&
                (modality.modalityType == ModalityType.DELIVERY || modality.modalityType == ModalityType.SHIP))
        ) {
            circularsViewModel.findStore()
        } else if (!circularsViewModel.storeAddressLiveEvent.value.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.store_information_2)?.text =
                circularsViewModel.storeAddressLiveEvent.value
        }
    }

    /**
     * The adapter shows loading before the view model changes the ad. force is true only when
     * called from the ads observer.
     */
    @SuppressWarnings("KDocMethod")
    private fun updateCurrentCarouselItem(weeklyAd: WeeklyAd, force: Boolean = false) {
        itemAdapter.setLoading(loading = true)
        circularsViewModel.setCurrentWeeklyAd(weeklyAd, force)
    }

    /**
     * Replaces the container's fragment and pushes the transaction onto the back stack under the
     * given name, so back returns to this list.
     */
    @SuppressWarnings("KDocMethod")
    @Suppress("CommentOverPrivateFunction", "UndocumentedPrivateFunction")
    private fun swapFragment(
        containerViewId: Int,
        fragment: Fragment,
        fragmentTag: String? = null,
        addToBackStack: String? = null
    ) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, fragmentTag)
            .addToBackStack(addToBackStack)
            .commit()
    }

    /**
     * Does nothing when the fragment has no activity. The product analytic is built from the same
     * position, product and item that were clicked.
     */
    private fun launchPDP(position: Int, cartProduct: CartProduct, weeklyAdItem: WeeklyAdItem) {
        activity?.let {
            val productAnalytic = circularsViewModel.getProductAnalytic(
                position,
                cartProduct,
                weeklyAdItem
            )

            ProductDetailFragmentActivity.launchForProduct(
                context = it,
                upc = cartProduct.upc,
                productAnalytic = productAnalytic,
                null
            )
        }
    }

    /**
     * Only an OK result from the store finder counts. Publishing the view model's current modality
     * makes the modality observer reload the ads for the new store.
     */
    @Suppress("KDocMethod", "DEPRECATED_SUPPRESS")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_STORE_UPDATED && resultCode == Activity.RESULT_OK) {
            modalityLiveData.value = circularsViewModel.currentModality
        }
    }

    /**
     * The print view opens only when the ad has both a flyer banner and a flyer division, but the
     * click analytics are sent in every case.
     */
    override fun onCarouselItemClicked(weeklyAd: WeeklyAd, position: Int) {
        if (weeklyAd.flyerBanner != null && weeklyAd.flyerDivision != null) {
            swapFragment(
                R.id.weekly_ad_container,
                WeeklyAdPrintViewFragment.Builder(weeklyAd, modalityLiveData.value).build(),
                fragmentTag = WeeklyAdPrintViewFragment.WEEKLY_AD_PRINT_VIEW,
                addToBackStack = WEEKLY_AD_CIRCULARS
            )
        }
        circularsViewModel.sendAdClickedAnalytics(position, weeklyAd.flyerId, weeklyAd.title)
    }

    /**
     * Unlike the ads observer, selection does not force the change.
     */
    override fun onCarouselItemSelected(weeklyAd: WeeklyAd, position: Int) {
        updateCurrentCarouselItem(weeklyAd)
        circularsViewModel.sendAdClickedAnalytics(position, weeklyAd.flyerId, weeklyAd.title)
    }

    /**
     * Search analytics are sent only while search is open. The absolute position is kept so that
     * row is redrawn on the next item emission after returning from the details screen.
     */
    override fun onWeeklyAdItemClicked(
        absolutePosition: Int,
        section: Int,
        listPosition: Int,
        item: WeeklyAdItem
    ) {
        val categoriesAbTestAnalytic = WeeklyAdAnalytics()
        if (circularsViewModel.searchOpen) {
            circularsViewModel.sendViewProductScenarioAnalytics(listPosition, item, circularsViewModel.searchTerm)
        }
        swapFragment(
            R.id.weekly_ad_container,
            WeeklyAdItemDetailsFragment(modalityLiveData.value, item, categoriesAbTestAnalytic, isFromInStore),
            addToBackStack = WEEKLY_AD_CIRCULARS
        )

        weeklyAdDetailItemPosition = absolutePosition
    }

    /**
     * When the view model says a list must be created first, the dialog is shown if not already
     * added. Cancel redraws every row; OK adds the item and dismisses the dialog. Otherwise the
     * item is added right away.
     */
    override fun onWeeklyAdItemAddedToList(
        position: Int,
        section: Int,
        listPosition: Int,
        item: WeeklyAdItem,
        itemCount: Int,
    ) {
        if (circularsViewModel.shouldListBeCreated()) {
            if (!addFragment.isAdded) {
                addFragment.updateListener(
                    object : CreateNewShoppingListFragment.CreateDialogListener {
                        override fun onCancelClick() {
                            itemAdapter.notifyDataSetChanged()
                        }

                        override fun onOkayClick() {
                            addWeeklyAdsItemToList(listPosition, item)
                            addFragment.onDismissDialog()
                        }
                    }
                )
                addFragment.show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            addWeeklyAdsItemToList(listPosition, item)
        }
    }

    /**
     * The page name follows the search state: the search page while search is open, the weekly ads
     * list page otherwise.
     */
    private fun addWeeklyAdsItemToList(listPosition: Int, item: WeeklyAdItem) {
        circularsViewModel.addWeeklyAdItemToList(
            weeklyAdItem = item,
            itemIndex = listPosition,
            pageName = if (circularsViewModel.searchOpen) {
                AnalyticsPageName.Search.WeeklyAdSearch
            } else {
                AnalyticsPageName.WeeklyAd.WeeklyAdsList
            },
            searchTerm = circularsViewModel.searchTerm
        )
    }

    @SuppressWarnings("KDocMethod")
    override fun onWeeklyAdItemShowQualifyingProductsClicked(
        position: Int,
        item: WeeklyAdItem,
        callback: ((List<CartProduct>) -> Unit)?
    ) {
        // Runs in the products view model's scope. Without a modality the callback is never
        // called.
        productsViewModel.viewModelScope.launch {
            modalityLiveData.value?.let { modality ->
                // the fixed test UPCs are looked up for the current store
                val upcs = ProductsViewModel.TEST_UPCS
                val products = productsViewModel.getCartProducts(
                    upcs = upcs,
                    taltelinBanner = taltelinBanner,
                    divisionNumber = modality.divisionNumber,
                    storeNumber = modality.storeNumber
                )
                callback?.invoke(products)
            }
        }
    }

    @SuppressWarnings("KDocMethod")
    override fun onWeeklyAdItemQualifyingProductClicked(
        position: Int,
        cartProduct: CartProduct,
        weeklyAdItem: WeeklyAdItem,
        fromWaysToBuy: Boolean
    ) {
        // Does nothing without an activity. Otherwise the click is handed to the view model before
        // the product detail screen opens.
        activity?.also {
            circularsViewModel.handleQualifyingProductClick(
                position = position,
                cartProduct = cartProduct,
                weeklyAdItem = weeklyAdItem,
                fromWaysToBuy = fromWaysToBuy,
            )

            launchPDP(
                position = position,
                cartProduct = cartProduct,
                weeklyAdItem = weeklyAdItem
            )
        }
    }

    @Suppress("KDocMethod", "LongMethod")
    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        weeklyAdItem: WeeklyAdItem
    ) {
        // Every cart action is forwarded unchanged to the circulars view model.
        circularsViewModel.handleItemAction(
            position = position,
            product = product,
            itemAction = itemAction,
            qty = qty,
            weeklyAdItem = weeklyAdItem,
        )
    }

    override fun onSignInTapped(position: Int) {
        startActivity(
            WeeklyAdSignInDelegateActivity.buildIntent(
                requireActivity(),
                SignInStartComponent.WeeklyAd,
                AnalyticsPageName.WeeklyAd.WeeklyAdsList
            )
        )

        // The observer then turns qualifying products off. On the next resume the modality is
        // taken again from userModalityManager, and the ads reload.
        modalityLiveData.value = null // Force immediate user refresh
    }

    // SearchHandler methods
    override fun onQueryChanged(query: String?) {
        // Each query change jumps to the top and refilters the current ad's items.
        requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.scrollToPosition(0)
        circularsViewModel.filterWeeklyAdItems(query)
    }

    /**
     * The store row is hidden while searching. Setting searchOpen also changes which page name and
     * search analytics the item handlers use.
     */
    override fun onSearchOpened() {
        requireView().findViewById<View>(R.id.weekly_ad_store_row)?.gone()
        circularsViewModel.searchOpen = true
    }

    /**
     * Brings back the store row, marks search closed and jumps back to the top.
     */
    override fun onSearchClosed() {
        requireView().findViewById<View>(R.id.weekly_ad_store_row)?.visible()
        circularsViewModel.searchOpen = false
        requireView().findViewById<RecyclerView>(R.id.weekly_ad_recycler)?.scrollToPosition(0)
    }

    companion object {
        private const val EXTRA_WEEKLY_AD_ID = "weeklyAdId"
        private const val EXTRA_CATEGORY_ID = "categoryId"
        private const val EXTRA_LIST_STATE = "listState"
        private const val EXTRA_IS_FROM_BOTTOM_NAV = "isFromBottomNav"

        const val WEEKLY_AD_CIRCULARS = "weeklyAdCircularsFragment"
        const val MIN_LENGTH_FOR_SEARCH_TERM = 3
        const val STORE_UNAVAILABLE = "N/A"

        /**
         * Matched only in onActivityResult, to recognise the store finder's result.
         */
        private const val REQUEST_CODE_STORE_UPDATED = 293

        @Suppress("LongParameterList")
        fun build(
            modality: Modality?,
            isFromInStore: Boolean = false,
            isFromBottomNav: Boolean = false,
            weeklyAdId: Long? = null,
            categoryId: Long? = null,
        ) = WeeklyAdCircularsFragment().apply {
            // The ids are put only when non-null, which the -1 default in the lazy readers relies
            // on. The "isInStoreComponent" key must match the one read in initFromBundle.
            arguments = Bundle().apply {
                putParcelable(Modality.EXTRA_MODALITY, modality)
                putBoolean("isInStoreComponent", isFromInStore)
                putBoolean(EXTRA_IS_FROM_BOTTOM_NAV, isFromBottomNav)

                weeklyAdId?.let { putLong(EXTRA_WEEKLY_AD_ID, it) }
                categoryId?.let { putLong(EXTRA_CATEGORY_ID, it) }
            }
        }
    }
}
