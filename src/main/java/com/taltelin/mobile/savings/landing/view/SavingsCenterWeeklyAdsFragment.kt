/*
 * Shows the savings center's weekly ad carousel and routes its taps to item details, the full
 * circular list, sign-in and shopping-list updates. Both view models are scoped to this fragment
 * and built from the injected factory, and onCreate fixes the modality once. Every onResume and
 * every refresh re-registers the observers and asks the circulars view model for items again. Each
 * emission of item data becomes one WeeklyAdItemsState (Error, Zero, or Content capped at 30
 * items), which is pushed to the carousel adapter after its refreshing flag is cleared. Stepper
 * taps first pass through a create-list dialog when the circulars view model says a list is
 * needed, and otherwise go straight to the view model's item action.
 */
package com.taltelin.mobile.savings.landing.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.common.view.viewholder.SavingsErrorViewHolder
import com.taltelin.mobile.savings.landing.adapters.SavingsCenterWeeklyAdCarouselAdapter
import com.taltelin.mobile.savings.landing.adapters.SavingsCenterWeeklyAdClickerHost
import com.taltelin.mobile.savings.landing.vm.SavingsCenterViewModel
import com.taltelin.mobile.savingscenter.state.WeeklyAdItemsState
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.weeklyads.WeeklyAdPreferences
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.landing.model.WeeklyAdItemAndCount
import javax.inject.Inject

/**
 * A fragment to display weekly ad items in a carousel.
 */
