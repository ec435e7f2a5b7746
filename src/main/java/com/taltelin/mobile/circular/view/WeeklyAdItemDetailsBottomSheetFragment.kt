/*
 * Shows one weekly ad item in a bottom sheet and lets a signed-in user change how many of it are
 * on their shopping list. Arguments set by the companion factory are read in onCreate, which asks
 * the item view model for the item's list state; the observed state then fills the views. On each
 * resume the sign-in button or the quantity stepper is shown, based on whether the user is
 * authenticated, and the listeners are wired. Stepper increments either add the item directly or
 * first open a create-list dialog, then log an add-to-list analytics scenario; decrements go
 * straight to the circular view model.
 */
package com.taltelin.mobile.circular.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.circular.model.ShoppingListWeeklyAdItemState
import com.taltelin.mobile.circular.service.WeeklyAdShipUtil
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdItemViewModel
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.extensions.visibleIf
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.time.DateTimeUtil
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.ui.controller.WeeklyAdSignInDelegateActivity
import javax.inject.Inject

/**
 * Its a Bottom sheet Dialog Fragment which shows weekly ad Details
 *
 * @property modality the active Modality for the user
 * @property weeklyAdItem The weekly ad item that should be displayed
 * @property circularViewModel This view model handles the weekly ad item add to list and remove from list actions
 * @property itemViewModel This view model fetches the shopping list details of the weekly ad item.
 * @property listStepperListener Stepper listener to know when a quantity is updated.
 * @property addFragment The fragment is used to create a new shopping list before the item is added
 * @property modalityManager The modality manager
 * @property weeklyAdShipUtil The helper class to know if ship is selected.
 */
public class WeeklyAdItemDetailsBottomSheetFragment : AbstractBottomSheetDialogFragment() {

    @Inject
    internal lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var modalityManager: UserModalityManager

    @Inject
    lateinit var weeklyAdShipUtil: WeeklyAdShipUtil

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var modality: Modality

    private lateinit var weeklyAdItem: WeeklyAdItem

    /**
     * Created lazily from the injected factory and scoped to this fragment, so viewModelProvider
     * must already be injected when onCreate first touches this property.
     */
    private val itemViewModel: WeeklyAdItemViewModel by lazy {
        ViewModelProviders.of(this, viewModelProvider).get(
            WeeklyAdItemViewModel::class.java
        )
    }

    private val circularViewModel: WeeklyAdCircularsViewModel by lazy {
        ViewModelProviders.of(this, viewModelProvider).get(
            WeeklyAdCircularsViewModel::class.java
        )
    }

    /**
     * Holds one listener instance, so each stepper registration in setupActionScope hands over the
     * same object.
     */
    private val listStepperListener = object : KdsStepper.Listener {

        override fun onQuantityChange(
            quantity: Int,
            stepperAction: KdsStepper.StepperAction
        ) {
            // Any action other than INCREMENT is treated as a decrement.
            if (stepperAction == KdsStepper.StepperAction.INCREMENT) {
                // When a list has to be created first, the item is added only after the user
                // confirms the create dialog, never on this tap.
                if (circularViewModel.shouldListBeCreated()) {
                    // The one lazily built dialog instance is reused, and this check keeps a quick
                    // second tap from showing it twice.
                    if (!addFragment.isAdded) {
                        // The callback is replaced before every show, so onOkayClick adds the
                        // quantity from the tap that opened the dialog.
                        addFragment.updateListener(
                            object :
                                CreateNewShoppingListFragment.CreateDialogListener {
                                override fun onCancelClick() {
                                    // Cancelling sets the stepper back to RESET_STEPPER_QUANTITY
                                    // (0), so the stepper does not show a count that was never
                                    // saved.
                                    with(requireView().findViewById<KdsStepper>(R.id.add_to_list_stepper)) {
                                        this?.setQuantity(RESET_STEPPER_QUANTITY)
                                    }
                                }

                                override fun onOkayClick() {
                                    addWeeklyAdsItemToList(quantity)
                                    addFragment.onDismissDialog()
                                }
                            }
                        )
                        addFragment.show(
                            parentFragmentManager,
                            "ShoppingListFragment"
                        )
                    }
                } else {
                    addWeeklyAdsItemToList(quantity)
                }
            } else {
                // Decrements send the new quantity as LIST_DECREMENT and, unlike increments, log
                // no add-to-list scenario.
                circularViewModel.onWeeklyAdItemAction(
                    -1,
                    weeklyAdItem,
                    ItemAction.LIST_DECREMENT,
                    quantity,
                    AnalyticsPageName.WeeklyAd.WeeklyAdPrintView
                )
            }
        }
    }

