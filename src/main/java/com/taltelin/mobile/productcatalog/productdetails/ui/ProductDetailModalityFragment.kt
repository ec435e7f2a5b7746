/*
 * A bottom-sheet drawer on the product detail screen lets the shopper choose pickup, delivery or
 * ship and set a cart quantity, using a collapsed stepper and an expanded stepper. build packs the
 * arguments, and onCreate unpacks them. onViewCreated then fills each modality row with its price
 * and inventory status, picks the selected row, wires the drawer behavior and finally attaches
 * LiveData observers. The activity-scoped ProductModalityViewModel owns cart quantity, time slots
 * and add-to-cart errors. This fragment forwards stepper actions to it and mirrors its emissions
 * into the parent ProductDetailFragment. selectedFulfillmentView is the central state: stepper
 * limits, the price view and the fulfillment value sent with cart actions are all derived from its
 * modality text, so it must be assigned before setUpStepper runs.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.PDPModalityInventoryStatus
import com.taltelin.mobile.components.product_price.ProductPriceView
import com.taltelin.mobile.components.product_price.ProductPriceViewModel
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.model.CartStepperAttributes
import com.taltelin.mobile.productcatalog.productdetails.model.CartValidationResult
import com.taltelin.mobile.productcatalog.productdetails.model.PDPSourceAttributes
import com.taltelin.mobile.productcatalog.productdetails.viewmodel.ProductModalityViewModel
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.StringUtil

import javax.inject.Inject

/**
 * Bottom sheet modality fragment.
 */
class ProductDetailModalityFragment : AbstractBottomSheetDialogFragment(), KdsStepper.Listener {