class SavingsCenterWeeklyAdsFragment :
    AbstractSavingsCenterCarouselFragment(),
    SavingsCenterWeeklyAdClickerHost,
    SavingsErrorViewHolder.SavingsErrorActionListener {

    /**
     * Must be injected before onCreate first reads circularsViewModel, because the factoryProducer
     * lambdas read this lateinit field, and reading it unset throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val circularsViewModel: WeeklyAdCircularsViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    private val savingsCenterViewModel: SavingsCenterViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Resolved on first access and then cached, so the fragment must be attached at that point for
     * getString to work.
     */
    override val carouselHeaderText: String by lazy {
        getString(R.string.savings_center_weekly_ad_carousel_header)
    }
    override val carouselViewAllButtonText: String by lazy {
        getString(R.string.view_all_weekly_ads)
    }
    override val carouselViewAllButtonAccessibility: String by lazy {
        getString(R.string.savings_view_all_weekly_ads_accessibility)
    }
    /**
     * Resolved through the theme attribute rather than a fixed color, and cached after first use
     * like the header text.
     */
    override val carouselBackground: Int by lazy {
        requireContext().resolveColorAttribute(R.attr.appBackground)
    }
    override val carouselTextColor: Int by lazy {
        requireContext().resolveColorAttribute(com.taltelin.mobile.R.attr.inkDefault)
    }

    /**
     * The fragment passes itself for both constructor arguments. Its click, CTA, sign-in and
     * refresh overrides below are the callbacks this adapter can reach.
     */
    override val carouselItemsRecyclerAdapter: SavingsCenterWeeklyAdCarouselAdapter by lazy {
        SavingsCenterWeeklyAdCarouselAdapter(this, this)
    }

    /**
     * Captured once in onCreate and never updated afterwards, so both the item request and the
     * details screen use this value.
     */
    private var activeModality: Modality? = null

    /**
     * Assigned only when an emission has items, so an Error or Zero emission leaves the previous
     * list in place.
     */
    private var weeklyAdItemsWithCount: List<WeeklyAdItemAndCount>? = null

    /**
     * Starts as Loading, but the adapter sees a state only after the first observer emission.
     */
    private var weeklyAdItemsState: WeeklyAdItemsState = WeeklyAdItemsState.Loading

    /**
     * One dialog instance is reused for the life of the fragment, so its isAdded flag tells
     * whether it is already showing.
     */
    private val addFragment by lazy {
        CreateNewShoppingListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The modality is read here rather than per request, so a later change in the view model
        // is not picked up by this fragment.
        activeModality = circularsViewModel.currentModality
        savingsCenterViewModel.findStorePostalCode()
    }

    override fun onResume() {
        super.onResume()
        observeWeeklyAdData()
        // Runs after observeWeeklyAdData, so the fresh observer is already registered when the
        // reloaded counts arrive.
        circularsViewModel.reloadCurrentWeeklyAdDataCounts()
    }

    override fun onViewAllClick() {
        // The analytics event fires even when the fragment is detached and the navigation below is
        // skipped.
        savingsCenterViewModel.fireStartNavigateEvent(
            pageName = AnalyticsPageName.SavingsCenter.Savings,
            componentName = ComponentName.WeeklyAd,
            usageContext = UsageContext.Custom(VIEW_ALL_WEEKLY_ADS_ANALYTIC)
        )
        // When no context is attached, nothing is started.
        context?.let {
            startActivity(WeeklyAdCircularsActivity.build(context = it))
        }
    }

    private fun observeWeeklyAdData() {
        // Network status changes need no handling here
        savingsCenterViewModel.networkStatusLiveData.removeObservers(this)
        // Registering an observer, even an empty one, keeps this LiveData active while the
        // fragment is started.
        savingsCenterViewModel.networkStatusLiveData.observe(
            this,
            Observer { }
        )

        // Called on every observe pass, with the modality captured in onCreate.
        circularsViewModel.getWeeklyAdItemsForPrimaryCircular(activeModality)
        // A new observer on a LiveData that already holds a value receives that value. So a
        // refresh can settle with the cached items even before new data arrives.
        circularsViewModel.currentWeeklyAdItemsWithCountsLiveData.removeObservers(this)
        circularsViewModel.currentWeeklyAdItemsWithCountsLiveData.observe(
            this,
            Observer { items: List<ShoppingListWeeklyAdItem>? ->
                val isUserAuthenticated = savingsCenterViewModel.checkAuthentication()
                // An empty or null list becomes Error only when the last-refresh flag is exactly
                // true. A false or null flag falls through to Zero.
                if (
                    items.isNullOrEmpty() &&
                    WeeklyAdPreferences.getLastRefreshFailed(taltelinContext) == true
                ) {
                    weeklyAdItemsState = WeeklyAdItemsState.Error
                    carouselItemsRecyclerAdapter.setRefreshing(false)
                } else if (items.isNullOrEmpty()) {
                    // A null or empty list with a false or unknown failure flag shows the
                    // zero-items state, not the error state.
                    weeklyAdItemsState = WeeklyAdItemsState.Zero
                    carouselItemsRecyclerAdapter.setRefreshing(false)
                } else {
                    // Each item is paired with its own shoppingListCount. The full list is kept
                    // here, and the cap is applied only to the state.
                    weeklyAdItemsWithCount = items.map { WeeklyAdItemAndCount(shoppingListWeeklyAdItem = it, shoppingListWeeklyAdItemCount = it.shoppingListCount) }
                    // The second Content argument is the authentication result read at the start
                    // of this emission. For example, 45 items give the first 30, and 12 items give
                    // all 12.
                    weeklyAdItemsState = if (
                        isUserAuthenticated
                    ) {
                        WeeklyAdItemsState.Content(weeklyAdItemsWithCount!!.take(WEEKLY_AD_ITEMS_CAROUSEL_LIMIT), true)
                    } else {
                        WeeklyAdItemsState.Content(weeklyAdItemsWithCount!!.take(WEEKLY_AD_ITEMS_CAROUSEL_LIMIT), false)
                    }
                    carouselItemsRecyclerAdapter.setRefreshing(false)
                }
                // Every branch reaches this call, so the adapter always receives the new state
                // after its refreshing flag has been cleared.
                carouselItemsRecyclerAdapter.setShoppingListWeeklyAdItems(weeklyAdItemsState)
            }
        )
    }

    override fun onWeeklyAdItemClicked(weeklyAdItem: WeeklyAdItem) {
        context?.let {
            startActivity(
                WeeklyAdItemDetailsActivity.build(
                    context = it,
                    modality = activeModality,
                    weeklyAdItem = weeklyAdItem,
                    weeklyAdAnalytics = null
                )
            )
        }
    }

    override fun onWeeklyAdItemCtaClicked(
        weeklyAdItem: WeeklyAdItem,
        itemPosition: Int,
        action: KdsStepper.StepperAction,
        quantity: Int
    ) {
        // When a list must be created first, the item is added only after the dialog's okay button
        // is pressed.
        if (circularsViewModel.shouldListBeCreated()) {
            // A tap while the dialog is already showing is dropped, along with that tap's item,
            // action and quantity.
            if (!addFragment.isAdded) {
                // The listener is replaced on each show, so it captures the arguments of the tap
                // that opened the dialog.
                addFragment.updateListener(
                    object : CreateNewShoppingListFragment.CreateDialogListener {
                        override fun onOkayClick() {
                            addWeeklyAdsItemToList(
                                weeklyAdItem = weeklyAdItem,
                                itemPosition = itemPosition,
                                action = action,
                                quantity = quantity
                            )
                            addFragment.onDismissDialog()
                        }

                        override fun onCancelClick() {
                            // Cancel adds nothing and instead asks the view model to reload the
                            // counts.
                            circularsViewModel.reloadCurrentWeeklyAdDataCounts()
                        }
                    }
                )
                addFragment.show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            addWeeklyAdsItemToList(
                weeklyAdItem = weeklyAdItem,
                itemPosition = itemPosition,
                action = action,
                quantity = quantity
            )
        }
    }

    private fun addWeeklyAdsItemToList(
        weeklyAdItem: WeeklyAdItem,
        itemPosition: Int,
        action: KdsStepper.StepperAction,
        quantity: Int
    ) {
        // Because this when is used as an expression, it must cover every StepperAction value, so
        // adding a new stepper action requires a branch here.
        val addToListAction = when (action) {
            KdsStepper.StepperAction.INCREMENT -> ItemAction.LIST_INCREMENT
            KdsStepper.StepperAction.DECREMENT -> ItemAction.LIST_DECREMENT
        }
        circularsViewModel.onWeeklyAdItemAction(
            position = itemPosition,
            item = weeklyAdItem,
            itemAction = addToListAction,
            qtyOnList = quantity,
            pageName = AnalyticsPageName.SavingsCenter.Savings
        )
    }

    /**
     * Unlike the other navigation handlers, this uses requireContext and throws if the fragment is
     * detached.
     */
    override fun onSignInClicked() {
        startActivity(
            AuthenticationActivity.buildIntent(
                context = requireContext(),
                componentName = SignInStartComponent.WeeklyAdDetails,
                pageName = AnalyticsPageName.WeeklyAd.WeeklyAdsDetails,
            )
        )
    }

    override fun onRefreshClicked(position: Int) {
        // The spinner is cleared by the observer once observeWeeklyAdData's re-registered observer
        // receives a value.
        carouselItemsRecyclerAdapter.setRefreshing(true)
        observeWeeklyAdData()
    }

    companion object {
        operator fun invoke(): SavingsCenterWeeklyAdsFragment {
            return SavingsCenterWeeklyAdsFragment()
        }

        private const val VIEW_ALL_WEEKLY_ADS_ANALYTIC =
            "view all weekly ads"
        /**
         * The carousel shows at most this many items, taken from the front of the list.
         */
        private const val WEEKLY_AD_ITEMS_CAROUSEL_LIMIT = 30
    }
}
