/*
 * Shows the user's favorite products in a horizontal carousel on a home tab and keeps it in step
 * with cached item data, the active modality and whether the cart is enabled. Favorites flow from
 * FavoritesViewModel.favoritesLiveData through updateFavorites into the adapter. Reloads come from
 * three sources: onResume, a ContentObserver on the items URI that is registered only between
 * onResume and onPause, and favoritesChangesLivedata while the fragment is resumed. The adapter
 * calls back into the listener methods, which pass cart and list actions to the view model, send
 * espot analytics through the activity-scoped HomeActivityViewModel, and open product details or
 * deep links.
 */
package com.taltelin.mobile.favorites.view.ui

import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.favorites.view.data.FavoritesViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.util.BootstrapNotifier
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment that displays a favorites carousel as a tab of the home activity.
 *
 * Creates an instance of the ProductCarouselAdapter, a generic adapter
 * to populate a horizontal scroll carousel of products with ability to add
 * to cart, quantity selection and no cart capability.
 *
 */
@Suppress("TooManyFunctions", "LateinitUsage")
class FavoritesCarouselFragment :
    AbstractFragment(),
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var modalityManager: UserModalityManager

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Records when the last espot became visible, so onEspotGone can measure how long it was on
     * screen; while it is null, no end analytics are sent.
     */
    private var eSpotStartViewDate: Date? = null

    /**
     * Carousel analytics labels, chosen from the cached isCartEnabled field rather than the live
     * modality value.
     */
    private val START_MY_CART = "start my cart"
    private val START_MY_LIST = "start my list"

    /**
     * The favorites model is scoped to this fragment, while the home model is shared through the
     * activity with its other tabs; both read the injected factory, so neither may be touched
     * before injection.
     */
    private val favoritesViewModel: FavoritesViewModel by viewModels(factoryProducer = { viewModelFactory })
    private val homeActivityViewModel: HomeActivityViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )
    /**
     * Being lazy, one dialog instance is reused across item actions, which lets onItemAction use
     * isAdded to avoid showing it twice.
     */
    private val createNewShoppingListFragment: CreateNewShoppingListFragment by lazy {
        CreateNewShoppingListFragment()
    }

    /**
     * Built on first access, so modalityManager and banner must already be injected; the
     * empty-state message is formatted once here and is not rebuilt when cart availability later
     * changes.
     */
    private val favoritesAdapter: ProductCarouselAdapter<CartProduct> by lazy {
        val model = ProductCarouselAdapterModel<CartProduct>(
            modalityType = modalityManager.activeModality?.modalityType
                ?: ModalityType.defaultModalityType,
            displayEmptyStateMessage = true
        )
        ProductCarouselAdapter(
            model,
            this,
            R.drawable.ic_start_my_list_empty_list,
            getEmptyViewHolderMessage()
        )
    }

    /**
     * Starts as true, so if the cart is disabled on the first resume, onRefreshed sees a mismatch
     * and rebinds the carousel.
     */
    private var isCartEnabled = true

    /**
     * We will observe changes to the cached items and automatically refresh this view whenever
     * those changes occur.
     */
    private val favoriteItemObserver = object : ContentObserver(Handler()) {
        // Runs on the looper of the thread that created the fragment; the activity check skips the
        // reload once the fragment is detached.
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (activity != null) {
                favoritesViewModel.getFavorites()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner in onCreate, so the observer survives view
        // recreation and every emission, including null, reaches updateFavorites.
        favoritesViewModel.favoritesLiveData.observe(
            this,
            Observer { favoritesData: List<CartProduct>? ->
                updateFavorites(favoritesData)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val favoritesLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )
        requireView().findViewById<RecyclerView>(R.id.favorites_recycler_view).layoutManager =
            favoritesLayoutManager
        // Turning off change animations lets quantity or cart-state updates redraw a card in place
        // instead of cross-fading it.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        requireView().findViewById<RecyclerView>(R.id.favorites_recycler_view).itemAnimator =
            itemAnimator
        requireView().findViewById<RecyclerView>(R.id.favorites_recycler_view).adapter =
            favoritesAdapter
        requireView().findViewById<RecyclerView>(R.id.favorites_recycler_view).addItemDecoration(
            ItemOffsetDecoration(requireContext(), R.dimen.kds_size_0)
        )
        // Keeps the horizontal list out of the parent's nested scrolling, so vertical scrolling of
        // the home screen is not captured by the carousel.
        ViewCompat.setNestedScrollingEnabled(
            requireView().findViewById<RecyclerView>(R.id.favorites_recycler_view), false
        )
        observeFavoriteChanges()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume; changes made while paused are not observed and
        // are picked up by the getFavorites call on the next resume.
        unregisterContentObservers()
    }

    private fun unregisterContentObservers() {
        requireContext().contentResolver.unregisterContentObserver(favoriteItemObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reloads first, then starts watching for item changes, then checks whether cart
        // availability flipped while the fragment was away.
        favoritesViewModel.getFavorites()
        registerContentObservers()
        onRefreshed()
    }

    private fun registerContentObservers() {
        requireContext().contentResolver.registerContentObserver(
            Item.buildUriForItems(),
            true,
            favoriteItemObserver
        )
    }

    /**
     * Sets the homepage favorites and notifies the adapter of the new data.
     *
     * @param favoritesData list of favorite CartProducts to display as favorites.
     */
    private fun updateFavorites(favoritesData: List<CartProduct>?) {
        // A null list is shown as empty, which lets the adapter display its empty-state message.
        favoritesAdapter.setItems(favoritesData ?: emptyList())
        // Espot placement is hooked up only after favorites have been delivered at least once.
        homeActivityViewModel.cardEspotLiveList
            .observe(this, Observer { espotList: List<Espot>? ->
                updateEspot(espotList)
            })
    }

    private fun updateEspot(espotList: List<Espot>?) {
        // Keys espots by carousel position; with duplicate positions the later espot wins, so
        // espots at positions 2, 5 and 2 give two entries, with 2 holding the third.
        val espotMap = espotList?.associateBy { it.position } ?: emptyMap()
        favoritesAdapter.setEspotMap(espotMap)
    }

    /**
     * Answers the question: Is cart enabled.
     */
    private fun isCartEnabled() = modalityManager.isCartEnabled()

    override fun onModalityRefreshed(modality: Modality?) {
        super.onModalityRefreshed(modality)
        favoritesAdapter.setModalityType(
            modality?.modalityType ?: ModalityType.defaultModalityType
        )
        // Refreshes only when resumed because onRefreshed needs the view; in any other state, the
        // onResume call does the same work later.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onRefreshed()
        }
    }

    override fun onBootstrapRefreshed(status: BootstrapNotifier.STATUS?) {
        super.onBootstrapRefreshed(status)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            onRefreshed()
        }
    }

    private fun onRefreshed() {
        // Rebinds only when the live value differs from the cached one; reassigning the adapter
        // makes the RecyclerView discard its recycled views, so every card redraws with the new
        // cart or list controls.
        if (isCartEnabled != isCartEnabled()) {
            isCartEnabled = isCartEnabled()
            requireView().findViewById<RecyclerView>(
                R.id.favorites_recycler_view
            ).adapter = favoritesAdapter
            favoritesAdapter.notifyDataSetChanged()
        }
    }

    override fun onEspotVisible(espot: Espot, position: Int) {
        // Stamps the start time on each visibility event, so a later onEspotVisible overwrites an
        // earlier one.
        val spotTypes = if (isCartEnabled) START_MY_CART else START_MY_LIST
        eSpotStartViewDate = Date()
        homeActivityViewModel.sendEspotLoadAnalytics(
            espot,
            MakeAGoodImpressionComponent.Carousel(spotTypes),
            position
        )
    }

    override fun onEspotGone(espot: Espot, position: Int) {
        val spotTypes = if (isCartEnabled) START_MY_CART else START_MY_LIST
        // For example, if the espot became visible at 1000 ms and is gone at 3500 ms, 2500 is
        // sent; the Long difference is narrowed with toInt.
        val currentDate = Date().time
        eSpotStartViewDate?.let {
            val loadTime = currentDate - it.time
            homeActivityViewModel
                .sendEspotEndAnalytics(
                    espot,
                    MakeAGoodImpressionComponent.Carousel(spotTypes),
                    loadTime.toInt(), position
                )
        }
    }

    override fun onEspotClicked(espot: Espot, position: Int) {
        val spotTypes = if (isCartEnabled) START_MY_CART else START_MY_LIST
        homeActivityViewModel
            .sendEspotClickAnalytics(
                espot,
                EspotComponent.Carousel(spotTypes),
                position
            )
        // Click analytics are sent before the deep link is launched, so the event goes out even if
        // the launch leaves the screen.
        DeepLinkLauncher.launch(requireActivity(), EspotUtils.getDeepLinkUrl(espot))
    }

    private fun observeFavoriteChanges() {
        val favoritesChangesLivedata = favoritesViewModel.favoritesChangesLivedata
        // When the view model exposes no change stream, nothing is observed; the owner is the view
        // lifecycle, but the RESUMED check uses the fragment lifecycle.
        favoritesChangesLivedata?.observe(
            viewLifecycleOwner,
            Observer {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    favoritesViewModel.getFavorites()
                }
            }
        )
    }

    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int
    ) {
        // When a list must be created first, the action waits for the dialog: OK applies it and
        // dismisses the dialog, while cancel only rebinds all rows without applying it.
        if (favoritesViewModel.shouldListBeCreated(itemAction)) {
            // Guards against showing the same dialog instance again while it is still attached,
            // for example on a quick double tap.
            if (!createNewShoppingListFragment.isAdded) {
                createNewShoppingListFragment.updateListener(
                    object : CreateNewShoppingListFragment.CreateDialogListener {
                        override fun onCancelClick() {
                            favoritesAdapter.notifyDataSetChanged()
                        }

                        override fun onOkayClick() {
                            favoritesViewModel.handleItemAction(
                                position,
                                product,
                                itemAction,
                                qty
                            )
                            favoritesAdapter.notifyDataSetChanged()
                            createNewShoppingListFragment.onDismissDialog()
                        }
                    }
                )
                createNewShoppingListFragment
                    .show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            favoritesViewModel.handleItemAction(position, product, itemAction, qty)
        }
    }

    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        // The view model handles the product view before the detail screen is launched.
        favoritesViewModel.handleViewProduct(position, product, fromWaysToBuy)
        launchPDP(product, position)
    }

    override fun onMaxQuantityReached() {
        favoritesViewModel.handleMaxQuantityReached()
    }

    /**
     * Opens the product detail screen by UPC, with analytics built from the carousel position; the
     * final argument is passed as null.
     */
    private fun launchPDP(product: CartProduct, position: Int) {
        ProductDetailFragmentActivity.launchForProduct(
            requireActivity(),
            product.upc,
            favoritesViewModel.getProductAnalytic(position, product),
            null
        )
    }

    /**
     * Fills the localized template with the banner's display text and either the cart or lists
     * label, using the live cart setting; when the fragment has no context, empty strings are used
     * instead of the resources.
     */
    private fun getEmptyViewHolderMessage(): String {
        return String.format(
            Locale.getDefault(),
            context?.getString(R.string.home_no_favorites) ?: "",
            banner.displayText,
            if (isCartEnabled()) context?.getString(R.string.side_menu_cart)
            else context?.getString(R.string.side_menu_lists)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorites_carousel
    }

    companion object {
        const val FRAGMENT_TAG: String = "FavoritesCarouselFragmentTag"
        /**
         * String resource id for this fragment's tab title, not the text itself.
         */
        const val TAB_TITLE: Int = R.string.home_carousal_buy_again

        /**
         * Gets a new instance of the Favorites Carousel Fragment.
         *
         * @return new instance of the fragment
         */
        fun newInstance(): FavoritesCarouselFragment {
            return FavoritesCarouselFragment()
        }
    }
}