    /**
     * Bundle keys written by build and read back in onCreate. A value stored under one key must be
     * read under the same key, or onCreate gets null or a default.
     */
    companion object {
        private const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
        private const val EXTRA_CART_QTY = "EXTRA_CART_QTY"
        private const val EXTRA_CART_ANALYTIC = "EXTRA_CART_ANALYTIC"
        private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
        private const val EXTRA_SOURCE_ATTRIBUTES = "EXTRA_AS_ORDER"
        private const val EXTRA_RESTRICT_EXPANSION = "EXTRA_RESTRICT_EXPANSION"
        private const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
        private const val EXTRA_MODALITY = "EXTRA_MODALITY"
        private const val EXTRA_ADAPTER_POSITION = "EXTRA_ADAPTER_POSITION"
        private const val EXTRA_BASKET_ID = "EXTRA_BASKET_ID"
        private const val EXTRA_SEARCH_INFO = "EXTRA_SEARCH_INFO"
        const val FRAGMENT_TAG = "ProductDetailModalityFragment"
        /**
         * Compared with a fulfillment detail's inventory level in getInventoryStatus to tell
         * out-of-stock apart from simply not offered.
         */
        private const val INVENTORY_LEVEL_OUT = "OUT"

        /**
         * Creates the fragment with all state passed through its arguments bundle, so the same
         * values are restored when the system recreates it. Optional values are left out of the
         * bundle rather than stored empty.
         */
        fun build(
            cartQty: Int,
            product: EnrichedProduct,
            cartAnalytic: ProductAnalytic,
            fulfillmentType: String,
            pdpSourceAttributes: PDPSourceAttributes,
            restrictDrawerExpansion: Boolean,
            itemId: String,
            modality: com.taltelin.mobile.modality.domain.Modality?,
            basketId: String,
            adapterPosition: Int,
            searchInfo: SearchInfo? = null
        ): ProductDetailModalityFragment {
            val fragment = ProductDetailModalityFragment()
            val args = Bundle()
            args.putInt(EXTRA_CART_QTY, cartQty)
            args.putParcelable(EXTRA_PRODUCT, product)
            args.putParcelable(EXTRA_CART_ANALYTIC, cartAnalytic)
            args.putString(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
            args.putParcelable(EXTRA_SOURCE_ATTRIBUTES, pdpSourceAttributes)
            args.putBoolean(EXTRA_RESTRICT_EXPANSION, restrictDrawerExpansion)
            // A null or blank itemId is never stored, so onCreate reads null for it and the view
            // model receives a null itemId.
            if (!StringUtil.isNullOrBlank(itemId)) args.putString(EXTRA_ITEM_ID, itemId)
            args.putParcelable(EXTRA_MODALITY, modality)
            args.putInt(EXTRA_ADAPTER_POSITION, adapterPosition)
            args.putString(EXTRA_BASKET_ID, basketId)
            // searchInfo is stored only when given. Otherwise getParcelable in onCreate returns
            // null.
            searchInfo?.let {
                args.putParcelable(EXTRA_SEARCH_INFO, it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so the parent detail screen and this sheet share one instance and
     * its LiveData. The lazy delegate delays creation until first use, which happens in
     * onViewCreated after viewModelFactory has been injected.
     */
    private val modalityViewModel: ProductModalityViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(ProductModalityViewModel::class.java)
    }

    /**
     * Last quantity known to be in the cart. It is updated from the view model's cartQty
     * emissions, shown on both steppers, and passed to onProductAction as the previous quantity.
     */
    private var cartQty: Int = 0
    /**
     * Assigned by setUpStepper and onQuantityChange before buildCartStepperAttributes reads it to
     * decide whether the stepper subtext shows the limit message.
     */
    private var cartValidationResult = CartValidationResult.SUCCESS
    private lateinit var product: EnrichedProduct
    private lateinit var pdpSourceAttributes: PDPSourceAttributes
    private var productAnalytic: ProductAnalytic? = null
    private var currentModality: Modality? = null
    /**
     * Modality value string, not a display name. It decides which row starts selected and which
     * inventory message is shown.
     */
    private lateinit var fulfillmentType: String
    /**
     * Copied from the source attributes' modify-order mode. It switches stepper texts between
     * order and cart wording and picks the basket type.
     */
    private var showAsOrder = false
    private lateinit var productDetailFragment: ProductDetailFragment
    /**
     * When true the drawer stays collapsed: the state callback forces every other state back to
     * collapsed and no toggle handlers are attached.
     */
    private var restrictDrawerExpansion: Boolean = false
    private var itemId: String? = null
    private var adapterPosition: Int = 0
    private lateinit var basketId: String
    private var searchInfo: SearchInfo? = null

    @Inject
    lateinit var configurationClient: ConfigurationClient

    @Inject
    lateinit var userModalityManager: UserModalityManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper

    /**
     * Public setter that lets the parent push a new quantity and redraw both steppers.
     * setUpStepper calls requireView and reads selectedFulfillmentView, so this may only be used
     * while the view exists and after a row has been selected.
     */
    var cartQuantity: Int
        get() = cartQty
        set(cartQuantity) {
            cartQty = cartQuantity
            setUpStepper()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cartQty = it.getInt(EXTRA_CART_QTY)
            // Product and source attributes are required; if either is missing from the bundle,
            // the !! throws here.
            product = it.getParcelable(EXTRA_PRODUCT)!!
            pdpSourceAttributes = it.getParcelable(EXTRA_SOURCE_ATTRIBUTES)!!
            productAnalytic = it.getParcelable(EXTRA_CART_ANALYTIC)
            currentModality = it.getParcelable(EXTRA_MODALITY)
            // Fallback used only when the fulfillment key is absent. For example, with no modality
            // passed, the default modality type's value is used.
            val modalityType = currentModality?.modalityType?.value ?: ModalityType.getDefaultModalityType().value
            fulfillmentType = it.getString(
                EXTRA_FULFILLMENT_TYPE,
                modalityType
            )
            showAsOrder = pdpSourceAttributes.isModifyOrderMode
            restrictDrawerExpansion = it.getBoolean(EXTRA_RESTRICT_EXPANSION)
            itemId = it.getString(EXTRA_ITEM_ID)
            adapterPosition = it.getInt(EXTRA_ADAPTER_POSITION)
            // Defaults to an empty string when the key is absent, so basketId is always
            // initialized before onQuantityChange sends it.
            basketId = it.getString(EXTRA_BASKET_ID, "")
            searchInfo = it.getParcelable(EXTRA_SEARCH_INFO)
        }
        // The sheet must be hosted as a child of ProductDetailFragment; any other parent, or none,
        // makes this cast throw.
        productDetailFragment = parentFragment as ProductDetailFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pdp_modality_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The behavior must exist before bottomSheetBehaviorChange registers its callback and
        // before initialiseFulfillmentDrawer may set its state.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet))
        bottomSheetBehaviorChange()
        // Rows are filled and hidden or shown first, because selecting and reading a row below
        // depends on their content.
        setProductFulfillmentDetails()
        // A fulfillment type counts as applicable when the product lists it or it is in-store. For
        // example, with fulfillmentType set to the ship value and a product offering only pickup,
        // this is false and the drawer opens expanded on a fallback option.
        val isGlobalFulfillmentApplicable =
            product.fulfillmentOptions.contains(fulfillmentType) || fulfillmentType == ModalityType.IN_STORE.value
        initialiseFulfillmentDrawer(isGlobalFulfillmentApplicable)

        // A restricted drawer gets a fixed summary and no toggle handlers. Otherwise tapping the
        // sheet or the chevron expands and collapses it.
        if (restrictDrawerExpansion) {
            restrictDrawerActions()
        } else {
            addToCartDrawerSetUp()
        }
        // Runs only after a row has been selected above, since setUpStepper reads
        // selectedFulfillmentView.
        buildProductStepperView()
        // Refreshes price adjustments and time slot text for this product and hands the item id to
        // the shared view model before the observers start listening.
        modalityViewModel.apply {
            refreshMockPriceAdjustments()
            updateTimeSlotDescription()
            this.itemId = this@ProductDetailModalityFragment.itemId
        }
        // Observers are attached last. Their callbacks touch the steppers, the rows and the parent
        // fragment, which must all be set up by then. LiveData delivers the latest stored value
        // once the view lifecycle starts.
        setUpObservers()
    }

    private fun setUpObservers() {
        setCartQtyObserver()
        setTimeSlotObserver()
        setSpecialInstructionObserver()
        setAddToCartErrorObserver()
    }

    private fun setAddToCartErrorObserver() {
        // The emitted value is cast to Boolean; only true shows the technical-difficulty message.
        modalityViewModel.addToCartError.observe(viewLifecycleOwner, Observer<Any> {
            if (it as Boolean) {
                GUIUtil.displayMessage(context, R.string.technical_difficulty_error)
            }
        })
    }

    private fun setCartQtyObserver() {
        // Null values are skipped, because onDestroyView posts null. A real quantity is copied to
        // the parent fragment and redrawn on both steppers.
        modalityViewModel.cartQty.observe(viewLifecycleOwner, Observer<Any> {
            it?.let {
                cartQty = it as Int
                productDetailFragment.setCartQuantity(cartQty)
                setUpStepper()
            }
        })
    }

    private fun setSpecialInstructionObserver() {
        // Keeps the parent's special-instructions text in sync with the view model. Nulls are
        // ignored.
        modalityViewModel.specialInstructions.observe(viewLifecycleOwner, Observer<Any?> {
            it?.let {
                productDetailFragment.specialInstructions = it as String
            }
        })
    }

    private fun setTimeSlotObserver() {
        // Each row's time slot text comes from the matching modality option in the emitted state.
        // A type with no option shows the fetch-error string instead.
        modalityViewModel.timeSlotLiveData.observe(viewLifecycleOwner, Observer<Any> {
            val modalityViewState = it as ModalityViewState
            requireView().findViewById<ModalitySelectionView>(R.id.pickup_option).updateTimeSlot(
                getFormattedTimeSlotDescription(modalityViewState, ModalityType.PICKUP)
            )
            requireView().findViewById<ModalitySelectionView>(R.id.delivery_option).updateTimeSlot(
                getFormattedTimeSlotDescription(modalityViewState, ModalityType.DELIVERY)
            )
            requireView().findViewById<ModalitySelectionView>(R.id.ship_option).updateTimeSlot(
                getFormattedTimeSlotDescription(modalityViewState, ModalityType.SHIP)
            )
        })
    }

    /**
     * Taps on the chevron image or the sheet itself toggle the drawer. The row click handlers are
     * bound here, and the drawer initialisation is run again with the same applicability test as
     * onViewCreated.
     */
    private fun addToCartDrawerSetUp() {
        requireView().findViewById<ImageView>(R.id.gradient_layout).isClickable = true
        requireView().findViewById<ImageView>(R.id.gradient_layout).setOnClickListener(object :
        View.OnClickListener{
            override fun onClick(view: View?) {
                expandOrCollapseFulfillmentDrawer()
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet).setOnClickListener(object :
        View.OnClickListener{
            override fun onClick(view: View?) {
                expandOrCollapseFulfillmentDrawer()
            }
        })
        bindFulfillmentSelection()
        initialiseFulfillmentDrawer(
            product.fulfillmentOptions.contains(fulfillmentType) || fulfillmentType == ModalityType.IN_STORE.value
        )
    }

    /**
     * Restricted mode makes the sheet clickable with no listener, so taps on it do nothing. It
     * removes the chevron and selects the row straight from fulfillmentType, without the
     * availability check in initialiseFulfillmentDrawer.
     */
    private fun restrictDrawerActions() {
        requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet).isClickable = true
        requireView().findViewById<ImageView>(R.id.gradient_layout).setImageDrawable(null)
        val modality = findFulfilmentDisplayName(fulfillmentType)
        selectedFulfillmentView = selectFulfillmentView(modality.displayName)
        productDetailFragment.setProductPriceAndMinQuantity(modality)
        setEBTEligibleText(selectedFulfillmentView.modalityTypeText)
        configurePriceView()
    }

    /**
     * Binds the summary price to the modality of the currently selected row, going from display
     * text to value to ModalityType.
     */
    private fun configurePriceView() {
        val selectedModality = ModalityType.byValue(selectedFulFillement)
        val priceViewModel = getPriceViewModel(selectedModality)
        requireView().findViewById<ProductPriceView>(R.id.product_price).bindPrice(priceViewModel)
    }

    private lateinit var selectedFulfillmentView: ModalitySelectionView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Chooses the starting row. If the requested type is applicable, that row is selected, the
     * collapsed summary is filled, and the price comes from the view model's available modality.
     * Otherwise the drawer opens expanded with the overlay shown, a fallback option from the view
     * model is selected, and the cart quantity is requested for that fulfillment.
     */
    private fun initialiseFulfillmentDrawer(isGlobalFulfillmentApplicable: Boolean) {
        var modality = findFulfilmentDisplayName(fulfillmentType)
        if (isGlobalFulfillmentApplicable) {
            selectedFulfillmentView = selectFulfillmentView(modality.displayName)
            setDrawerCollapsedDetails()
            productDetailFragment.setProductPriceAndMinQuantity(
                modalityViewModel.getAvailableModality(product, currentModality)
            )
        } else {
            expandFulfillmentDrawer()
            // Shows the overlay over the detail page and hides its content from accessibility
            // services while the drawer is open.
            productDetailFragment.showOverlayView(View.VISIBLE, 100f, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            modality = findFulfilmentDisplayName(
                modalityViewModel.getProductFulfillmentOption(currentModality, product)
            )
            selectedFulfillmentView = selectFulfillmentView(
                modality.displayName
            )
            // Asks the view model for the quantity under the fallback fulfillment. The result
            // arrives through the cartQty observer, not as a return value.
            modalityViewModel.getCartQuantityWithFulfillment(
                product,
                selectedFulFillement,
                productDetailFragment.specialInstructions
            )
            productDetailFragment.setProductPriceAndMinQuantity(modality)
        }
        // Runs for both branches, so the chosen row's radio button is always checked after
        // initialisation.
        selectedFulfillmentView.toggleRadioButton(true)
        if (ModalityType.SHIP == modality && cartQty > 0) {
            // Special instructions are hidden for ship items already in the cart.
            productDetailFragment.hideSpecialInstructions(true)
        }
    }

    /**
     * The EBT text is shown only for the pickup row and only when canShowEBT allows it. Its click
     * handler is set either way.
     */
    private fun setEBTEligibleText(modalityText: String) {
        val snapVisible = modalityText == ModalityType.PICKUP.displayName && canShowEBT()
        requireView().findViewById<TextView>(R.id.ebt_text).visibility =
            if (snapVisible) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.ebt_text).setSafeOnClickListener {
            modalityViewModel.logAnalyticsForEbt()
            productDetailFragment.showSnapEbtEligibleDetail()
        }
    }

    /**
     * Recomputes both steppers from the selected row's fulfillment detail. With no detail, the
     * limits fall back to a maximum of 999 and a minimum of 1. For example, a detail with max 12
     * and min 2 caps both steppers at 12 and starts the first add at 2. The validation result is
     * stored before the attributes are built, because the subtext depends on it.
     */
    private fun setUpStepper() {
        val selectedFulfillmentDetail = modalityViewModel.findSelectedFulfillmentDetail(
            product.fulfillmentDetails,
            selectedFulfillmentView.modalityTypeText
        )
        cartValidationResult = modalityViewModel.validateSubComLimitText(cartQty, selectedFulfillmentDetail)
        val maxQty = selectedFulfillmentDetail?.getMaxOrderQty() ?: 999
        val minQty = selectedFulfillmentDetail?.getMinOrderQty() ?: 1
        val cartStepperAttributes = buildCartStepperAttributes(
            maxQty,
            minQty,
            showAsOrder
        )
        requireView().findViewById<KdsStepper>(R.id.collapsed_product_stepper_view).setMaxQuantity(maxQty)
        requireView().findViewById<KdsStepper>(R.id.product_stepper_view).setMaxQuantity(maxQty)
        requireView().findViewById<KdsStepper>(R.id.product_stepper_view).setQuantity(cartQty)
        requireView().findViewById<KdsStepper>(R.id.collapsed_product_stepper_view).setQuantity(cartQty)
        requireView().findViewById<KdsStepper>(R.id.collapsed_product_stepper_view)
            .setQuantityText(cartStepperAttributes.stepperSubtext)
        requireView().findViewById<KdsStepper>(R.id.product_stepper_view)
            .setQuantityText(cartStepperAttributes.stepperSubtext)
        requireView().findViewById<KdsStepper>(R.id.collapsed_product_stepper_view)
            .setButtonText(cartStepperAttributes.addToCartText)
        requireView().findViewById<KdsStepper>(R.id.product_stepper_view)
            .setButtonText(cartStepperAttributes.addToCartText)
        requireView().findViewById<KdsStepper>(R.id.collapsed_product_stepper_view).setFirstQuantity(minQty)
        requireView().findViewById<KdsStepper>(R.id.product_stepper_view).setFirstQuantity(minQty)
    }

    /**
     * Returns the product's detail for this modality when the modality is offered. An offered
     * modality with no detail gets a synthesized detail built with 1 and 999 in its last two
     * slots. It returns null when the modality is not offered, which sends the row to
     * handleUnavailableModality.
     */
    private fun findFulfillment(
        fulfillmentDetails: List<FulfillmentDetail>,
        modalityType: ModalityType,
        fulfillmentOptions: List<String>
    ): FulfillmentDetail? {
        // Converts the type's display name back to its value before checking the product's option
        // list, which holds value strings.
        return when (fulfillmentOptions.contains(findFulfilmentValue(modalityType.displayName))) {
            true -> fulfillmentDetails.firstOrNull { it.type == modalityType } ?: FulfillmentDetail(
                modalityType,
                null,
                null,
                1,
                999
            )
            false -> null
        }
    }

    private fun getFormattedTimeSlotDescription(
        modalityViewState: ModalityViewState,
        modalityType: ModalityType
    ): String {
        return modalityViewState
            .modalityOptions
            .find { it?.modalityType == modalityType }
            ?.pdpTimeSlotDescription ?: getString(R.string.modality_fetch_error_pdp)
    }

    /**
     * An offered modality is AVAILABLE. Among the others, a detail whose inventory level is
     * exactly the OUT marker means OUT_OF_STOCK. Anything else, including a modality with no
     * detail at all, is UNAVAILABLE.
     */
    private fun getInventoryStatus(
        fulfillmentOption: List<String>,
        fulfillmentDetail: List<FulfillmentDetail>,
        modalityType: ModalityType
    ): PDPModalityInventoryStatus {
        return when (fulfillmentOption.contains((findFulfilmentValue(modalityType.displayName)))) {
            true -> PDPModalityInventoryStatus.AVAILABLE
            false -> when (fulfillmentDetail.find { it.type == modalityType }?.getInventoryLevel()) {
                INVENTORY_LEVEL_OUT -> PDPModalityInventoryStatus.OUT_OF_STOCK
                else -> PDPModalityInventoryStatus.UNAVAILABLE
            }
        }
    }

    /**
     * Null when the product has no detail for the type or the detail carries no message.
     */
    private fun getProductInventoryLevelMessage(
        fulfillmentDetails: List<FulfillmentDetail>,
        modalityType: ModalityType
    ): String? {
        return fulfillmentDetails.find { it.type == modalityType }?.getInventoryLevelMessage()
    }

    /**
     * Builds the stepper button and subtext texts. With minQty above 1, the button uses the
     * with-quantity string formatted with minQty; with minQty of 1 or less, it uses the plain add
     * text. For example, minQty 3 gives the quantity-formatted text, and minQty 1 gives the plain
     * cart or order text. The first attribute is always null.
     */
    private fun buildCartStepperAttributes(
        subcomLimit: Int?,
        minQty: Int?,
        showAsOrder: Boolean
    ): CartStepperAttributes {
        var cartText: String? = getString(
            if (showAsOrder) R.string.add_items_with_quantity_to_order else R.string.add_repurchase_regulars_to_cart,
            minQty
        )
        var addToCartText = getString(
            if (showAsOrder) R.string.common_item_detail_add_to_order_caps else R.string.common_add_to_cart
        )
        // When minQty is null, the plain add text is kept. setUpStepper always passes a non-null
        // value.
        minQty?.let {
            if (it <= 1) {
                cartText = addToCartText
            }
            cartText?.let { addToCartText = cartText as String }
        }
        var cartStepperSubtext: String? = getString(
            if (showAsOrder) R.string.common_item_in_order else R.string.common_quantity_in_cart
        )
        // Under a max-quantity warning, the subtext becomes the limit message. The max-reached
        // analytics event fires only when the cart quantity equals the limit exactly, for example
        // 10 in the cart against a limit of 10.
        if (cartValidationResult == CartValidationResult.MAX_QTY_WARNING) {
            cartStepperSubtext = getString(R.string.subcom_limit_text, subcomLimit)
            if (cartQty == subcomLimit) {
                displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(
                    ComponentName.ProductDetails,
                    AnalyticsPageName.Products.ItemDetails
                )
            }
        }
        return CartStepperAttributes(null, addToCartText, cartStepperSubtext)
    }

    /**
     * Maps a display name to its row view. In-store resolves to whichever modality the view model
     * reports as available, and any unrecognised name falls back to the ship row.
     */
    private fun selectFulfillmentView(fulfillmentOption: String): ModalitySelectionView {
        val selectedFulfillment: ModalitySelectionView = when (fulfillmentOption) {
            ModalityType.IN_STORE.displayName -> selectAvailableFulfillment()
            ModalityType.PICKUP.displayName -> requireView().findViewById(R.id.pickup_option)
            ModalityType.DELIVERY.displayName -> requireView().findViewById(R.id.delivery_option)
            ModalityType.SHIP.displayName -> requireView().findViewById(R.id.ship_option)
            else -> requireView().findViewById(R.id.ship_option)
        }
        return selectedFulfillment
    }

    private fun selectAvailableFulfillment(): ModalitySelectionView {
        return selectFulfillmentView(modalityViewModel.getAvailableModality(product).displayName)
    }

    /**
     * Any state other than collapsed, including dragging or settling, collapses the drawer. Only a
     * collapsed drawer is expanded, and it is laid out as expanded before the state is set.
     */
    private fun expandOrCollapseFulfillmentDrawer() {
        when (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            true -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            false -> {
                expandFulfillmentDrawer()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Setting the state triggers the sheet callback, which runs collapseFulfillmentDrawer when the
     * state actually changes.
     */
    fun collapseBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Restores the collapsed layout: the sheet becomes clickable again, the overlay is hidden, the
     * summary group is shown and the pickup row is re-anchored under the peek guideline. The up
     * chevron appears only when expansion is allowed. The summary is refreshed from the currently
     * selected row.
     */
    private fun collapseFulfillmentDrawer() {
        requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet).isClickable = true
        productDetailFragment.showOverlayView(View.GONE, 0f, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        setCollapsedSectionVisibility(View.VISIBLE)
        val drawable = when (restrictDrawerExpansion) {
            true -> null
            false -> activity?.getDrawable(R.drawable.kds_icons_chevron_up)
        }
        requireView().findViewById<ImageView>(R.id.gradient_layout).setImageDrawable(drawable)
        alterConstraintsOnNavBarMovement(
            requireView().findViewById<Guideline>(R.id.peek_guideline).id
        )
        setDrawerCollapsedDetails()
    }

    /**
     * The sheet is made non-clickable so taps on the expanded content do not reach its toggle
     * listener. The summary group is hidden, and the pickup row is anchored directly under the
     * chevron image.
     */
    private fun expandFulfillmentDrawer() {
        requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet).isClickable = false
        setCollapsedSectionVisibility(View.GONE)
        requireView().findViewById<ImageView>(R.id.gradient_layout)
            .setImageDrawable(
                activity?.getDrawable(R.drawable.kds_icons_chevron_down)
            )
        alterConstraintsOnNavBarMovement(requireView().findViewById<ImageView>(R.id.gradient_layout).id)
    }

    private fun setCollapsedSectionVisibility(collapseItems: Int) {
        requireView().findViewById<Group>(R.id.collapsed_group).visibility = collapseItems
    }

    /**
     * Steppers are filled before their listeners are registered, so onQuantityChange is not
     * reached while the initial values are being set.
     */
    private fun buildProductStepperView() {
        setUpStepper()
        requireView().findViewById<KdsStepper>(R.id.product_stepper_view).registerListener(this)
        requireView().findViewById<KdsStepper>(R.id.collapsed_product_stepper_view).registerListener(this)
    }

    /**
     * BottomSheetBehavior reports slide offsets from 0 (collapsed) to 1 (expanded), with negative
     * values below collapsed. Only the non-negative range drives the overlay.
     */
    private fun bottomSheetBehaviorChange() {
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
                if (slideOffset >= 0) {
                    productDetailFragment.showOverlayView(View.VISIBLE, slideOffset, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                }
            }

            // Collapsed restores the summary layout. Any other state is pushed back to collapsed
            // when restricted. Otherwise the expanded layout is applied for every non-collapsed
            // state, while analytics and hiding the inventory message happen only on fully
            // expanded.
            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> collapseFulfillmentDrawer()
                    else -> {
                        if (restrictDrawerExpansion) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else {
                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                modalityViewModel.sendExpandDrawerAnalytics(
                                    product,
                                    productAnalytic,
                                    AnalyticsPageName.Products.ItemDetails,
                                    ComponentName.ProductDetails
                                )
                                handleExpandedStateVisibility()
                            }
                            expandFulfillmentDrawer()
                        }
                    }
                }
            }
        })
    }

    /**
     * The inventory message belongs to the collapsed summary, so it is hidden once the drawer is
     * fully expanded.
     */
    private fun handleExpandedStateVisibility() {
        requireView().findViewById<TextView>(R.id.product_inventory_level_message).visibility = View.GONE
    }

    /**
     * Value string of the selected row's modality, or the pickup value when the row's text matches
     * no type. It requires selectedFulfillmentView to be initialized.
     */
    val selectedFulFillement: String
        get() = findFulfilmentValue(selectedFulfillmentView.modalityTypeText)

    /**
     * Maps a value string to its ModalityType, returning PICKUP when no type has that value.
     */
    private fun findFulfilmentDisplayName(shipmentType: String): ModalityType {
        return ModalityType.values().find { it.value == shipmentType } ?: ModalityType.PICKUP
    }

    /**
     * Maps a display name to its value string, returning the pickup value when no type matches.
     */
    private fun findFulfilmentValue(selectedFulfillment: String): String {
        return ModalityType.values().find { it.displayName == selectedFulfillment }?.value
            ?: ModalityType.PICKUP.value
    }

    /**
     * Copies the sheet's current constraints, ties the top of the pickup row to the bottom of the
     * given view, and applies the result back. The rows below are presumably chained from the
     * pickup row, so this moves them together.
     */
    private fun alterConstraintsOnNavBarMovement(referenceViewId: Int) {
        with(ConstraintSet()) {
            clone(requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet))
            connect(requireView().findViewById<ModalitySelectionView>(R.id.pickup_option).id, ConstraintSet.TOP, referenceViewId, ConstraintSet.BOTTOM)
            applyTo(requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet))
        }
    }

    /**
     * Each row click selects exactly one of pickup, delivery or ship, passing a true flag only for
     * that row.
     */
    private fun bindFulfillmentSelection() {
        requireView().findViewById<ModalitySelectionView>(R.id.pickup_option).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                bindSelection(ModalityType.PICKUP, requireView().findViewById<ModalitySelectionView>(R.id.pickup_option), true, false, false)
            }
        })
        requireView().findViewById<ModalitySelectionView>(R.id.delivery_option).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                bindSelection(ModalityType.DELIVERY, requireView().findViewById<ModalitySelectionView>(R.id.delivery_option), false, true, false)
            }
        })
        requireView().findViewById<ModalitySelectionView>(R.id.ship_option).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                bindSelection(ModalityType.SHIP, requireView().findViewById<ModalitySelectionView>(R.id.ship_option), false, false, true)
            }
        })
        requireView().findViewById<ModalitySelectionView>(R.id.pickup_option).overrideRadioOnClick()
        requireView().findViewById<ModalitySelectionView>(R.id.delivery_option).overrideRadioOnClick()
        requireView().findViewById<ModalitySelectionView>(R.id.ship_option).overrideRadioOnClick()
    }

    /**
     * Applies a row choice. Location and find-item UI are hidden for delivery or ship, and coupons
     * are hidden for ship. The view model is told about the new fulfillment, the radio buttons are
     * made exclusive, and the price is updated. selectedFulfillmentView is assigned last; later
     * stepper updates read the new row.
     */
    private fun bindSelection(
        fulfillmentType: ModalityType,
        modalitySelectionView: ModalitySelectionView,
        pickupSelection: Boolean,
        deliverySelection: Boolean,
        shipSelection: Boolean
    ) {
        // The current modality also counts. For example, with the current modality set to
        // delivery, tapping pickup still hides the location container and the find-item form.
        val isShipOrDeliveryCurrentModality = currentModality?.modalityType == ModalityType.SHIP ||
            currentModality?.modalityType == ModalityType.DELIVERY
        if (deliverySelection || shipSelection || isShipOrDeliveryCurrentModality) {
            handleLocationVisibility(shipSelectionOrDelivery = true)
            productDetailFragment.hideFindItemForm(true)
        } else {
            handleLocationVisibility(shipSelectionOrDelivery = false)
            // For pickup, the find-item form is hidden only when its text is empty.
            productDetailFragment.hideFindItemForm(productDetailFragment.findItemTextIsEmpty())
        }
        if (shipSelection) {
            productDetailFragment.hideCouponsVisibility()
        } else {
            productDetailFragment.showCouponsAndCount(product.couponDetails)
        }

        modalityViewModel.changeModalitySelection(
            product = product,
            fulfillment = findFulfilmentValue(fulfillmentType.displayName),
            productAnalytic = productAnalytic,
            pageName = AnalyticsPageName.Products.ItemDetails,
            specialInstructionsFromView = productDetailFragment.specialInstructions
        )
        requireView().findViewById<ModalitySelectionView>(R.id.pickup_option).toggleRadioButton(pickupSelection)
        requireView().findViewById<ModalitySelectionView>(R.id.delivery_option).toggleRadioButton(deliverySelection)
        requireView().findViewById<ModalitySelectionView>(R.id.ship_option).toggleRadioButton(shipSelection)
        productDetailFragment.setProductPriceAndMinQuantity(fulfillmentType)
        selectedFulfillmentView = modalitySelectionView
    }

    /**
     * Showing the location container passes the store held by the parent's presenter.
     */
    private fun handleLocationVisibility(shipSelectionOrDelivery: Boolean) {
        when (shipSelectionOrDelivery) {
            true -> productDetailFragment.hideLocationContainer()
            false -> productDetailFragment.showLocationContainer(productDetailFragment.mProductDetailsPresenter.store)
        }
    }

    /**
     * Fills the three rows. For each modality, the inventory status and message are computed, then
     * either the row is populated from its fulfillment detail or it is hidden and replaced by its
     * unavailable view. EBT can only appear on pickup; delivery and ship always pass false.
     */
    private fun setProductFulfillmentDetails() {
        val fulfillmentDetails = product.fulfillmentDetails
        val fulfillmentOptions = product.fulfillmentOptions

        val pickupInventoryStatus =
            getInventoryStatus(fulfillmentOptions, fulfillmentDetails, ModalityType.PICKUP)
        val deliveryInventoryStatus =
            getInventoryStatus(fulfillmentOptions, fulfillmentDetails, ModalityType.DELIVERY)
        val shipInventoryStatus =
            getInventoryStatus(fulfillmentOptions, fulfillmentDetails, ModalityType.SHIP)

        val pickupProductInventoryLevelMessage =
            getProductInventoryLevelMessage(fulfillmentDetails, ModalityType.PICKUP)
        val deliveryProductInventoryLevelMessage =
            getProductInventoryLevelMessage(fulfillmentDetails, ModalityType.DELIVERY)
        val shipProductInventoryLevelMessage =
            getProductInventoryLevelMessage(fulfillmentDetails, ModalityType.SHIP)

        // Computed once, so all pickup-related calls below use the same EBT decision.
        val canShowEBT = canShowEBT()

        findFulfillment(fulfillmentDetails, ModalityType.PICKUP, fulfillmentOptions)?.also {
            requireView().findViewById<ModalitySelectionView>(R.id.pickup_option)
                .updateProductModality(
                    fulfillmentDetail = it,
                    imageResource = R.drawable.kds_icons_pickup,
                    productPriceViewModel = getPriceViewModel(ModalityType.PICKUP),
                    showEBT = canShowEBT,
                    inventoryLevel = pickupInventoryStatus,
                    inventoryLevelMessage = pickupProductInventoryLevelMessage
                )
            // The pickup row's own SNAP EBT text opens the same eligibility detail and logs the
            // same analytics as the summary's EBT text.
            requireView().findViewById<ModalitySelectionView>(R.id.pickup_option)
                .findViewById<TextView>(R.id.snap_ebt_text).setSafeOnClickListener {
                    modalityViewModel.logAnalyticsForEbt()
                    productDetailFragment.showSnapEbtEligibleDetail()
                }
        } ?: handleUnavailableModality(
            requireView().findViewById(R.id.pickup_option),
            requireView().findViewById(R.id.unavailable_pickup),
            ModalityType.PICKUP,
            R.drawable.ic_icon_unavailable_pickup,
            canShowEBT,
            pickupProductInventoryLevelMessage,
            getPriceViewModel(ModalityType.PICKUP),
            pickupInventoryStatus
        )

        findFulfillment(fulfillmentDetails, ModalityType.DELIVERY, fulfillmentOptions)?.also {
            requireView().findViewById<ModalitySelectionView>(R.id.delivery_option)
                .updateProductModality(
                    fulfillmentDetail = it,
                    imageResource = R.drawable.kds_icons_delivery,
                    productPriceViewModel = getPriceViewModel(ModalityType.DELIVERY),
                    showEBT = false,
                    inventoryLevel = deliveryInventoryStatus,
                    inventoryLevelMessage = deliveryProductInventoryLevelMessage
                )
        } ?: handleUnavailableModality(
            requireView().findViewById(R.id.delivery_option),
            requireView().findViewById(R.id.unavailable_delivery),
            ModalityType.DELIVERY,
            R.drawable.ic_icon_unavailable_delivery,
            false,
            deliveryProductInventoryLevelMessage,
            getPriceViewModel(ModalityType.DELIVERY),
            deliveryInventoryStatus
        )

        findFulfillment(fulfillmentDetails, ModalityType.SHIP, fulfillmentOptions)?.also {
            requireView().findViewById<ModalitySelectionView>(R.id.ship_option)
                .updateProductModality(
                    fulfillmentDetail = it,
                    imageResource = R.drawable.kds_icons_ship,
                    productPriceViewModel = getPriceViewModel(ModalityType.SHIP),
                    showEBT = false,
                    inventoryLevel = shipInventoryStatus,
                    inventoryLevelMessage = shipProductInventoryLevelMessage
                )
        } ?: handleUnavailableModality(
            requireView().findViewById(R.id.ship_option),
            requireView().findViewById(R.id.unavailable_ship),
            ModalityType.SHIP,
            R.drawable.ic_icon_unavailable_ship,
            false,
            shipProductInventoryLevelMessage,
            getPriceViewModel(ModalityType.SHIP),
            shipInventoryStatus
        )
    }

    /**
     * EBT needs both the product flag and the view model's SNAP setting to be true.
     */
    private fun canShowEBT(): Boolean {
        return product.isEbtItem && modalityViewModel.showSnapEBT()
    }

    /**
     * The price depends on the modality and on whether the detail page was opened from the cart
     * flow.
     */
    private fun getPriceViewModel(modalityType: ModalityType): ProductPriceViewModel {
        return modalityViewModel.getPriceViewModel(product, modalityType, pdpSourceAttributes.isCartFlow)
    }

    /**
     * Swaps a row for its unavailable counterpart. The inventory message is passed only when the
     * availability-message feature is enabled; otherwise the unavailable view receives the status
     * without a message.
     */
    private fun handleUnavailableModality(
        modalityOption: ModalitySelectionView,
        unavailableModalityOption: ModalityUnavailableView,
        fulfillmentType: ModalityType,
        fulfillmentImage: Int,
        showEBT: Boolean = false,
        productInventoryLevelMessage: String? = null,
        productPriceViewModel: ProductPriceViewModel,
        inventoryLevelStatus: PDPModalityInventoryStatus
    ) {
        modalityOption.visibility = View.GONE
        unavailableModalityOption.visibility = View.VISIBLE
        if (isProductUnavailabilityMessageEnabled()) {
            unavailableModalityOption.updateView(
                fulfillmentType,
                fulfillmentImage,
                showEBT,
                productPriceViewModel,
                productInventoryLevelMessage,
                inventoryLevelStatus
            )
        } else {
            unavailableModalityOption.updateView(
                fulfillmentType,
                fulfillmentImage,
                showEBT,
                productPriceViewModel,
                inventoryLevelStatus = inventoryLevelStatus
            )
        }
    }

    /**
     * Copies the selected row's text and image into the collapsed summary, then refreshes EBT
     * visibility, price and inventory message.
     */
    private fun setDrawerCollapsedDetails() {
        val modalityTypeText = selectedFulfillmentView.modalityTypeText
        requireView().findViewById<TextView>(R.id.modality_text).text = modalityTypeText
        setEBTEligibleText(modalityTypeText)
        requireView().findViewById<ImageView>(R.id.modality_image).setImageResource(
            selectedFulfillmentView.modalityImage
        )
        configurePriceView()
        configureProductInventory()
    }

    /**
     * The message is looked up for fulfillmentType, not for the selected row. A null message
     * leaves the view's visibility unchanged.
     */
    private fun configureProductInventory() {
        val fulfillmentDetails = product.fulfillmentDetails
        val modalityType = findFulfilmentDisplayName(fulfillmentType)
        val productInventoryLevelMessage =
            getProductInventoryLevelMessage(fulfillmentDetails, modalityType)

        when (productInventoryLevelMessage) {
            null -> {
            }
            else -> {
                requireView().findViewById<TextView>(R.id.product_inventory_level_message).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.product_inventory_level_message).text =
                    productInventoryLevelMessage
            }
        }
    }

    /**
     * Modify-order mode targets the modifiable basket; any other mode targets the fulfillable
     * basket.
     */
    private fun basketType(): BasketType {
        return if (showAsOrder) BasketType.MODIFIABLE else BasketType.FULFILLABLE
    }

    /**
     * Stepper callback shared by both steppers. The new quantity is validated against the selected
     * row's limit, and under a warning both subtexts show that limit, or 999 when there is no
     * detail. The action is then forwarded with both the new quantity and the previous cartQty.
     * cartQty itself is changed only when the view model emits.
     */
    override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
        val selectedFulfillmentDetail =
            modalityViewModel.findSelectedFulfillmentDetail(
                product.fulfillmentDetails,
                selectedFulfillmentView.modalityTypeText
            )
        val fulfillmentType = findFulfilmentValue(selectedFulfillmentView.modalityTypeText)
        cartValidationResult = modalityViewModel.validateSubComLimitText(quantity, selectedFulfillmentDetail)
        if (cartValidationResult == CartValidationResult.MAX_QTY_WARNING) {
            val subcomLimit = selectedFulfillmentDetail?.getMaxOrderQty() ?: 999
            requireView().findViewById<KdsStepper>(R.id.collapsed_product_stepper_view)
                .setQuantityText(getString(R.string.subcom_limit_text, subcomLimit))
            requireView().findViewById<KdsStepper>(R.id.product_stepper_view)
                .setQuantityText(getString(R.string.subcom_limit_text, subcomLimit))
        }
        val modality = modalityViewModel.getSelectedModality(getTaltelinContext(), fulfillmentType)
        modalityViewModel.onProductAction(
            stepperAction,
            quantity,
            cartQty,
            productDetailFragment.specialInstructions,
            product,
            modality,
            productAnalytic,
            fulfillmentType,
            basketType(),
            basketId,
            adapterPosition,
            searchInfo
        )
    }

    /**
     * Posting null clears the shared activity-scoped quantity, so a later observer does not get
     * this sheet's last value. setCartQtyObserver ignores null values.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        modalityViewModel.cartQty.postValue(null)
    }

    /**
     * Read on each call, so the current configuration decides whether unavailable rows show their
     * inventory message.
     */
    private fun isProductUnavailabilityMessageEnabled(): Boolean {
        return configurationClient.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PRODUCT_AVAILABILITY_MESSAGE)
    }
}
