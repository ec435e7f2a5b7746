/*
 * Shows one weekly ad item and the list of products that qualify for it, and lets the user view a
 * product, change the item's quantity on a shopping list, or sign in. The arguments are read in
 * onCreate, either as a whole WeeklyAdItem or as ids to look it up. onViewCreated then attaches
 * the adapter and waits for the item state from WeeklyAdItemViewModel. Once the item is found,
 * attachQualifyingProducts fills the adapter with cart products, but only for a signed-in user.
 * onResume repeats that load when the sign-in state differs from the adapter's, and stepper taps
 * go through WeeklyAdCircularsViewModel, which may first require a new shopping list to be
 * created.
 */
package com.taltelin.mobile.circular.view

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SimpleItemAnimator

import com.taltelin.design.components.KdsStepper
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.circular.model.WeeklyAdItemDetailState
import com.taltelin.mobile.circular.service.WeeklyAdShipUtil
import com.taltelin.mobile.circular.view.adapter.WAItemQualifyingProductAdapter
import com.taltelin.mobile.circular.vm.ProductsViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdItemViewModel
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.WeeklyAdItemDetailFragmentBinding
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.navigation.bottom.BottomBar
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigationFragment
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.ui.controller.WeeklyAdSignInDelegateActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

// region View

/**
 * Fragment representing the details of a weekly ad item.
 */