    internal val addFragment: CreateNewShoppingListFragment by lazy { CreateNewShoppingListFragment() }

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * The observer is attached before initFromBundle starts the fetch, and it uses this fragment
     * as lifecycle owner. LiveData only delivers while that owner is at least started, by which
     * point onCreateView has produced the view that handleState reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        itemViewModel.shoppingListWeeklyAdItemLiveData.observe(
            this,
            Observer { handleState(it) }
        )
        initFromBundle()
    }

    /**
     * With no arguments bundle, neither modality nor weeklyAdItem is assigned and no fetch starts.
     */
    private fun initFromBundle() {
        arguments?.let {
            (it.getParcelable(EXTRA_MODALITY) ?: modalityManager.getActiveModality())?.let { active -> modality = active }
            it.getParcelable<WeeklyAdItem>(EXTRA_WEEKLY_AD_ITEM)?.let { item ->
                weeklyAdItem = item
                // The authentication flag is read once here, so the list state fetched reflects
                // the sign-in status at creation time.
                itemViewModel.getShoppingListWeeklyAdItem(item, taltelinUserManagerComponent.isAuthenticated)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.weekly_ad_item_detail_bottomsheet_fragment, container, false)
    }

    /**
     * This runs on every resume rather than once. After returning from the sign-in activity, the
     * sign-in button and stepper visibility are worked out again from the current authentication
     * state.
     */
    override fun onResume() {
        super.onResume()
        setupActionScope()
    }

    private fun handleState(state: ShoppingListWeeklyAdItemState) {
        // The loading state leaves the views untouched, so the layout defaults stay visible until
        // the found state arrives.
        when (state) {
            is ShoppingListWeeklyAdItemState.ShoppingListWeeklyAdItemFound ->
                showWeeklyAdItem(state.shoppingListWeeklyAdItem)
            ShoppingListWeeklyAdItemState.ShoppingListWeeklyAdItemLoading -> {
                // no-op
            }
        }
    }

    /**
     * Most fields come from the item in the observed state, but the date range is formatted from
     * the weeklyAdItem field set in initFromBundle.
     */
    private fun showWeeklyAdItem(item: ShoppingListWeeklyAdItem) {
        requireView().findViewById<AppCompatImageView>(R.id.weekly_ad_item_thumbnail)?.loadImage(item.weeklyAdItem.imageFile)
        requireView().findViewById<AppCompatTextView>(R.id.weekly_ad_item_price)?.text = item.weeklyAdItem.priceString
        requireView().findViewById<AppCompatTextView>(R.id.weekly_ad_item_title)?.text = item.weeklyAdItem.title
        // Null and empty descriptions both hide the view; the text is still assigned in both
        // cases.
        requireView().findViewById<AppCompatTextView>(R.id.weekly_ad_item_description)?.visibleIf(!item.weeklyAdItem.description.isNullOrEmpty())
        requireView().findViewById<AppCompatTextView>(R.id.weekly_ad_item_description)?.text = item.weeklyAdItem.description
        requireView().findViewById<AppCompatTextView>(R.id.weekly_ad_item_date_range)?.text =
            DateTimeUtil.formatDateRange(weeklyAdItem.startDate, weeklyAdItem.endDate)
        // The stepper starts at the item's current count in the list, for example 2 if the list
        // already holds two of it.
        requireView().findViewById<KdsStepper>(R.id.add_to_list_stepper)?.setQuantity(item.shoppingListCount)
        requireView().findViewById<KdsStepper>(R.id.add_to_list_stepper)?.setQuantityText(getString(R.string.common_quantity_in_list))
        // The availability text is replaced only when ship is selected; otherwise whatever the
        // layout holds stays shown.
        if (weeklyAdShipUtil.isShipSelected()) {
            requireView().findViewById<AppCompatTextView>(R.id.weekly_ad_item_availability)?.setText(R.string.offer_unavailable_ship)
        }
    }

    /**
     * The sign-in button and the stepper get opposite visibility, so exactly one of them shows for
     * a given authentication state.
     */
    private fun setupActionScope() {
        requireView().findViewById<AppCompatButton>(R.id.weekly_ad_item_sign_in_button)?.visibleIf(
            !taltelinUserManagerComponent.isAuthenticated
        )
        requireView().findViewById<KdsStepper>(R.id.add_to_list_stepper)?.visibleIf(
            taltelinUserManagerComponent.isAuthenticated
        )
        requireView().findViewById<KdsStepper>(R.id.add_to_list_stepper)?.registerListener(listStepperListener)
        // The close button dismisses whatever fragment is found under
        // WEEKLY_AD_ITEM_DETAILS_BOTTOMSHEET. If this sheet was shown under another tag, the
        // lookup finds nothing and the tap does nothing.
        requireView().findViewById<ImageButton>(R.id.close_button)?.setOnClickListener {
            (
                this@WeeklyAdItemDetailsBottomSheetFragment.fragmentManager
                    ?.findFragmentByTag(WEEKLY_AD_ITEM_DETAILS_BOTTOMSHEET) as? WeeklyAdItemDetailsBottomSheetFragment
                )?.dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.weekly_ad_item_sign_in_button)?.setOnClickListener {
            navigateToSignIn()
        }
    }

    /**
     * This is the one path that logs the add-to-list scenario, so every increment, direct or after
     * list creation, sends exactly one event.
     */
    private fun addWeeklyAdsItemToList(quantity: Int) {
        circularViewModel.onWeeklyAdItemAction(
            -1,
            weeklyAdItem,
            ItemAction.LIST_INCREMENT,
            quantity,
            AnalyticsPageName.WeeklyAd.WeeklyAdPrintView
        )
        logAddToListScenario()
    }

    private fun navigateToSignIn() {
        startActivity(
            WeeklyAdSignInDelegateActivity.buildIntent(
                requireActivity(),
                SignInStartComponent.WeeklyAd,
                AnalyticsPageName.WeeklyAd.WeeklyAdPrintView
            )
        )
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * The scenario describes a single non-recipe product, marked as coming from the weekly ad
     * print view and not from search, filter or post-order. The circular and item ids are sent as
     * strings.
     */
    private fun logAddToListScenario() {
        analyticsManager.sendScenarioAnalytics(
            AddToListScenario(
                AddToListEvent.AddToList,
                AddToListComponentName.WeeklyAdDetails,
                AnalyticsPageName.WeeklyAd.WeeklyAdPrintView,
                listOf(
                    ProductValueBuilder.AddToListProduct(
                        productName = weeklyAdItem.title,
                        inputMethod = AddToListInput.WeeklyAd(
                            categoryIds = listOf(weeklyAdItem.categoryId.toInt()),
                            categoryNames = listOf(weeklyAdItem.categoryName)
                        ),
                        isProductRecipe = ProductRecipe.IsNotRecipe,
                        recipeId = null,
                        recipeName = null,
                    )
                ),
                AddToListSearch.IsNotFromSearch,
                AddToListFilter.IsNotFromFilter,
                AddToListPostOrder.IsNotFromPostOrder,
                AddToListWeeklyAd.IsFromWeeklyAd(
                    weeklyAdId = weeklyAdItem.circularId.toString(),
                    weeklyAdItemId = weeklyAdItem.circularItemId.toString(),
                    weeklyAdType = AnalyticsObject.WeeklyAdView.PrintView
                ),
                emptyList(),
                null,
            )
        )
    }

    /**
     * Defining invoke lets callers build the sheet with constructor syntax. The values still go
     * into arguments, so they are read back from the bundle in initFromBundle.
     */
    public companion object {

        public operator fun invoke(
            modality: Modality?,
            weeklyAdItem: WeeklyAdItem,
            weeklyAdAnalytics: WeeklyAdAnalytics?
        ): WeeklyAdItemDetailsBottomSheetFragment {
            val bottomSheetFragment = WeeklyAdItemDetailsBottomSheetFragment()
            bottomSheetFragment.arguments = Bundle().apply {
                // A null modality is stored as is, so initFromBundle falls back to the active
                // modality.
                putParcelable(EXTRA_MODALITY, modality)
                putParcelable(
                    EXTRA_WEEKLY_AD_ITEM,
                    weeklyAdItem
                )
                putParcelable(
                    EXTRA_WEEKLY_AD_ANALYTICS,
                    weeklyAdAnalytics
                )
            }
            return bottomSheetFragment
        }

        private const val EXTRA_MODALITY = "modality"
        private const val EXTRA_WEEKLY_AD_ITEM = "weeklyAdItem"
        private const val EXTRA_WEEKLY_AD_ANALYTICS = "WeeklyAdAnalytics"
        /**
         * This is public because callers must show the sheet with this tag for the close button's
         * lookup to find it.
         */
        public const val WEEKLY_AD_ITEM_DETAILS_BOTTOMSHEET: String = "WeeklyAdItemDetailsBottomSheetFragment"
        private const val RESET_STEPPER_QUANTITY = 0
    }
}