class WeeklyAdItemDetailsFragment :
    ViewBindingFragment<WeeklyAdItemDetailFragmentBinding>(WeeklyAdItemDetailFragmentBinding::inflate),
    WAItemQualifyingProductAdapter.WAItemQualifyingProductActionListener {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var userModalityManager: UserModalityManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var weeklyAdShipUtil: WeeklyAdShipUtil

    /**
     * All three view models are scoped to this fragment and built by viewModelFactory, so they are
     * created on first access and live as long as the fragment does.
     */
    private val viewModel: ProductsViewModel
        by viewModels(factoryProducer = { viewModelFactory })

    private val itemViewModel: WeeklyAdItemViewModel
        by viewModels(factoryProducer = { viewModelFactory })

    private val circularsViewModel: WeeklyAdCircularsViewModel
        by viewModels(factoryProducer = { viewModelFactory })

    /**
     * A single dialog instance is kept so that the isAdded check in onWeeklyAdItemAction can stop
     * a second copy from being shown while one is already open.
     */
    private val addFragment: CreateNewShoppingListFragment by lazy {
        CreateNewShoppingListFragment()
    }

    private var modality: Modality? = null
    private var isInStoreMode: Boolean = false
    /**
     * Both ids use -1 to mean unset, which is also the getLong default, and they are only read as
     * strings for the analytics in onProductClick.
     */
    private var weeklyAdId: Long = -1L
    private var weeklyAdItemId: Long = -1L

    /**
     * Created on first use, after injection, so the modality type, the snap flag and the
     * qualifying-products toggle are read once and not refreshed later; the adapter starts with no
     * item and an empty product list.
     */
    private val adapter by lazy {
        WAItemQualifyingProductAdapter(
            shoppingListWeeklyAdItem = null,
            cartProducts = listOf(),
            listener = this,
            modalityType = lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType,
            userManagerComponent = userManagerComponent,
            configurationComponent = configurationComponent,
            enableSnap = weeklyAdShipUtil.isShipSelected(),
            qualifyingProductsFeatureEnabled = configurationComponent.isFeatureToggleEnabled(
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_WEEKLY_ADS_QUALIFYING_PRODUCTS
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSupportActionBar(getString(R.string.weekly_ad_item_details_title))
        // Must run before onViewCreated, because the observer there relies on the view model load
        // that this call starts.
        initFromBundle()
    }

    /**
     * A parcelled WeeklyAdItem wins; the id lookup is used only if there is none or
     * setWeeklyAdItem returns null. For example, arguments from the id-based invoke with item id
     * 42 and no weeklyAdId give weeklyAdId -1 and a fetch of (modality, -1, 42). If neither the
     * bundle nor the user has a modality, no fetch is made.
     */
    private fun initFromBundle() {
        arguments?.let {
            // The bundle's modality takes priority, and the user's active modality is the
            // fallback.
            modality = Modality.readFromBundle(it) ?: userModalityManager.getActiveModality()
            // This literal key must match the one written by both invoke factories.
            isInStoreMode = it.getBoolean("isInStoreComponent", false)
            var itemLoaded = false
            // Prefer weekly ad item as the primary
            it.getParcelable<WeeklyAdItem>(EXTRA_WEEKLY_AD_ITEM)?.let { weeklyAdItem ->
                weeklyAdId = weeklyAdItem.circularId
                weeklyAdItemId = weeklyAdItem.circularItemId
                itemLoaded =
                    itemViewModel.setWeeklyAdItem(weeklyAdItem) != null
            }

            if (!itemLoaded) {
                // An item id of -1 means it is missing, so nothing is loaded and the observer
                // never receives a found state from this path.
                it.getLong(EXTRA_WEEKLY_AD_ITEM_ID, -1).takeIf { id -> id != -1L }?.let { itemId ->
                    weeklyAdId = it.getLong(EXTRA_WEEKLY_AD_ID, -1)
                    weeklyAdItemId = itemId
                    modality?.let { modality ->
                        itemViewModel.getWeeklyAdItem(
                            modality,
                            weeklyAdId,
                            itemId
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In-store mode leaves the bottom navigation as it is.
        if (!isInStoreMode) {
            showBottomNavigation()
        }
        binding.weeklyAdItemQualifyingProductRecyclerView.apply {
            (itemAnimator as SimpleItemAnimator).apply {
                // Turning off change animations keeps rows from cross-fading each time the product
                // data is replaced.
                supportsChangeAnimations = false
            }
        }

        (activity as? AbstractMenuFragmentActivity)?.replaceDrawerIconWithBackButton()
        binding.weeklyAdItemQualifyingProductRecyclerView.adapter = adapter

        // Loading states are ignored. NotFound closes the host activity and opens the circulars
        // list for the same modality instead. Found is applied only while the adapter has no item
        // yet, so a later emission does not reset the list or fetch the products again.
        itemViewModel.weeklyAdItemLiveData.observe(
            viewLifecycleOwner
        ) { state ->
            if (state != WeeklyAdItemDetailState.WeeklyAdItemLoading) {
                if (state == WeeklyAdItemDetailState.WeeklyAdItemNotFound) {
                    activity?.let {
                        it.finish()
                        startActivity(
                            WeeklyAdCircularsActivity.build(
                                it,
                                modality
                            )
                        )
                    }
                } else if (state is WeeklyAdItemDetailState.WeeklyAdItemFound && adapter.shoppingListWeeklyAdItem == null) {
                    adapter.shoppingListWeeklyAdItem = state.weeklyAdItem
                    attachQualifyingProducts()
                }
            }
        }
    }

    /**
     * Runs again after a return from sign-in, which is how the screen switches from the logged-out
     * layout to the product list.
     */
    override fun onResume() {
        super.onResume()
        // The search bar shouldn't be shown in this screen
        activity?.findViewById<View>(com.bakersplus.mobile.R.id.search_container)?.let {
            it.gone()
        }

        // Logged-out users get a working login button, and the activity's own sign-in menu item is
        // hidden so the screen offers only one way to sign in. Logged-in users have the login
        // container hidden.
        val authenticated = userManagerComponent.isAuthenticated
        if (!authenticated) {
            activity?.findViewById<Button>(R.id.weekly_ad_item_login_button)?.let { button ->
                ListenerUtils.setSafeOnClickListener(button) { navigateToSignIn() }
            }
            (activity as? WeeklyAdCircularsActivity)?.let { circularsActivity ->
                circularsActivity.mMenu?.let { menu ->
                    menu.findItem(R.id.menu_sign_in)?.isVisible = false
                }
            }
        } else {
            activity?.findViewById<BottomBar>(R.id.weekly_ad_item_login_button_container)?.let { container ->
                container.visibility = View.GONE
            }
        }

        // The adapter's flag acts as the last known sign-in state. With the qualifying-products
        // toggle on, a change reloads the products, or clears them if the user signed out; with
        // the toggle off, only the flag is updated.
        if (authenticated != adapter.isAuthenticated) {
            if (configurationComponent.isFeatureToggleEnabled(
                    FeatureSet.FeatureToggle.FEATURE_TOGGLE_WEEKLY_ADS_QUALIFYING_PRODUCTS
                )
            ) {
                attachQualifyingProducts()
            } else {
                adapter.isAuthenticated = authenticated
            }
        }
    }

    /**
     * When signed in, cart products are fetched in the view model's coroutine scope, so the work
     * is cancelled when that view model is cleared, not when the view is destroyed. Without a
     * modality the adapter gets an empty list. When signed out, the adapter only gets the
     * signed-out flag.
     */
    private fun attachQualifyingProducts() {
        if (userManagerComponent.isAuthenticated) {
            viewModel.viewModelScope.launch {
                val cartProducts =
                    modality?.let {
                        viewModel.getCartProducts(
                            ProductsViewModel.TEST_UPCS,
                            taltelinBanner,
                            it.divisionNumber,
                            it.storeNumber
                        )
                    } ?: listOf<CartProduct>()
                // Clearing loading, setting the signed-in flag and assigning the products happen
                // together, so the adapter stops showing its loading state at the same moment the
                // list arrives.
                adapter.run {
                    loading = false
                    isAuthenticated = true
                    this.cartProducts = cartProducts
                }
            }
        } else {
            adapter.isAuthenticated = false
        }
    }

    private fun navigateToSignIn() {
        // When hosted by HomeActivity the authentication screen is opened directly; any other host
        // goes through the sign-in delegate activity. Both carry the same component and page name
        // for analytics.
        val signInIntent = if (activity is HomeActivity) {
            AuthenticationActivity.buildIntent(
                requireContext(),
                componentName = SignInStartComponent.WeeklyAdDetails,
                pageName = AnalyticsPageName.WeeklyAd.WeeklyAdsDetails
            )
        } else {
            WeeklyAdSignInDelegateActivity.buildIntent(
                requireActivity(),
                SignInStartComponent.WeeklyAdDetails,
                AnalyticsPageName.WeeklyAd.WeeklyAdsDetails
            )
        }
        startActivity(signInIntent)
    }

    /**
     * The adapter position is one ahead of the cartProducts index, so position 1 reads element 0.
     * The same element is used as the EnrichedProduct for analytics, as the CartProduct for the
     * promo check and as the source of the UPC to open.
     */
    override fun onProductClick(position: Int) {
        val productAnalytic: ProductAnalytic = ProductAnalytic.Builder()
            .withItemPosition(position)
            .withBasketType(BasketType.FULFILLABLE)
            .build()

        val viewProductAd = ViewProductAd(
            weeklyAdId.toString(),
            weeklyAdItemId.toString(),
            AnalyticsObject.WeeklyAdView.ListView
        )

        val viewProductWa = ViewProductComponent.WeeklyAd(
            viewProductAd,
            position
        )

        val enrichedProduct: EnrichedProduct = adapter.cartProducts[position - 1]
        val cartProduct: CartProduct = adapter.cartProducts[position - 1]
        // Whether the price counts as promotional is checked for the fragment's modality type,
        // then the active modality's type, then the default type.
        val viewProductAnalyticProduct = listOf(
            enrichedProduct.viewProductAnalyticProduct(
                isPromoPriced = cartProduct.isPromoPriceAvailable(
                    modality?.modalityType ?: userModalityManager.getActiveModality()
                        ?.modalityType ?: ModalityType.defaultModalityType
                ),
                eventName = ProductMegaEvent.IsNotFromMegaEvent,
                productRecipe = ProductRecipe.IsNotRecipe
            )
        )

        // The view event is sent before the detail screen opens, with the ad and item ids as
        // strings, which are "-1" if they were never set.
        analyticsManager.sendScenarioAnalytics(
            ViewProductScenario(
                pageName = AnalyticsPageName.WeeklyAd.WeeklyAdsDetails,
                component = viewProductWa,
                viewProduct = viewProductAnalyticProduct
            )
        )

        ProductDetailFragmentActivity.launchForProduct(
            requireActivity(),
            upc = adapter.cartProducts[position - 1].upc,
            productAnalytic = productAnalytic,
            modality = null
        )
    }

    override fun onItemAction(cartQuantity: Int, position: Int, itemAction: ItemAction) {
        // Not used.
    }

    /**
     * If a list must be created first, the tap is held by the dialog listener. OK applies this
     * tap's action and closes the dialog, and Cancel rebinds every row because the change was not
     * applied. A tap made while the dialog is already showing is dropped.
     */
    override fun onWeeklyAdItemAction(
        position: Int,
        weeklyAdItem: WeeklyAdItem,
        action: KdsStepper.StepperAction,
        quantity: Int
    ) {
        if (circularsViewModel.shouldListBeCreated()) {
            if (!addFragment.isAdded) {
                // The listener is replaced on each show, so it always carries the position, item,
                // action and quantity of the tap that opened the dialog.
                addFragment.updateListener(
                    object : CreateNewShoppingListFragment.CreateDialogListener {
                        override fun onOkayClick() {
                            addWeeklyAdsItemToList(position, weeklyAdItem, action, quantity)
                            addFragment.onDismissDialog()
                        }

                        override fun onCancelClick() {
                            adapter.notifyDataSetChanged()
                        }
                    }
                )
                addFragment.show(
                    parentFragmentManager,
                    "ShoppingListFragment"
                )
            }
        } else {
            addWeeklyAdsItemToList(position, weeklyAdItem, action, quantity)
        }
    }

    private fun addWeeklyAdsItemToList(
        position: Int,
        weeklyAdItem: WeeklyAdItem,
        action: KdsStepper.StepperAction,
        quantity: Int
    ) {
        // A `when` used as an expression with no else branch makes the compiler require every
        // StepperAction case, so each stepper direction maps to exactly one list action.
        val itemAction = when (action) {
            KdsStepper.StepperAction.INCREMENT -> ItemAction.LIST_INCREMENT
            KdsStepper.StepperAction.DECREMENT -> ItemAction.LIST_DECREMENT
        }
        // The current page name is passed so the view model can tag the list change with this
        // screen.
        circularsViewModel.onWeeklyAdItemAction(
            position,
            weeklyAdItem,
            itemAction,
            quantity,
            AnalyticsPageName.WeeklyAd.WeeklyAdsDetails
        )
    }

    /**
     * The adapter's sign-in prompt uses the same routing as the login button.
     */
    override fun onSignInClick() {
        navigateToSignIn()
    }

    /**
     * Does nothing if the manager has no bottom navigation fragment with that id.
     */
    private fun showBottomNavigation() {
        (fragmentManager?.findFragmentById(R.id.bottom_nav_fragment) as? BottomNavigationFragment)?.show()
    }

    /**
     * The title is set only when the host is an AppCompatActivity with a support action bar; any
     * other host keeps its title.
     */
    private fun updateSupportActionBar(text: String) {
        (activity as? AppCompatActivity)?.run {
            supportActionBar?.run {
                title = text
            }
        }
    }

    /**
     * Two factories cover the two ways of opening the screen: by ids, which makes the fragment
     * fetch the item, or with the item itself, which skips the fetch.
     */
    companion object {

        private const val EXTRA_WEEKLY_AD_ID = "weeklyAdId"

        private const val EXTRA_WEEKLY_AD_ITEM_ID = "weeklyAdItemId"

        private const val EXTRA_WEEKLY_AD_ITEM = "weeklyAdItem"

        /**
         * Written by both factories alongside the other arguments.
         */
        private const val EXTRA_WEEKLY_AD_ANALYTICS = "WeeklyAdAnalytics"

        /**
         * Create a new [WeeklyAdItemDetailsFragment]
         */
        operator fun invoke(
            modality: Modality?,
            weeklyAdId: Long?,
            weeklyAdItemId: Long,
            weeklyAdAnalytics: WeeklyAdAnalytics?,
            isInStoreMode: Boolean = false
        ): WeeklyAdItemDetailsFragment {
            return WeeklyAdItemDetailsFragment().apply {
                arguments = Bundle().apply {
                    modality?.persistIntoBundle(this)
                    // A null weeklyAdId is not written, so initFromBundle reads it back as -1.
                    weeklyAdId?.let {
                        putLong(EXTRA_WEEKLY_AD_ID, it)
                    }
                    // The item id is always written, because initFromBundle needs it to decide
                    // whether to fetch the item.
                    putLong(EXTRA_WEEKLY_AD_ITEM_ID, weeklyAdItemId)
                    putParcelable(EXTRA_WEEKLY_AD_ANALYTICS, weeklyAdAnalytics)
                    putBoolean("isInStoreComponent", isInStoreMode)
                }
            }
        }

        /**
         * Create a new [WeeklyAdItemDetailsFragment]
         */
        operator fun invoke(
            modality: Modality?,
            weeklyAdItem: WeeklyAdItem,
            weeklyAdAnalytics: WeeklyAdAnalytics?,
            isInStoreMode: Boolean = false
        ): WeeklyAdItemDetailsFragment {
            return WeeklyAdItemDetailsFragment().apply {
                arguments = Bundle().apply {
                    modality?.persistIntoBundle(this)
                    // No ids are stored here; initFromBundle takes both ids from the parcelled
                    // item itself.
                    putParcelable(EXTRA_WEEKLY_AD_ITEM, weeklyAdItem)
                    putParcelable(EXTRA_WEEKLY_AD_ANALYTICS, weeklyAdAnalytics)
                    putBoolean("isInStoreComponent", isInStoreMode)
                }
            }
        }
    }
}

// endregion View
