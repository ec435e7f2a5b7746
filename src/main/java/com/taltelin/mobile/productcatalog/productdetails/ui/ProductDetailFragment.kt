/*
 * Shows one product's detail page and acts as the view for a ProductDetailsContract presenter,
 * which decides what to show and calls back into the show, hide, bind and renderer methods here.
 * Launch options arrive as arguments written by the nested Builder. onCreate reads them, or a
 * saved bundle that holds a valid product, into fields, picks a modifiable or fulfillable basket
 * and gets the matching presenter, so the presenter exists before onViewCreated attaches this
 * view. The presenter asks for data through startProductLoad and loadExtraInformation, whose
 * loader results go back to it, and each resume reloads the cart quantity. onPause hands list and
 * cart quantities to the presenter to save, and onSaveInstanceState writes the flags back under
 * the keys populateDataFromBundle reads.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.aislefeedback.AisleFeedbackFragmentActivity
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.analytics.domain.list.RecipeInfo
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.AdditionalDetails
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.NutritionalInfoV3
import com.taltelin.mobile.commons.domains.ProductCarouselType
import com.taltelin.mobile.commons.domains.ProductInfoRequest
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.components.product_price.ProductPriceView
import com.taltelin.mobile.components.product_price.ProductPriceViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.components.ProductDetailsAsyncLoader
import com.taltelin.mobile.productcatalog.productdetails.config.ProductDetailsPresenterFactory
import com.taltelin.mobile.productcatalog.productdetails.domain.ProductDetailsWrapper
import com.taltelin.mobile.productcatalog.productdetails.model.PDPSourceAttributes
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.ui.ProductDetailsCarouselFragment
import com.taltelin.mobile.productcatalog.productdetails.viewmodel.ProductReviewsViewModel
import com.taltelin.mobile.productcatalog.webservice.AdditionalDetailsCallback
import com.taltelin.mobile.productcatalog.webservice.AdditionalDetailsFetcher
import com.taltelin.mobile.productcatalog.productdetails.ui.showCouponsAndCount as showCouponsAndCountOf
import com.taltelin.mobile.service.DetachableResultsReceiver
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListInwardNavigator
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.Optional

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.product_display_page.*
import kotlinx.coroutines.launch

import java.util.concurrent.Executor

/**
 * Product detail fragment
 *
 * Gets its attributes from the bundle
 */
@SuppressLint("SetTextI18n")
class ProductDetailFragment :
    AbstractFragment(),
    LoaderManager.LoaderCallbacks<Optional<ProductDetailsWrapper>>,
    ProductDetailsContract.View,
    DetachableResultsReceiver.Receiver,
    ProductDetailsContract.PriceView {
    /**
     * Gives initFromBundle the presenter that matches the basket type (MODIFIABLE or FULFILLABLE),
     * so injection must finish before onCreate runs.
     */
    @Inject
    lateinit var productDetailsPresenterFactory: ProductDetailsPresenterFactory

    /**
     * Handed to ProductImageCarouselFragment.build in showImages; the product loader and quantity
     * task take enrichedProductFetcher further down instead.
     */
    @Inject
    lateinit var productFetcher: EnrichedProductFetcher

    /**
     * Consulted by getEnabledFulfillmentOptions to decide whether PICKUP is offered;
     * configComponent, a second field of the same type, is the one passed to the product loader.
     */
    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var clickListManager: ClickListManager

    @Inject
    lateinit var shoppingListInteractor: ShoppingListInteractor

    /**
     * Supplies bannerKey to the product loader, the additional details fetcher and the product
     * info request for carousels.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var configComponent: ConfigurationComponent

    /**
     * Passed to both the product details loader and the quantity update task, so cart quantities
     * come from the same helper in both paths.
     */
    @Inject
    internal lateinit var cartHelper: CartHelper

    @Inject
    lateinit var executor: Executor

    @Inject
    internal lateinit var enrichedProductFetcher: EnrichedProductFetcher

    /**
     * Handed only to ProductDetailsAsyncLoader when the product loader is created.
     */
    @Inject
    internal lateinit var productRepo: ProductRepository

    /**
     * Goes into each AdditionalDetailsFetcher built by loadExtraInformation.
     */
    @Inject
    internal lateinit var enrichedProductWebServiceAdapter: EnrichedProductWebServiceAdapter

    /**
     * Provides the fallback modality in loadShoppingContext and the modality type that
     * showCouponsAndCount checks for SHIP.
     */
    @Inject
    internal lateinit var userModalityManager: UserModalityManager

    /**
     * Backs both view model delegates below, so it must be injected before either of them is first
     * read.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    val addFragment: CreateNewShoppingListFragment by lazy { CreateNewShoppingListFragment() }

    /**
     * Listener used by the add to list steppers
     */
    private val addToListStepperListener = object : KdsStepper.KdsStepperListener {
        // Each stepper callback forwards straight to the presenter; the same listener is
        // registered on heading_to_store_container and on the in-store add-to-list stepper, so
        // both drive the same list quantity logic.
        override fun onPlusClick() {
            mProductDetailsPresenter.addPlus()
        }

        override fun onMinusClick() {
            mProductDetailsPresenter.addMinus()
        }

        override fun onDeleteClick() {
            mProductDetailsPresenter.deleteClick()
        }

        // Called when the shopper types a quantity instead of tapping plus or minus; the typed
        // value goes to the presenter unchanged.
        override fun onStepperQuantityEntered(quantity: Int) {
            mProductDetailsPresenter.enteredQtyByUser(quantity)
        }
    }

    /**
     * Read from the bundle with default 0, written back on save, and passed to the modality drawer
     * when it is built.
     */
    private var adapterPosition: Int = 0
    /**
     * Set by showModalityDrawer from the child manager or a new build; stays null when no drawer
     * was shown, in which case onPause saves a cart quantity of 0 and a null fulfillment.
     */
    private var modalityBottomSheet: ProductDetailModalityFragment? = null
    /**
     * Restored from saved state in onCreate, filled lazily from the presenter in
     * getDetailsWrapper, replaced in onPause and parceled in onSaveInstanceState.
     */
    private var mWrapper: ProductDetailsWrapper? = null
    /**
     * Set only by loadShoppingContext and only when arguments exist; getModality uses !! on it,
     * while startProductLoad simply skips loading when it is null.
     */
    private var modality: Modality? = null
    private var mReadOnly = false
    private var mFromCartFlow = false
    private var showAisle = false
    /**
     * Holds the show flag even though its key is EXTRA_HIDE_HEADING_TO_STORE_SECTION: Builder
     * writes showHeadingToStoreSection under that key, so true means the section is shown.
     */
    private var headingToStoreSectionVisibility: Boolean = true
    private var mFromModifyOrderFlow = false
    private var disableDrawerExpansion = false
    private var mFromCheckoutFlow = false
    private var fromRecipeFlow = false
    private var productSearchId: String? = null
    private var mIsFromComplements = false
    private var mProductViewScenarioAnalytics: ProductViewScenario? = null
    private var productFulfillment: FulfillmentType? = null
    /**
     * A product is identified either by this UPC or by mName, mCategory and mCategoryId, depending
     * on whether the bundle holds EXTRA_PRODUCT_UPC; on the UPC path those three lateinit fields
     * stay unset, which is why onSaveInstanceState checks ::mName.isInitialized.
     */
    private var mUpc: String? = null
    private lateinit var mName: String
    private lateinit var mCategory: String
    private lateinit var mCategoryId: String
    private var createdDate: String? = null
    /**
     * Assigned in initFromBundle: MODIFIABLE in modify order mode, FULFILLABLE otherwise; the
     * product loader and quantity task both receive it.
     */
    private lateinit var basketType: BasketType
    private var itemId: String? = null
    private var mCartOnlyActions = false
    private var orderId: String? = null
    private var mSearchInfo: SearchInfo? = null
    private var mRecipeInfo: RecipeInfo? = null
    /**
     * Assigned in initFromBundle during onCreate; every lifecycle method after that uses it, and
     * reading it earlier throws because it is lateinit.
     */
    internal lateinit var mProductDetailsPresenter: ProductDetailsContract.Presenter

    /**
     * Scoped to the host activity, so its LiveData outlives this fragment's view; toaViewModel
     * below is scoped to this fragment instead.
     */
    private val productReviewsViewModel: ProductReviewsViewModel by activityViewModels { viewModelFactory }
    private val toaViewModel: ESpotToaViewModel by viewModels { viewModelFactory }

    /**
     * Uses the analytic passed in the arguments when present; otherwise builds one from the
     * presenter's basket type and id. The first read fixes the value, so the presenter must exist
     * by then.
     */
    private val mProductAnalytic: ProductAnalytic by lazy {
        return@lazy arguments?.getParcelable<ProductAnalytic>(EXTRA_ANALYTIC_CART_ITEM) ?: let {
            ProductAnalytic.Builder()
                .withBasketType(mProductDetailsPresenter.basketType)
                .withBasketId(mProductDetailsPresenter.basketId)
                .build()
        }
    }

    /**
     * Read from the arguments once; it tints the in-store location text and decides whether the
     * back-press analytics callback starts enabled.
     */
    private val displayedOnMap: Boolean by lazy {
        arguments?.getBoolean("EXTRA_DISPLAYED_ON_MAP", false) ?: false
    }

    /**
     * Activity-scoped loader manager, cached on first read and null if no activity is attached
     * then. The other loaders run in the fragment's own manager via
     * LoaderManager.getInstance(this), so this one only destroys COUPON_LOADER.
     */
    private val mLoaderManager: LoaderManager? by lazy {
        activity?.let {
            return@lazy LoaderManager.getInstance(it)
        }

        null
    }

    /**
     * Show ratings
     *
     * @param overAllRatings
     * @param totalReviewCount
     */
    private fun showRatings(overAllRatings: Float, totalReviewCount: Int) {
        // Shows the star rating with its review count; tapping it scrolls to the reviews frame,
        // and the reviews fragment is added on the first call.
        enhanced_product_ratings.setRate(overAllRatings)
        enhanced_product_ratings.visibility = VISIBLE
        with(enhanced_product_ratings) {
            setShouldShowNumberOfReviews(true)
            numberOfReviews = totalReviewCount
            setOnClickListener {
                // The frame's top is read at tap time, after layout, and smoothScrollTo uses it as
                // the target y position.
                val offset = product_bazaar_voice_frame.top
                no_intercept_scrollview.smoothScrollTo(0, offset)
            }
        }
        addProductDetailBVFragment()
    }

    /**
     * Get ratings data
     *
     */
    private fun getRatingsData() {
        // Observes with viewLifecycleOwner so updates stop when the view is destroyed; called from
        // onResume after the reviews are requested.
        with(productReviewsViewModel) {
            productBVRatingStatistics.observe(
                viewLifecycleOwner,
                { ratingStatistics ->
                    val overallRatings = ratingStatistics.overallRating?.toFloat() ?: return@observe
                    val totalReviewCount = ratingStatistics.totalReviewsCount?.toInt() ?: return@observe
                    showRatings(overallRatings, totalReviewCount)
                }
            )
        }
    }

    /**
     * On view created
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter was created in onCreate, so attaching here gives it a view whose synthetic
        // widgets already resolve.
        super.onViewCreated(view, savedInstanceState)
        mProductDetailsPresenter.attachView(this)
        // Pull-to-refresh is off for the user, but startProductLoad and onLoadFinished still
        // switch the spinner on and off in code.
        swipeRefreshLayout.isEnabled = false
        // The heading-to-store stepper shares the list listener with the in-store stepper.
        heading_to_store_container.registerKdsStepperListener(addToListStepperListener)
    }

    /**
     * On create
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved bundle is used only when its wrapper has a valid product; otherwise the launch
        // arguments are read again, and flags saved after launch are not applied.
        if (isValid(savedInstanceState)) {
            mWrapper = savedInstanceState?.getParcelable(EXTRA_DETAILS_WRAPPER)
            // The saved wrapper is assigned before initFromBundle, so populateDataFromBundle can
            // stamp the created date onto it.
            savedInstanceState?.let { initFromBundle(it) }
        } else {
            arguments?.let { initFromBundle(it) }
        }
        // Reads the modality from the arguments on both paths, since onSaveInstanceState does not
        // write it.
        loadShoppingContext()
        // The fragment instance is kept across configuration changes, so its fields survive
        // activity recreation without a second onCreate.
        retainInstance = true
    }

    /**
     * The order matters: populateDataFromBundle sets mFromModifyOrderFlow, which isModifyOrderMode
     * reads to choose the basket, and the presenter must exist before
     * setProductStepperVisibilities calls it.
     */
    private fun initFromBundle(bundle: Bundle) {
        populateDataFromBundle(bundle)

        basketType = if (isModifyOrderMode()) {
            BasketType.MODIFIABLE
        } else {
            BasketType.FULFILLABLE
        }
        mProductDetailsPresenter = productDetailsPresenterFactory.getPresenter(basketType)
        setProductStepperVisibilities(bundle)
    }

    override fun isFromCheckoutFlow() = mFromCheckoutFlow
    override fun isFromRecipeFlow() = fromRecipeFlow

    /**
     * On resume
     *
     */
    override fun onResume() {
        // Each resume may load the TOA espot, add the similar-items and complements carousels,
        // load reviews, and always reloads the cart quantity.
        super.onResume()

        if (isModifyOrderMode().not()) {
            // The espot is skipped in modify order mode, for guests and when coming from checkout.
            if (mProductDetailsPresenter.isAuthenticated && !isFromCheckoutFlow()) {
                setupToaEspot()
            }
        }

        if (!mProductDetailsPresenter.shouldHideCarousels()) {
            addProductCarouselFragment(
                ProductCarouselType.SIMILAR_ITEMS,
                R.id.product_similar_items_frame
            )
            addProductCarouselFragment(
                ProductCarouselType.COMPLEMENTS,
                R.id.product_complements_frame
            )
        }

        if (mProductDetailsPresenter.isPdpRatingsAndReviewsEnabled()) {
            // Products identified by name rather than UPC get no reviews or ratings.
            mUpc?.let {
                productReviewsViewModel.initBazaarVoice(false)
                productReviewsViewModel.loadProductReviews(it)
                getRatingsData()
            }
        }

        refreshProductQuantity()
    }

    /**
     * Both a tap on the message and a tap on its link report the same message text to the
     * presenter, which then decides whether to show the max-quantity modal.
     */
    private fun showCommodityAndHighDemandText(subComMessage: String) {
        requireView().findViewById<KdsMessage>(R.id.tvSubComMessage).visibility = VISIBLE
        requireView().findViewById<KdsMessage>(R.id.tvSubComMessage).setMessageLink(subComMessage)
        tvSubComMessage.setOnClickListener {
            mProductDetailsPresenter.onMaxQtySubComMessageClicked(subComMessage)
        }

        tvSubComMessage.setOnMessageLink1ClickListener {
            mProductDetailsPresenter.onMaxQtySubComMessageClicked(subComMessage)
        }
    }

    /**
     * Configures the view list action of the heading to store section
     *
     * @param showViewList
     */
    override fun handleViewList(showViewList: Boolean) {
        // The view-list action closes espot analytics before opening the shopping list; nothing
        // opens when the fragment has no context.
        heading_to_store_container.viewListConfig(showViewList) {
            toaViewModel.sendEspotEndAnalytics()
            context?.let {
                ShoppingListInwardNavigator.startShoppingList(it, false, true)
            }
        }
    }

    /**
     * On pause
     *
     */
    override fun onPause() {
        super.onPause()

        // Without a drawer the cart quantity is 0 and fulfillment is null; when the presenter has
        // no wrapper yet, nothing is saved and mWrapper keeps its previous value.
        val cartQuantity = modalityBottomSheet?.cartQuantity ?: 0
        val fulfillment = modalityBottomSheet?.selectedFulFillement
        val wrapper = mProductDetailsPresenter.detailsWrapper ?: return
        wrapper.cartQty = cartQuantity
        wrapper.specialInstructions = wrapper.specialInstructions

        // The list quantity comes from the presenter's wrapper, the cart quantity and fulfillment
        // from the drawer.
        mProductDetailsPresenter.saveItemIfNeeded(getListQuantity(), cartQuantity, fulfillment)
        // Cached so a following onSaveInstanceState parcels the latest quantities.
        mWrapper = wrapper
    }

    /**
     * On save instance state
     *
     * @param outState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Writes flags under the keys populateDataFromBundle reads. Keys not written here, such as
        // EXTRA_SHOW_ADD_TO_CART, EXTRA_SHOW_ADD_TO_LIST, EXTRA_SEARCH_INFO and the analytics,
        // read back as false or null when onCreate restores from this bundle.
        outState.apply {
            putBoolean(EXTRA_READ_ONLY, mReadOnly)
            putBoolean(EXTRA_FROM_CART_OR_LIST_FLOW, mFromCartFlow)
            putBoolean(EXTRA_SHOW_AISLE_INFORMATION, showAisle)
            putBoolean(EXTRA_HIDE_HEADING_TO_STORE_SECTION, headingToStoreSectionVisibility)
            putBoolean(EXTRA_FROM_MODIFY_ORDER_FLOW, mFromModifyOrderFlow)
            putBoolean(EXTRA_DISABLE_DRAWER_EXPANSION, disableDrawerExpansion)
            putBoolean(EXTRA_FROM_CHECKOUT_FLOW, mFromCheckoutFlow)
            putBoolean(EXTRA_FROM_RECIPE_FLOW, fromRecipeFlow)
            putSerializable(EXTRA_PRODUCT_FULFILLMENT, productFulfillment)
            putParcelable(EXTRA_DETAILS_WRAPPER, mWrapper)
            putBoolean(EXTRA_CART_ONLY, mCartOnlyActions)
            putInt(EXTRA_ADAPTER_POSITION, adapterPosition)
            putString(EXTRA_PRODUCT_SEARCH_ID, productSearchId)
            putString(EXTRA_ORDER_ID, orderId)
            // Written only when non-null, so populateDataFromBundle's containsKey checks leave
            // createdDate and itemId null when they are absent.
            createdDate?.let { putString(EXTRA_CREATED_DATE, it) }
            itemId?.let { putString(EXTRA_ITEM_ID, it) }
            // The UPC takes priority; the name triple is written only when a non-empty UPC is
            // missing and mName was initialized, matching the identity choice in
            // populateDataFromBundle.
            if (!mUpc.isNullOrEmpty()) {
                putString(EXTRA_PRODUCT_UPC, mUpc)
            } else if (::mName.isInitialized) {
                putString(EXTRA_PRODUCT_NAME, mName)
                putString(EXTRA_PRODUCT_CATEGORY, mCategory)
                putString(EXTRA_PRODUCT_CATEGORY_ID, mCategoryId)
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * On detach
     *
     */
    override fun onDetach() {
        super.onDetach()
        // Destroys the quantity loader (id 301, started by refreshProductQuantity) in the
        // fragment's own loader manager.
        LoaderManager.getInstance(this).destroyLoader(PRODUCT_LOADER)
    }

    /**
     * On destroy view
     *
     */
    override fun onDestroyView() {
        // COUPON_LOADER is destroyed through the activity-scoped manager before super, and the
        // presenter is detached only after the view teardown.
        mLoaderManager?.destroyLoader(COUPON_LOADER)
        super.onDestroyView()
        mProductDetailsPresenter.detachView()
    }

    /**
     * Show loader error
     *
     */
    override fun showLoaderError() {
        // Closes the whole host activity and shows no message; showUnknownProductError below does
        // the same.
        requireActivity().finish()
    }

    /**
     * Show unknown product error
     *
     */
    override fun showUnknownProductError() {
        requireActivity().finish()
    }

    /**
     * Show general error
     *
     */
    override fun showGeneralError() {
        // Unlike the two errors above, this leaves the page open and only shows a message.
        GUIUtil.displayMessage(context, R.string.technical_difficulty_error)
    }

    /**
     * Is cart flow
     *
     * @return
     */
    override fun isCartFlow() = mFromCartFlow

    /**
     * Get modality
     *
     * @return
     */
    override fun getModality(): Modality = modality!!

    /**
     * Returns an empty string rather than null when no created date was passed; getItemId below
     * does the same for the item id.
     */
    override fun getCreatedDate(): String = createdDate ?: ""

    override fun getItemId(): String = itemId ?: ""

    /**
     * Returns product fulfillment
     *
     * @return product fulfillment
     */
    override fun getProductFulfillment() = productFulfillment

    /**
     * Get item unavailable for sale
     *
     * @return
     */
    override fun getItemUnavailableForSale(): String =
        resources.getString(R.string.common_not_for_sale)

    /**
     * Get in store available text
     *
     * @return
     */
    override fun getInStoreAvailableText(): String =
        resources.getString(R.string.in_store_only_fulfillment)

    /**
     * On create loader
     *
     * @param loaderId
     * @param args
     * @return
     */
    /** Creates an data loader based on loader id passed.  */
    override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<Optional<ProductDetailsWrapper>> {
        // Only PRODUCT_LOADER_ID (0) is supported; any other id throws. Without a UPC the loader
        // looks up the product by name, category and category id, which populateDataFromBundle set
        // because the bundle lacked EXTRA_PRODUCT_UPC; with a UPC it uses the UPC. Division and
        // store numbers are null when the modality is missing.
        when (loaderId) {
            PRODUCT_LOADER_ID -> {
                val divisionNumber = modality?.divisionNumber
                val storeNumber = modality?.storeNumber
                val bannerKey = banner.bannerKey
                return if (mUpc.isNullOrEmpty()) {
                    ProductDetailsAsyncLoader(
                        context,
                        taltelinContext,
                        enrichedProductFetcher,
                        cartHelper,
                        productRepo,
                        configComponent,
                        divisionNumber,
                        storeNumber,
                        bannerKey,
                        mName,
                        mCategory,
                        mCategoryId,
                        basketType,
                        getFulfillmentType()
                    )
                } else {
                    ProductDetailsAsyncLoader(
                        context,
                        taltelinContext,
                        enrichedProductFetcher,
                        cartHelper,
                        productRepo,
                        configComponent,
                        divisionNumber,
                        storeNumber,
                        bannerKey,
                        mUpc ?: "",
                        basketType,
                        getFulfillmentType()
                    )
                }
            }

            else -> throw IllegalArgumentException("Unable to create loader for unknown loader id: $loaderId")
        }
    }

    /**
     * Nothing to release, since results are passed straight to the presenter in onLoadFinished.
     */
    override fun onLoaderReset(loader: Loader<Optional<ProductDetailsWrapper>>) {}

    /**
     * Returns the fulfillment type
     *
     * @return fulfillment type
     */
    override fun getFulfillmentType(): String? {
        // Modify-order and cart flows use the fulfillment they were launched with; otherwise the
        // modality type's value is used. For example, a cart flow with no passed fulfillment
        // returns null even when a modality exists, and showBottomOption then falls back.
        return if (isModifyOrderMode() || isCartFlow()) {
            productFulfillment?.toString()
        } else { modality?.modalityType?.value }
    }

    /**
     * Accordion tap
     *
     */
    override fun accordionTap() =
        mProductDetailsPresenter.accordionTap()

    /**
     * Show display tag
     *
     * @param tagText
     */
    override fun showDisplayTag(tagText: String) {
        // Shows the coupon tag container and sets its text; nothing here hides it again.
        requireView().findViewById<View>(R.id.save_coupon_tag).visible()
        requireView().findViewById<TextView>(R.id.save_tag_text).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.save_tag_text).text = tagText
    }

    /**
     * Send analytics for nutritional info
     *
     * @param title
     */
    fun sendAnalyticsForNutritionalInfo(title: String) {
        // Only forwards the section title to the presenter, which sends the analytics.
        mProductDetailsPresenter.sendAnalyticsForNutritionalInfo(title)
    }

    /**
     * Shows or hides the scrim over the page while the modality drawer slides
     *
     * @param showOverlay visibility of the scrim
     * @param slideOffset alpha of the scrim
     * @param accessibility accessibility importance of the scroll view
     */
    fun showOverlayView(showOverlay: Int, slideOffset: Float, accessibility: Int) {
        // Each ?. skips its step when the view lookup yields null. The click listener is set again
        // on every call and collapses the drawer when the scrim is tapped.
        no_intercept_scrollview?.importantForAccessibility = accessibility
        pdp_scrim?.let {
            it.visibility = showOverlay
            it.alpha = slideOffset
            it.setOnClickListener {
                modalityBottomSheet?.collapseBottomSheet()
            }
        }
    }

    private fun populateDataFromBundle(bundle: Bundle) {
        // Absent boolean keys read as false, so a bundle without
        // EXTRA_HIDE_HEADING_TO_STORE_SECTION hides the heading section even though the field
        // starts as true.
        mReadOnly = bundle.getBoolean(EXTRA_READ_ONLY)
        mFromCartFlow = bundle.getBoolean(EXTRA_FROM_CART_OR_LIST_FLOW)
        showAisle = bundle.getBoolean(EXTRA_SHOW_AISLE_INFORMATION)
        headingToStoreSectionVisibility = bundle.getBoolean(EXTRA_HIDE_HEADING_TO_STORE_SECTION)
        mFromModifyOrderFlow = bundle.getBoolean(EXTRA_FROM_MODIFY_ORDER_FLOW)
        disableDrawerExpansion = bundle.getBoolean(EXTRA_DISABLE_DRAWER_EXPANSION)
        mFromCheckoutFlow = bundle.getBoolean(EXTRA_FROM_CHECKOUT_FLOW)
        fromRecipeFlow = bundle.getBoolean(EXTRA_FROM_RECIPE_FLOW)
        productSearchId = bundle.getString(EXTRA_PRODUCT_SEARCH_ID, null)
        mIsFromComplements = bundle.getBoolean(EXTRA_IS_FROM_COMPLEMENTS)
        mProductViewScenarioAnalytics = bundle.getParcelable(EXTRA_SCENARIO_ANALYTICS_INFO)

        // The fulfillment is replaced only when the key is present; the as? cast yields null for a
        // value of another type.
        if (bundle.containsKey(EXTRA_PRODUCT_FULFILLMENT)) {
            productFulfillment = bundle.getSerializable(EXTRA_PRODUCT_FULFILLMENT) as? FulfillmentType
        }

        mCartOnlyActions = bundle.getBoolean(EXTRA_CART_ONLY, false)
        adapterPosition = bundle.getInt(EXTRA_ADAPTER_POSITION, 0)

        // Exactly one identity is loaded: the UPC when its key exists, otherwise name and
        // categories with empty-string defaults.
        if (bundle.containsKey(EXTRA_PRODUCT_UPC)) {
            mUpc = bundle.getString(EXTRA_PRODUCT_UPC)
        } else {
            mName = bundle.getString(EXTRA_PRODUCT_NAME, "")
            mCategory = bundle.getString(EXTRA_PRODUCT_CATEGORY, "")
            mCategoryId = bundle.getString(EXTRA_PRODUCT_CATEGORY_ID, "")
        }

        if (bundle.containsKey(EXTRA_CREATED_DATE)) {
            createdDate = bundle.getString(EXTRA_CREATED_DATE)
            // Stamps the created date onto a wrapper restored in onCreate; on the arguments path
            // mWrapper is still null and nothing happens.
            mWrapper?.product?.setCreatedDate(createdDate)
        }

        if (bundle.containsKey(EXTRA_ITEM_ID)) {
            itemId = bundle.getString(EXTRA_ITEM_ID)
        }
        // Read without a containsKey check, so it is null when the key is absent.
        orderId = bundle.getString(EXTRA_ORDER_ID)

        mSearchInfo = bundle.getParcelable(EXTRA_SEARCH_INFO)
        mRecipeInfo = bundle.getParcelable(EXTRA_RECIPE_INFO)
    }

    override fun getOrderId(): String? {
        return orderId
    }

    /**
     * Reads the modality from the arguments, falling back to the active modality
     */
    private fun loadShoppingContext() {
        // The modality is set only when arguments exist. If EXTRA_MODALITY is present but
        // Modality.readFromBundle returns null, the user's active modality is used, just as when
        // the key is absent.
        arguments?.let {
            modality = if (it.containsKey("EXTRA_MODALITY")) {
                Modality.readFromBundle(it) ?: userModalityManager.activeModality
            } else {
                userModalityManager.activeModality
            }
        }
    }

    private fun setProductStepperVisibilities(bundle: Bundle) {
        // Both flags default to false, so add-to-cart and add-to-list stay hidden unless the
        // Builder enabled them.
        mProductDetailsPresenter.setAddToCartVisibility(bundle.getBoolean(EXTRA_SHOW_ADD_TO_CART, false))
        mProductDetailsPresenter.setAddToListVisibility(bundle.getBoolean(EXTRA_SHOW_ADD_TO_LIST, false))
    }

    /**
     * On load finished
     *
     * @param loader
     * @param data
     */
    /** Called when the data loading is finished.  */
    override fun onLoadFinished(loader: Loader<Optional<ProductDetailsWrapper>>, data: Optional<ProductDetailsWrapper>?) {
        // The optional result goes to the presenter first, then the spinner started by
        // startProductLoad is stopped.
        mProductDetailsPresenter.onLoadFinished(data)
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Loads the additional product details
     *
     * @param inclusions
     */
    override fun loadExtraInformation(inclusions: List<String>?) {
        // The fetcher captures the current modality, banner and UPC, and the callback forwards its
        // results to the presenter.
        val fetcher = AdditionalDetailsFetcher(
            context,
            taltelinContext,
            enrichedProductWebServiceAdapter,
            modality?.divisionNumber,
            modality?.storeNumber,
            banner.bannerKey,
            mUpc,
            inclusions
        )
        // Uses loader id EXTRA_DETAILS (101) in the fragment's manager; forceLoad starts the fetch
        // right away instead of waiting for a content change.
        LoaderManager.getInstance(this)
            .initLoader(EXTRA_DETAILS, null, AdditionalDetailsCallback(fetcher, mProductDetailsPresenter))
            .forceLoad()
    }

    /**
     * Starts loading the product
     *
     */
    override fun startProductLoad() {
        // With no modality nothing loads and the spinner stays off, because the loader needs the
        // division and store numbers.
        if (modality != null) {
            swipeRefreshLayout.isRefreshing = true
            LoaderManager.getInstance(this).initLoader(PRODUCT_LOADER_ID, null, this).forceLoad()
        }
    }

    /**
     * Show seller information
     *
     * @param sellerName
     */
    override fun showSellerInformation(sellerName: String) {
        // A blank seller name hides the whole seller block. Otherwise the shipping accordion gets
        // one section from a freshly inflated layout, and collapsing it reports a tap through
        // accordionTap.
        if (sellerName.isNotBlank()) {
            pdp_seller_information.visible()
            seller_information_dynamic_text.text = sellerName
            val sections = ArrayList<Pair<String, View>>()
            sections.add(
                Pair(
                    getString(R.string.shipping_return_info),
                    LayoutInflater.from(context)
                        .inflate(R.layout.pdp_shipping_return_information, null, false)
                )
            )
            shipping_accordion.registerCallback { _, isExpanded ->
                if (!isExpanded) {
                    accordionTap()
                }
            }
            shipping_accordion.setSectionPair(sections)
        } else {
            pdp_seller_information.gone()
        }
    }

    /**
     * Show images
     *
     * @param product
     */
    @SuppressLint("CommitTransaction")
    override fun showImages(product: EnrichedProduct?) {
        // In-store mode shows a single image; otherwise the image carousel is added only when no
        // fragment with its tag exists yet, so repeated calls add nothing.
        if (mProductDetailsPresenter.isFromInStore()) {
            if (product != null) setInStoreModeImage(product)
        } else {
            val fragment = childFragmentManager.findFragmentByTag(CAROUSEL_FRAGMENT_TAG)
            val transaction = childFragmentManager.beginTransaction()
            if (fragment == null) {
                val carouselFragment =
                    if (product != null)
                        ProductImageCarouselFragment.build(product, productFetcher)
                    else null

                carouselFragment?.let {
                    transaction.add(
                        R.id.product_detail_image_carousel_fragment_holder,
                        it,
                        CAROUSEL_FRAGMENT_TAG
                    )
                }
                // The add goes on the child back stack, so a back press can remove the carousel
                // before leaving the page.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    private fun setInStoreModeImage(enrichedProduct: EnrichedProduct) {
        in_store_pdp_item_image.loadSpinner(enrichedProduct.primaryImageUrl)
    }

    /**
     * Set item accessibility
     *
     */
    override fun setItemAccessibility() {
        // Sets the card's description to the price text, a period, then the title; for example "2
        // for 5" and "Milk" give "2 for 5. Milk".
        val price = enhanced_product_price.getAccessibilityDescription()
        enhanced_product_detail_container.contentDescription =
            String.format(Locale.getDefault(), "%s. %s", price, enhanced_product_title.text)
    }

    /**
     * Returns the Analytic details for Product detail page
     *
     * @return cart analytic
     */
    override fun getCartAnalytic(): ProductAnalytic {
        return mProductAnalytic
    }

    /**
     * Returns the search info
     *
     * @return search info
     */
    override fun getSearchInfo(): SearchInfo? {
        return mSearchInfo
    }

    /**
     * Returns the recipe info
     *
     * @return recipe info
     */
    override fun getRecipeInfo(): RecipeInfo? {
        return mRecipeInfo
    }

    /**
     * Returns whether its auto launched from scan
     *
     * @return auto launched from scan
     */
    override fun isAutoLaunchedFromScan(): Boolean {
        // Reading this forces mProductAnalytic, which may build a fallback analytic from the
        // presenter.
        return mProductAnalytic.isAutoLaunchedFromScan
    }

    /**
     * Is modify order mode
     *
     * @return
     */
    override fun isModifyOrderMode() = mFromModifyOrderFlow

    /**
     * Returns whether ui is read only mode
     *
     * @return ui read only mode
     */
    override fun isReadOnlyMode() = mReadOnly

    /**
     * Returns whether only cart actions are allowed
     *
     * @return cart only mode
     */
    override fun isCartOnlyMode() = mCartOnlyActions

    /**
     * Returns the special instructions
     *
     * @return special instructions
     */
    override fun getSpecialInstructions() =
        product_detail_notes.text.toString()

    /**
     * Set details view
     *
     * @param product
     */
    override fun displayProductDetails(product: EnrichedProduct?) {
        // A null product changes nothing. The title goes to the in-store or enhanced layout; the
        // UPC row gets a spoken label; the sub-commodity message is looked up for the current
        // modality type, and getModality throws if the modality is missing.
        product?.let {
            if (mProductDetailsPresenter.isFromInStore()) {
                in_store_pdp_item_description.text = it.getDisplayTitle()
            } else {
                enhanced_product_title.text = it.getDisplayTitle()
            }

            upc_one_line_text.text = it.upc
            upc_one_line_text.contentDescription = resources
                .getString(R.string.ada_shoppinglist_upc_number) + ". " + upc_one_line_text.text

            val subComMessage = it.getSubComLimitText(getModality().modalityType)

            // An empty or null limit message hides the message view; otherwise it is shown with
            // clickable text.
            if (!subComMessage.isNullOrEmpty()) {
                showCommodityAndHighDemandText(subComMessage)
            } else {
                tvSubComMessage.visibility = View.GONE
            }
        }
    }

    /**
     * Show maxQty modal
     *
     * @param subComMessageHeader
     */
    override fun showMaxQtyModal(subComMessageHeader: String) {
        // The modal body is a fixed string and its title is the message header; it has only a
        // cancel-style OK button and can be dismissed by tapping outside.
        AlertDialogFragment.alertDialogFragment(
            "",
            getString(R.string.product_subcom_limit_info_text)
        )
            .withTitle(subComMessageHeader)
            .withCancelButton(getString(R.string.ok_btn))
            .withCancelable(true)
            .build()
            .show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     * Hide product stepper container
     *
     */
    override fun hideProductStepperContainer() {
        product_stepper_view_container_bottom.visibility = View.GONE
    }

    /**
     * Show product stepper container
     *
     */
    override fun showProductStepperContainer() {
        product_stepper_view_container_bottom.visibility = View.VISIBLE
    }

    /**
     * Returns the cart quantity
     *
     * @return cart quantity
     */
    override fun getCartQuantity(): Int {
        // Reads the presenter's wrapper with no null check; getListQuantity below does the same.
        return mProductDetailsPresenter.detailsWrapper.cartQty
    }

    /**
     * Returns the list quantity
     *
     * @return list quantity
     */
    override fun getListQuantity(): Int {
        return mProductDetailsPresenter.detailsWrapper.listQty
    }

    /**
     * Set special instructions
     *
     * @param specialInstructions
     */
    override fun setSpecialInstructions(specialInstructions: String) {
        product_detail_notes.setText(specialInstructions)
    }

    /**
     * Opens the aisle feedback screen
     *
     * @param aisleLocations
     * @param product
     */
    override fun handleAisleFeedBack(aisleLocations: ArrayList<ProductLocation>?, product: EnrichedProduct?) {
        val aisleFeedbackIntent = AisleFeedbackFragmentActivity.buildIntent(requireActivity(), aisleLocations, product)
        requireActivity().startActivity(aisleFeedbackIntent)
    }

    /**
     * Get details wrapper
     *
     * @return
     */
    override fun getDetailsWrapper(): Optional<ProductDetailsWrapper> {
        // Takes the presenter's wrapper only on the first call, then keeps returning that cached
        // instance until onPause or onCreate replaces it; the created date is stamped only at that
        // first fetch.
        if (mWrapper == null) {
            mWrapper = mProductDetailsPresenter.detailsWrapper

            mWrapper?.product?.setCreatedDate(createdDate)
        }
        return Optional.ofNullable(mWrapper)
    }

    /**
     * Toggle header
     *
     * @param unAvailableOrInstoreOnlyText
     */
    override fun toggleHeader(unAvailableOrInstoreOnlyText: String?) {
        // Shows the in-store or enhanced header. An empty text hides the pickup/delivery label,
        // while a non-empty one replaces its text without changing its visibility.
        if (mProductDetailsPresenter.isFromInStore()) {
            in_store_product_display_card_container.visibility = VISIBLE
        } else {
            enhanced_product_detail_container.visibility = VISIBLE
            if (unAvailableOrInstoreOnlyText.isNullOrEmpty())
                enhanced_pick_up_delivery.visibility = GONE
            else
                enhanced_pick_up_delivery.text = unAvailableOrInstoreOnlyText
        }

        // The find-item prompt shows for every modality type other than DELIVERY and SHIP,
        // including a null modality; for PICKUP it is shown and "let us know" opens aisle feedback
        // through the presenter.
        if (ModalityType.DELIVERY != modality?.modalityType && ModalityType.SHIP != modality?.modalityType) {
            hideFindItemForm(false)
            find_item_help.text =
                resources.getString(R.string.product_detail_location_label_cant_find_this_item)
            let_us_know.text = resources.getString(R.string.product_detail_let_us_know)
            let_us_know.setOnClickListener { mProductDetailsPresenter.aisleLocationFeedback() }
        } else {
            hideFindItemForm(true)
        }
    }

    /**
     * Hide upc field
     *
     * @param hide
     */
    override fun hideUpcField(hide: Boolean) {
        // GONE, not INVISIBLE, so the UPC row takes no space when hidden.
        val visibility = if (hide) GONE else VISIBLE
        product_upc_one_line.visibility = visibility
    }

    /**
     * Set prop 65 visibility
     *
     * @param isProp65
     * @param prop65Warning
     */
    override fun setProp65Visibility(isProp65: Boolean, prop65Warning: String) {
        // Only ever shows the warning; false leaves the current visibility as it is.
        if (isProp65) {
            warning_prop_65.visibility = VISIBLE
            warning_description.text = prop65Warning
        }
    }

    /**
     * Hide special instructions
     *
     * @param hide
     */
    override fun hideSpecialInstructions(hide: Boolean) {
        // In-store mode always hides the notes field, whatever the presenter passes.
        if (hide || mProductDetailsPresenter.isFromInStore()) {
            product_detail_notes_wrapper.visibility = GONE
        } else {
            product_detail_notes_wrapper.visibility = VISIBLE
        }
    }

    /**
     * Set cart quantity
     *
     * @param cartQuantity
     */
    fun setCartQuantity(cartQuantity: Int) {
        // Lets the modality drawer or other callers push a cart quantity into the presenter.
        mProductDetailsPresenter.setCartQuantity(cartQuantity)
    }

    /**
     * Show coupons and count
     *
     * @param couponDetails
     */
    fun showCouponsAndCount(couponDetails: CouponDetails?) {
        // Skipped for a SHIP modality, checked against the user's active modality rather than the
        // modality field. The work runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        val activeModality = userModalityManager.activeModality
        if (activeModality?.modalityType != ModalityType.SHIP) {
            lifecycleScope.launch {
                showCouponsAndCountOf(couponDetails)
            }
        }
    }

    /**
     * Hide coupons and count visibility
     *
     */
    fun hideCouponsVisibility() {
        // Removes the coupons child fragment if one with this tag exists; does nothing otherwise.
        val fragment =
            childFragmentManager.findFragmentByTag(
                "TAG_PRODUCT_DETAIL_COUPONS"
            )
        fragment?.let {
            childFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    /**
     * Render the romance description
     *
     * @param details - Additional details
     */
    override fun getRomanceRenderer(details: AdditionalDetails?): ProductDetailsContract.View.ExtraDetailRenderer? {
        // show is a no-op once the fragment is no longer added or when there are no details, and
        // hide does nothing. A null romance description becomes an empty section body.
        return object : ProductDetailsContract.View.ExtraDetailRenderer {
            override fun show() {
                if (details != null && isAdded) {
                    requireView().findViewById<View>(R.id.product_description_wrapper).visibility =
                        VISIBLE
                    val collapseTitles =
                        arrayListOf(getResources().getString(R.string.item_description_label))
                    val collapseContent = arrayListOf(details.romanceDescription.orEmpty())
                    showCollapsibleSection(
                        collapseTitles,
                        collapseContent,
                        R.id.product_description_wrapper
                    )
                }
            }

            override fun hide() {}
        }
    }

    /**
     * Renderer for multiple nutrition facts
     *
     * @param nutritionalInfo - Nutritional info
     * @param product - Product
     * @param basketInfo - Basket info
     */
    override fun getNutritionRenderer(
        nutritionalInfo: NutritionalInfoV3?,
        product: EnrichedProduct?,
        basketInfo: String?,
    ): ProductDetailsContract.View.ExtraDetailRenderer? {
        // Renders only when nutrition info and product are present and basketInfo is non-empty;
        // basketInfo only gates the call and is not displayed.
        return object : ProductDetailsContract.View.ExtraDetailRenderer {
            override fun show() {
                if (nutritionalInfo != null && product != null && !basketInfo.isNullOrEmpty()) {
                    renderMultipleNutrition(nutritionalInfo)
                }
            }

            override fun hide() {}
        }
    }

    /**
     * Renderer for a single nutrition fact
     *
     * @param nutritionDetails - Nutritional info
     * @param product - product info
     */
    override fun getNutritionRenderer(
        nutritionDetails: NutritionalInfoV3?,
        product: String?,
    ): ProductDetailsContract.View.ExtraDetailRenderer? {
        // The single-fact variant needs nutrition details and a non-empty product string.
        return object : ProductDetailsContract.View.ExtraDetailRenderer {
            override fun show() {
                if (nutritionDetails != null && !product.isNullOrEmpty()) {
                    renderSingleNutrition(nutritionDetails)
                }
            }

            override fun hide() {}
        }
    }

    /**
     * This variant only hides: it collapses the disclaimer and ingredients sections.
     */
    override fun getNutritionRenderer(): ProductDetailsContract.View.ExtraDetailRenderer {
        return object : ProductDetailsContract.View.ExtraDetailRenderer {
            override fun show() {}
            override fun hide() {
                hideNutritionalInfoRedirector()
            }
        }
    }

    /**
     * show and hide map directly onto showCouponsAndCount and hideCouponsVisibility.
     */
    override fun getCouponRender(couponDetails: CouponDetails?): ProductDetailsContract.View.ExtraDetailRenderer {
        return object : ProductDetailsContract.View.ExtraDetailRenderer {
            override fun show() {
                showCouponsAndCount(couponDetails)
            }

            override fun hide() {
                hideCouponsVisibility()
            }
        }
    }

    /**
     * Shows the details collapsible section in the provided view.
     *
     * @param collapseTitles collapsible titles for items
     * @param collapseContent collapsible content for items
     * @param container The container view where the fragment is to be added
     */
    private fun showCollapsibleSection(
        collapseTitles: ArrayList<String>,
        collapseContent: ArrayList<String>,
        container: Int
    ) {
        // Replaces the content of the container through the activity's fragment manager, not
        // childFragmentManager, and uses the same tag for every collapsible section.
        val fragment = ProductDetailsCollapsibleFragment.buildFragment(collapseTitles, collapseContent)
        FragmentHelper.replaceFragmentInActivity(
            container,
            requireActivity(),
            fragment,
            "Product Details Collapsible Fragment"
        )
    }

    private fun showDietaryTags(dietaryTags: List<String>) {
        // The layout is made visible before the list fragment replaces any previous one in the
        // container.
        dietary_tag_layout.visibility = VISIBLE
        val dietaryRestrictionsFragment = DietaryListFragment.buildFragment(dietaryTags)
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.dietary_tag_container,
                dietaryRestrictionsFragment,
                "DietaryListFragment"
            )
            .commit()
    }

    /**
     * Update UI according to toggle
     *
     * @param aisleText
     * @param showAisle
     * @param showHeadingToStoreSection
     * @param showList
     */
    override fun updateUIAccordingToToggle(
        aisleText: String,
        showAisle: Boolean,
        showHeadingToStoreSection: Boolean,
        showList: Boolean,
    ) {
        // The aisle block below can override this: with the heading section off but showAisle
        // true, location_container ends up visible, because the showAisle parameter, not the
        // field, is checked second.
        if (showHeadingToStoreSection.not()) {
            heading_to_store_container.visibility = GONE
            location_container.visibility = GONE
        } else {
            heading_to_store_container.visibility = VISIBLE
        }

        if (showAisle) {
            location_container.visibility = VISIBLE
        } else {
            location_container.visibility = GONE
        }

        // INVISIBLE keeps the stepper's space in the layout, unlike GONE.
        if (showList) {
            heading_to_store_container.stepperVisibility(VISIBLE)
        } else {
            heading_to_store_container
                .stepperVisibility(INVISIBLE)
        }

        requireView().findViewById<TextView>(R.id.enhanced_aisle_main).visibility = VISIBLE
        requireView().findViewById<TextView>(R.id.enhanced_aisle_main).text = aisleText

        // In-store mode shows the aisle next to the item and then hides both store containers,
        // even if the earlier steps showed them.
        if (mProductDetailsPresenter.isFromInStore()) {
            in_store_pdp_item_location.visibility = VISIBLE
            in_store_pdp_item_location.text = aisleText
            // Pages reached from the store map get the action color on the location text and icon.
            if (displayedOnMap) {
                in_store_pdp_item_location.setTextColor(requireContext().resolveColorAttribute(R.attr.inkAction))
                in_store_pdp_item_location_icon.setColorFilter(requireContext().resolveColorAttribute(R.attr.inkAction))
            }
            location_container.visibility = GONE
            heading_to_store_container.visibility = GONE
            setUpInStoreModeButtons()
        } else {
            requireView().findViewById<TextView>(R.id.enhanced_aisle_main).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.enhanced_aisle_main).text = aisleText
        }
    }

    /**
     * Signed-in users get the list stepper filled with the current list quantity. The add-to-bag
     * button is shown and wired only when the presenter reports SBG active, and is left as laid
     * out otherwise.
     */
    private fun setUpInStoreModeButtons() {
        if (mProductDetailsPresenter.isAuthenticated) {
            requireView().findViewById<KdsStepper>(R.id.in_store_pdp_add_to_list_stepper_view).visibility = VISIBLE
            requireView().findViewById<KdsStepper>(R.id.in_store_pdp_add_to_list_stepper_view).quantity = getListQuantity()
            requireView().findViewById<KdsStepper>(R.id.in_store_pdp_add_to_list_stepper_view).registerListener(addToListStepperListener)
        } else {
            requireView().findViewById<KdsStepper>(R.id.in_store_pdp_add_to_list_stepper_view).visibility = GONE
        }

        if (mProductDetailsPresenter.isSbgActive()) {
            requireView().findViewById<KdsStatefulButton>(R.id.in_store_pdp_add_to_bag_stepper_view).setVisibility(View.VISIBLE)
            requireView().findViewById<KdsStatefulButton>(R.id.in_store_pdp_add_to_bag_stepper_view).setOnClickListener(
                View.OnClickListener {
                    val sbgHomeIntent = Intent(activity, EnhancedSbgHomeActivity::class.java)
                    startActivity(sbgHomeIntent)
                }
            )
        }
    }

    /**
     * Show location container
     *
     * @param storeName
     */
    override fun showLocationContainer(storeName: String?) {
        // Needs a non-empty store name outside in-store mode, but the text shown comes from
        // presenter.getStore(), not from the parameter.
        if (!storeName.isNullOrEmpty() && !mProductDetailsPresenter.isFromInStore()) {
            location_container.visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.store_name_tv).text = mProductDetailsPresenter.getStore()
        }
    }

    /**
     * Hide location container
     *
     */
    override fun hideLocationContainer() {
        location_container.visibility = GONE
    }

    /**
     * Show aisle
     *
     * @return
     */
    override fun showAisle(): Boolean {
        return showAisle
    }

    /**
     * Show heading to the store section flag
     *
     * @return
     */
    fun showHeadingToTheStoreSectionFlag(): Boolean {
        return headingToStoreSectionVisibility
    }

    /**
     * Show heading to store section
     *
     * @param showList
     * @param showCart
     * @param listQty
     * @param cartQty
     */
    override fun showHeadingToStoreSection(showList: Boolean, showCart: Boolean, listQty: Int, cartQty: Int) {
        // Shows the list stepper with the given list quantity, then reloads the cart quantity
        // through the quantity loader.
        with(heading_to_store_container) {
            stepperVisibility(VISIBLE)
            stepperQuantity(listQty)
        }
        refreshProductQuantity()
    }

    /**
     * Hide heading to the store container
     *
     */
    override fun hideHeadingToTheStoreContainer() {
        heading_to_store_container.visibility = GONE
    }

    /**
     * Show modality bottom sheet
     *
     */
    override fun showBottomOption(cartQty: Int) {
        // When drawer expansion is disabled and the launch fulfillment is missing or not offered
        // for this product, the drawer is hidden and nothing else happens.
        val details =
            mProductDetailsPresenter.detailsWrapper

        val product = details.product

        if (disableDrawerExpansion) {
            if (!isProductFulfillmentMatchesCurrentFulfillment(product)) {
                hideModalityDrawer()
                return
            }
        }

        // Falls back in order: the launch or modality fulfillment, then the modality type, then
        // the first enabled option, which is PICKUP when enabled and DELIVERY otherwise.
        val fulfillmentType = getFulfillmentType()
            ?: modality?.modalityType?.value
            ?: getEnabledFulfillmentOptions().first()

        showAddToCartBottomDrawer(cartQty, fulfillmentType)
    }

    /**
     *
     * Show and configure Modality drawer
     * @param cartQty
     */
    private fun showAddToCartBottomDrawer(cartQty: Int, fulfillmentType: String) {
        val details =
            mProductDetailsPresenter.detailsWrapper

        val product = details.product

        product_stepper_view_container_bottom.visibility = GONE
        // The drawer needs at least one of the product's fulfillment options to be enabled. For
        // example, a product offering only SHIP with PICKUP disabled intersects [DELIVERY, SHIP]
        // to [SHIP], so the drawer is shown.
        if (!product.fulfillmentOptions.isNullOrEmpty() &&
            getEnabledFulfillmentOptions().intersect(product.fulfillmentOptions).isNotEmpty()
        ) {
            divider_space.visibility = VISIBLE
            modality_bottom_sheet_container.visibility = VISIBLE

            showModalityDrawer(cartQty, fulfillmentType)
        } else {
            hideModalityDrawer()
        }
    }

    private fun showModalityDrawer(cartQty: Int, fulfillmentType: String) {
        val details = mProductDetailsPresenter.detailsWrapper
        val product = details.product
        // An existing drawer found by tag is reused and not rebuilt; a new one is built only when
        // none exists and the page is not in-store, so in-store pages without one keep this field
        // null.
        modalityBottomSheet =
            childFragmentManager.findFragmentByTag("ProductDetailModalityFragment") as
            ProductDetailModalityFragment?
        if (modalityBottomSheet == null && !mProductDetailsPresenter.isFromInStore()) {
            val sourceAttributes = PDPSourceAttributes(isModifyOrderMode(), isCartFlow())
            modalityBottomSheet = ProductDetailModalityFragment.build(
                cartQty,
                product,
                getCartAnalytic(),
                fulfillmentType,
                sourceAttributes,
                disableDrawerExpansion,
                itemId ?: "",
                modality,
                mProductDetailsPresenter.basketId,
                adapterPosition,
                getSearchInfo()
            )
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.modality_bottom_sheet_container,
                    modalityBottomSheet!!,
                    "ProductDetailModalityFragment"
                )
                .commit()
        }
    }

    /**
     * Always contains DELIVERY and SHIP; PICKUP comes first only when its bootstrap feature is on.
     */
    private fun getEnabledFulfillmentOptions(): List<String> {
        val list: MutableList<String> = ArrayList()
        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)) {
            list.add(ModalityType.PICKUP.value)
        }
        list.add(ModalityType.DELIVERY.value)
        list.add(ModalityType.SHIP.value)
        return list
    }

    /**
     * Reloads the fulfillment time slots once time results are received
     *
     * @param resultCode
     * @param resultData
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Reacts only to result code SUCCESS with a bundle holding getTimeResults, and only while
        // the view exists outside modify order mode.
        if (resultCode == SUCCESS && resultData != null &&
            resultData.containsKey(EXTRA_GET_TIME_RESULTS)
        ) {
            if (view != null && !isModifyOrderMode()) {
                mProductDetailsPresenter.loadFulfillmentTimeSlots()
            }
        }
    }

    /**
     * Set stepper quantity
     *
     * @param listQuantity
     */
    override fun setStepperQuantity(listQuantity: Int) {
        heading_to_store_container.stepperQuantity(listQuantity)
    }

    /**
     * Set cart stepper quantity in modality drawer
     *
     * @param cartQuantity
     */
    override fun setCartStepperQuantityInModalityDrawer(cartQuantity: Int) {
        // Does nothing when no drawer has been shown.
        modalityBottomSheet?.cartQuantity = cartQuantity
    }

    /**
     * On screen percent
     *
     * @param view
     * @return
     */
    private fun onScreenPercent(view: View?): Long {
        // Returns the visible share of the view as a whole percent, computed in Long to keep width
        // times height from overflowing. For example, a 1000 by 200 view with 100 rows on screen
        // gives 100 * 1000 * 100 / (200 * 1000) = 50; hidden, off-screen or zero-sized views give
        // 0.
        if (view == null || view.visibility != VISIBLE) return 0
        val bounds = Rect()
        if (!view.getGlobalVisibleRect(bounds)) return 0
        val screenArea: Long = bounds.height().toLong() * bounds.width()
        val viewArea: Long = view.height.toLong() * view.width
        if (viewArea <= 0) return 0
        return screenArea * 100 / viewArea
    }

    /**
     * True only when the saved bundle holds a wrapper whose product is valid; a null bundle gives
     * false.
     */
    private fun isValid(savedInstanceState: Bundle?) =
        (savedInstanceState?.getParcelable<ProductDetailsWrapper>(EXTRA_DETAILS_WRAPPER))?.hasValidProduct() ?: false

    private fun setupToaEspot() {
        // The request asks for ESpots for this UPC, or an empty string when the product has none,
        // on the product details target; loading needs a context.
        val modality = modality ?: return
        val request = ESpotRequest(
            modality.divisionNumber,
            modality.storeNumber,
            mutableListOf(
                mUpc ?: ""
            ),
            ESpotSource.Upc,
            ESpotTarget.ProductDetails
        )
        context?.let { context ->
            toaViewModel.loadToa(
                request,
                LayoutTypeSpecifications.deviceType(context),
                ESpotAnalyticsScope.ProductDetails,
                true
            )
        }

        // onResume can call this many times, so earlier observers are removed before adding a new
        // one, keeping one deep-link launch per event.
        toaViewModel.goToESpotToaEvent.removeObservers(viewLifecycleOwner)
        toaViewModel.goToESpotToaEvent.observe(viewLifecycleOwner) {
            launchEspotDeepLink(it)
        }

        pdp_espot_toa_view.bind(viewLifecycleOwner, toaViewModel)

        sendAnalyticsForEspot()
    }

    private fun launchEspotDeepLink(url: String) {
        DeepLinkLauncher.launch(requireActivity(), url)
    }

    private fun sendAnalyticsForEspot() {
        // Below 50 percent visible ends the espot view and above 50 starts it; exactly 50 sends
        // neither event.
        no_intercept_scrollview.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (onScreenPercent(pdp_espot_toa_view) < 50) {
                    toaViewModel.sendEspotEndAnalytics()
                } else if (onScreenPercent(pdp_espot_toa_view) > 50) {
                    toaViewModel.sendEspotLoadAnalytics()
                }
            }
        )

        // The callback belongs to this fragment's lifecycle and starts enabled only when the page
        // was not opened from the map; it ends espot analytics and closes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, !displayedOnMap) {
            toaViewModel.sendEspotEndAnalytics()
            requireActivity().finish()
        }
    }

    internal fun refreshProductQuantity() {
        // Runs only after the presenter holds a wrapper with a product. restartLoader drops any
        // earlier quantity loader with id PRODUCT_LOADER so the new one uses the current product,
        // basket and modality.
        mProductDetailsPresenter.detailsWrapper?.let { details ->

            details.product?.let {
                LoaderManager.getInstance(this)
                    .restartLoader(PRODUCT_LOADER, null, getProductQuantityLoader())
                    .forceLoad()
            }
        }
    }

    private fun getProductQuantityLoader(): LoaderManager.LoaderCallbacks<CartProduct> {
        return object : LoaderManager.LoaderCallbacks<CartProduct> {
            /**
             * Built from the presenter's current product, basket type and modality; the resulting
             * cart product goes to the presenter, which updates the quantities.
             */
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<CartProduct> {
                return ProductQuantityUpdateTask(
                    context,
                    taltelinContext,
                    mProductDetailsPresenter.detailsWrapper.product,
                    basketType,
                    cartHelper,
                    modality?.divisionNumber,
                    modality?.storeNumber
                )
            }

            override fun onLoadFinished(loader: Loader<CartProduct>, data: CartProduct) {
                mProductDetailsPresenter.onProductQuantityChange(data)
            }

            override fun onLoaderReset(loader: Loader<CartProduct>) {}
        }
    }

    /**
     * Uses getModality, so it throws without a modality, and a missing UPC becomes an empty string
     * in the list.
     */
    private fun getProductInfoRequest(): ProductInfoRequest {
        return ProductInfoRequest(
            getModality().divisionNumber,
            mutableListOf(mUpc.orEmpty()),
            banner.bannerKey,
            getModality().storeNumber,
            null
        )
    }

    private fun addProductCarouselFragment(carouselType: ProductCarouselType, frameId: Int) {
        modality?.let {
            // Needs a modality, a non-empty UPC and no fragment with the carousel tag yet; both
            // carousel types are checked under this same tag.
            if (childFragmentManager.findFragmentByTag("ProductDetailsCarouselFragment") == null && mUpc.isNullOrEmpty().not() && modality != null) {
                val fragment = ProductDetailsCarouselFragment()
                val bundle = Bundle().apply {
                    putParcelable("productInfoRequest", getProductInfoRequest())
                    putSerializable("productCarousalType", carouselType)
                }
                fragment.arguments = bundle
                childFragmentManager.beginTransaction().replace(frameId, fragment, "ProductDetailsCarouselFragment").commit()
            }
        }
    }

    private fun addProductDetailBVFragment() {
        val fragment = childFragmentManager.findFragmentByTag(
            "ProductDetailBVFragment"
        ) as? ProductReviewsFragment

        // Added only once by tag, so repeated rating updates do not replace the reviews fragment.
        if (fragment === null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.product_bazaar_voice_frame,
                    ProductReviewsFragment.getInstance(false, mUpc, -1),
                    "ProductDetailBVFragment"
                ).commit()
        }
    }

    /**
     * A null content string still shows the container, with an empty body under the nutrition
     * facts title.
     */
    private fun showNutritionInfo(itemContent: String?) {
        val content = itemContent ?: ""
        nutritional_info_container.visibility = VISIBLE
        val collapseTitles =
            listOf(resources.getString(R.string.product_nutrition_facts_label))
        val collapseContent: MutableCollection<String> = ArrayList()
        collapseContent.add(content)
        showCollapsibleSection(
            ArrayList(collapseTitles),
            ArrayList(collapseContent),
            R.id.nutritional_info_container
        )
    }

    /**
     * The title list always holds the Disclaimer entry, so the section shows only when the
     * disclaimer content is non-null.
     */
    private fun showDisclaimer(disclaimerContent: String?) {
        val disclaimerNutritionTitles: ArrayList<String> = ArrayList()
        val disclaimerNutritionContent: ArrayList<CharSequence> = ArrayList()
        disclaimerNutritionTitles.add(DISCLAIMER)
        disclaimerContent?.let {
            disclaimerNutritionContent.add(it)
        }

        if (disclaimerNutritionTitles.isNotEmpty() && disclaimerNutritionContent.isNotEmpty()) {
            disclaimer_layout.visibility = VISIBLE
            val fragment = NutritionExtraDetailsFragment.buildFragment(
                disclaimerNutritionTitles, disclaimerNutritionContent
            )
            FragmentHelper.replaceFragmentInActivity(
                R.id.disclaimer_container, requireActivity(), fragment, "Nutrition Extra Detail Fragment"
            )
        }
    }

    /**
     * Blank values are skipped and the map keeps insertion order; for example, empty ingredients
     * and non-blank allergens yield a single Allergen Info section.
     */
    private fun showIngredientsAndAllergens(contentMap: LinkedHashMap<String, String>) {
        val collapseTitles: ArrayList<String> = ArrayList()
        val collapseContent: ArrayList<CharSequence> = ArrayList()
        for (content in contentMap) {
            if (content.value.isNotBlank()) {
                collapseTitles.add(content.key)
                collapseContent.add(content.value)
            }
        }
        if (collapseTitles.isNotEmpty() && collapseContent.isNotEmpty()) {
            ingredients_allergens_layout.visibility = VISIBLE
            val fragment = NutritionExtraDetailsFragment.buildFragment(
                collapseTitles, collapseContent
            )
            FragmentHelper.replaceFragmentInActivity(
                R.id.ingredients_allergens_container,
                requireActivity(),
                fragment,
                "Nutrition Extra Detail Fragment"
            )
        }
    }

    private fun isFavoriteProduct(upc: String?): Boolean {
        if (!upc.isNullOrEmpty()) {
            val cursor =
                taltelinContext.applicationContext.contentResolver.query(
                    Item.buildUriForItems(),
                    arrayOf("itemUPC", "itemSource"),
                    "itemUPC=? AND lower(itemSource)=?",
                    arrayOf(upc, "usuals"),
                    null
                )
            if (cursor != null) {
                val found = cursor.moveToFirst()
                cursor.close()
                if (found) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows the single fact's html, then the disclaimer, ingredients, allergens and dietary tags
     * shared with the multi-pack path.
     */
    private fun renderSingleNutrition(nutritionalInfoV3: NutritionalInfoV3) {
        val singleNutrition = nutritionalInfoV3.singleNutritionFact
        showNutritionInfo(singleNutrition?.html)
        showNutritionalSection(nutritionalInfoV3)
    }

    /*
    Combine nutrition and disclaimer for multiple nutritional info
     */
    private fun renderMultipleNutrition(nutritionalInfoV3: NutritionalInfoV3) {
        // Contents are taken from the same facts as the titles, those with a description, so
        // they pair by index. A fact without html gives empty content under its title.
        val nutritionCollapseTitles = ArrayList(
            nutritionalInfoV3.nutritionFacts.mapNotNull { it.description }
        )

        // For facts (A, "x"), (null, "y"), (B, null) the titles are [A, B] and the contents are
        // ["x", ""].
        val nutritionCollapseContent = ArrayList(
            nutritionalInfoV3.nutritionFacts.filter { it.description != null }.map { it.html.orEmpty() }
        )

        // Visibility depends on titles only; the content list holds the same number of entries.
        if (nutritionCollapseTitles.isNotEmpty()) {
            multi_pack_nutritional_info_wrapper.visibility = VISIBLE
            showCollapsibleSection(
                nutritionCollapseTitles,
                nutritionCollapseContent,
                R.id.multi_pack_nutritional_info_container
            )
        }
        // Called even when no titles were found, so the shared sections still appear.
        showNutritionalSection(nutritionalInfoV3)
    }

    private fun showNutritionalSection(nutritionalInfoV3: NutritionalInfoV3) {
        // The order is disclaimer, ingredients and allergens, then dietary tags; each section
        // decides its own visibility.
        showDisclaimer(nutritionalInfoV3.disclaimer)

        val nutritionCollapseContentMap: LinkedHashMap<String, String> = linkedMapOf()
        nutritionalInfoV3.ingredients?.let {
            nutritionCollapseContentMap[INGREDIENTS] = it
        }
        nutritionalInfoV3.allergens?.let {
            nutritionCollapseContentMap[ALLERGEN_INFO] = it
        }

        showIngredientsAndAllergens(nutritionCollapseContentMap)

        showOrHideDietaryTags(nutritionalInfoV3.dietaryTags)
    }

    /**
     * An empty tag list hides the tag block and moves the nutrition container's top margin.
     */
    private fun showOrHideDietaryTags(dietaryTags: List<String>) {
        if (dietaryTags.isNotEmpty()) {
            showDietaryTags(dietaryTags)
        } else {
            hideDietaryTags()
        }
    }

    private fun hideDietaryTags() {
        // Replaces the nutrition container's layout params with match-parent width, wrap-content
        // height and a top margin from kds_space_16, so that spacing comes from this margin when
        // the tags are gone.
        dietary_tag_layout.visibility = GONE
        val params: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        params.setMargins(
            0,
            resources.getDimension(
                R.dimen.kds_space_16
            ).toInt(),
            0,
            0
        )
        nutritional_info_container.layoutParams = params
    }

    /**
     * Hides only the disclaimer and the ingredients and allergens blocks; the nutrition facts
     * sections stay as they are.
     */
    private fun hideNutritionalInfoRedirector() {
        disclaimer_layout.gone()
        ingredients_allergens_layout.gone()
    }

    private fun isProductFulfillmentMatchesCurrentFulfillment(product: EnrichedProduct): Boolean {
        // False when no fulfillment was passed in; for example, DELIVERY matches only if the
        // product's options contain its string form.
        return productFulfillment != null && product.fulfillmentOptions.contains(
            productFulfillment.toString()
        )
    }

    /**
     * Hides the divider together with the drawer container so no empty gap is left.
     */
    private fun hideModalityDrawer() {
        divider_space.gone()
        modality_bottom_sheet_container.gone()
    }

    fun setProductPriceAndMinQuantity(fulfillmentType: ModalityType) {
        // The presenter chooses the price for this fulfillment first, then the minimum quantity
        // label is shown or hidden for the same type.
        mProductDetailsPresenter.handleShowingPrice(fulfillmentType)
        if (mProductDetailsPresenter.canShowMinimumQuantity(fulfillmentType)) {
            showMinimumQuantity(fulfillmentType)
            requireView().findViewById<TextView>(R.id.minimum_quantity).visibility = VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.minimum_quantity).visibility = View.GONE
        }
    }

    override fun showMinimumQuantity(fulfillmentType: ModalityType) {
        // Reads the minimum for the given fulfillment from the presenter's product and formats it
        // into the label text.
        val minimumQuantity = mProductDetailsPresenter
            .detailsWrapper.product.getMinimumOrderQuantity(fulfillmentType)
        requireView().findViewById<TextView>(R.id.minimum_quantity).text = getString(R.string.minimum_quantity, minimumQuantity)
        requireView().findViewById<TextView>(R.id.minimum_quantity).visibility =
            VISIBLE
    }

    override fun hidePrice() {
        enhanced_product_price.visibility = View.GONE
    }

    /**
     * In-store mode binds the in-store price view; otherwise the enhanced price view is shown and
     * bound.
     */
    override fun bindPrice(productPriceViewModel: ProductPriceViewModel) {
        if (mProductDetailsPresenter.isFromInStore()) {
            in_store_pdp_item_price_view.visibility = VISIBLE
            requireView().findViewById<ProductPriceView>(R.id.in_store_pdp_item_price_view).bindPrice(productPriceViewModel)
        } else {
            requireView().findViewById<ProductPriceView>(R.id.enhanced_product_price).visibility = VISIBLE
            requireView().findViewById<ProductPriceView>(R.id.enhanced_product_price).bindPrice(productPriceViewModel)
        }
    }

    /**
     * Returns the presenter's store text for callers such as the modality drawer.
     */
    fun getStore() = mProductDetailsPresenter.getStore()

    /**
     * Shows or hides the whole find-item block; toggleHeader calls it with false for non-delivery,
     * non-ship modalities.
     */
    fun hideFindItemForm(hide: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.find_item).visibility =
            if (hide) GONE else VISIBLE
    }

    /**
     * True until toggleHeader has set the help text.
     */
    fun findItemTextIsEmpty() = requireView().findViewById<TextView>(R.id.find_item_help).text.isEmpty()

    fun showSnapEbtEligibleDetail() {
        // Ends espot analytics before opening the SNAP EBT detail screen.
        toaViewModel.sendEspotEndAnalytics()
        startActivity(Intent(requireActivity(), ProductSnapEBTDetailActivity::class.java))
    }

    /**
     * The page layout that the synthetic view references in this class resolve against.
     */
    override fun getLayoutId(): Int = R.layout.product_display_page

    /**
     * Builds a [ProductDetailFragment] with its arguments
     */
    class Builder() {
        /**
         * Defaults match what populateDataFromBundle assumes when a key is missing, except
         * showHeadingToStoreSection, which starts as true and is always written.
         */
        private var adapterPosition: Int = 0
        private var addToCartButtonVisibility = false
        private var addToCollectionButtonVisibility = false
        private var addToListButtonVisibility = false
        private var cartOnlyActions = false
        private var createdDate: String? = null
        private var disableDrawerExpansion = false
        private var fromCartFlow = false
        private var fromModifyOrderFlow = false
        private var fulfillmentType: FulfillmentType? = null
        private var isFromCheckoutFlow = false
        private var isFromComplements = false
        private var isFromRecipeFlow = false
        private var itemId: String? = null
        private var mItemAnalytic: ProductAnalytic? = null
        private var mProductViewScenarioAnalytics: ProductViewScenario? = null
        private var mRecipeInfo: RecipeInfo? = null
        private var mSearchInfo: SearchInfo? = null
        private var modality: Modality? = null
        private var orderId: String? = null
        private var productSearchId: String? = null
        private var readOnly = false
        private var showAisle = false
        private var showHeadingToStoreSection = true
        private var upc: String? = null
        /**
         * Set only by the name constructor; build() reads them whenever upc is null or empty, so
         * the UPC constructor needs a non-empty UPC.
         */
        private lateinit var name: String
        private lateinit var category: String
        private lateinit var categoryId: String

        /**
         * Used by forProduct; the product is then loaded by UPC.
         */
        constructor(upc: String) : this() {
            this.upc = upc
        }

        /**
         * Used by forCustomerDefined; the product is then loaded by name and category.
         */
        constructor(name: String, category: String, categoryId: String) : this() {
            this.name = name
            this.category = category
            this.categoryId = categoryId
        }

        fun withAdapterPosition(adapterPosition: Int): Builder {
            this.adapterPosition = adapterPosition
            return this
        }

        fun withItemAnalytic(analytic: ProductAnalytic?): Builder {
            mItemAnalytic = analytic
            return this
        }

        fun withProductSearchId(productSearchId: String?): Builder {
            this.productSearchId = productSearchId
            return this
        }

        /**
         * Stored under EXTRA_PRODUCT_FULFILLMENT only when set; getFulfillmentType reads it in
         * modify-order and cart flows.
         */
        fun withProductFulfillment(fulfillmentType: FulfillmentType): Builder {
            this.fulfillmentType = fulfillmentType
            return this
        }

        fun withCreatedDate(createdDate: String): Builder {
            this.createdDate = createdDate
            return this
        }

        fun withItemId(itemId: String): Builder {
            this.itemId = itemId
            return this
        }

        /**
         * Persisted into the arguments by build(); loadShoppingContext reads it back when
         * EXTRA_MODALITY is present and otherwise uses the active modality.
         */
        fun withTempModality(modality: Modality): Builder {
            this.modality = modality
            return this
        }

        fun readOnly(readOnly: Boolean): Builder {
            this.readOnly = readOnly
            return this
        }

        fun fromCartFlow(fromCartFlow: Boolean): Builder {
            this.fromCartFlow = fromCartFlow
            return this
        }

        /**
         * Written under EXTRA_HIDE_HEADING_TO_STORE_SECTION, where the fragment reads it back as
         * the show flag.
         */
        fun shouldShowHeadingToStoreSection(showHeadingToStoreSection: Boolean): Builder {
            this.showHeadingToStoreSection = showHeadingToStoreSection
            return this
        }

        fun fromCheckoutFlow(fromCheckoutFlow: Boolean): Builder {
            isFromCheckoutFlow = fromCheckoutFlow
            return this
        }

        fun fromRecipeFlow(fromRecipeFlow: Boolean): Builder {
            isFromRecipeFlow = fromRecipeFlow
            return this
        }

        fun fromModifyOrderFlow(fromModifyOrderFlow: Boolean): Builder {
            this.fromModifyOrderFlow = fromModifyOrderFlow
            return this
        }

        fun shouldShowAisleInformation(showAisle: Boolean): Builder {
            this.showAisle = showAisle
            return this
        }

        /**
         * With this on, showBottomOption hides the drawer unless the passed fulfillment is one the
         * product offers.
         */
        fun shouldDisableDrawerExpansion(disableDrawerExpansion: Boolean): Builder {
            this.disableDrawerExpansion = disableDrawerExpansion
            return this
        }

        fun cartOnlyActions(cartOnlyActions: Boolean): Builder {
            this.cartOnlyActions = cartOnlyActions
            return this
        }

        fun visibilityOfAddToCartButton(visibility: Boolean): Builder {
            addToCartButtonVisibility = visibility
            return this
        }

        fun visibilityOfAddToListButton(visibility: Boolean): Builder {
            addToListButtonVisibility = visibility
            return this
        }

        fun visibilityOfAddToCollectionButton(visibility: Boolean): Builder {
            addToCollectionButtonVisibility = visibility
            return this
        }

        fun isFromComplements(isFromComplements: Boolean): Builder {
            this.isFromComplements = isFromComplements
            return this
        }

        fun withProductViewScenarioAnalytics(productViewScenario: ProductViewScenario?): Builder {
            mProductViewScenarioAnalytics = productViewScenario
            return this
        }

        fun withSearchInfo(searchInfo: SearchInfo?): Builder {
            mSearchInfo = searchInfo
            return this
        }

        fun withOrderId(orderId: String?): Builder {
            this.orderId = orderId
            return this
        }

        /**
         * Writes every key populateDataFromBundle reads, plus the add-to-cart and add-to-list
         * flags read in setProductStepperVisibilities. Null analytics, search and recipe info are
         * written as null values, while fulfillment and scenario are written only when set.
         */
        fun build(): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_READ_ONLY, readOnly)
            bundle.putBoolean(EXTRA_FROM_CART_OR_LIST_FLOW, fromCartFlow)
            bundle.putBoolean(EXTRA_HIDE_HEADING_TO_STORE_SECTION, showHeadingToStoreSection)
            bundle.putBoolean(EXTRA_FROM_MODIFY_ORDER_FLOW, fromModifyOrderFlow)
            bundle.putBoolean(EXTRA_DISABLE_DRAWER_EXPANSION, disableDrawerExpansion)
            bundle.putBoolean(EXTRA_SHOW_AISLE_INFORMATION, showAisle)
            bundle.putBoolean(EXTRA_FROM_CHECKOUT_FLOW, isFromCheckoutFlow)
            bundle.putBoolean(EXTRA_FROM_RECIPE_FLOW, isFromRecipeFlow)
            bundle.putString(EXTRA_PRODUCT_SEARCH_ID, productSearchId)
            bundle.putString(EXTRA_ORDER_ID, orderId)
            fulfillmentType?.let {
                bundle.putSerializable(EXTRA_PRODUCT_FULFILLMENT, it)
            }
            bundle.putParcelable(EXTRA_ANALYTIC_CART_ITEM, mItemAnalytic)
            mProductViewScenarioAnalytics?.let {
                bundle.putParcelable(EXTRA_SCENARIO_ANALYTICS_INFO, it)
            }
            bundle.putParcelable(EXTRA_SEARCH_INFO, mSearchInfo)
            bundle.putParcelable(EXTRA_RECIPE_INFO, mRecipeInfo)
            bundle.putBoolean(EXTRA_CART_ONLY, cartOnlyActions)
            // Only one identity is written, matching the containsKey(EXTRA_PRODUCT_UPC) branch in
            // populateDataFromBundle.
            if (upc.isNullOrEmpty()) {
                bundle.putString(EXTRA_PRODUCT_NAME, name)
                bundle.putString(EXTRA_PRODUCT_CATEGORY, category)
                bundle.putString(EXTRA_PRODUCT_CATEGORY_ID, categoryId)
            } else {
                bundle.putString(EXTRA_PRODUCT_UPC, upc)
            }
            // Empty strings are left out, so the fragment sees createdDate and itemId as absent
            // rather than empty.
            if (!createdDate.isNullOrEmpty()) {
                bundle.putString(EXTRA_CREATED_DATE, createdDate)
            }
            if (!itemId.isNullOrEmpty()) {
                bundle.putString(EXTRA_ITEM_ID, itemId)
            }
            bundle.putBoolean(EXTRA_SHOW_ADD_TO_CART, addToCartButtonVisibility)
            bundle.putBoolean(EXTRA_SHOW_ADD_TO_LIST, addToListButtonVisibility)
            bundle.putBoolean(EXTRA_IS_FROM_COMPLEMENTS, isFromComplements)
            bundle.putInt(EXTRA_ADAPTER_POSITION, adapterPosition)
            // Does nothing without a temporary modality, so the fragment falls back to the user's
            // active modality.
            modality?.persistIntoBundle(bundle)
            fragment.arguments = bundle
            return fragment
        }

        fun withRecipeInfo(recipeInfo: RecipeInfo?): Builder {
            mRecipeInfo = recipeInfo
            return this
        }
    }

    companion object {
        /**
         * Child fragment tag checked in showImages so only one image carousel is added.
         */
        private const val CAROUSEL_FRAGMENT_TAG = "TAG_IMAGE_CAROUSEL_FRAGMENT"
        private const val EXTRA_CART_ONLY = "EXTRA_CART_ONLY"
        /**
         * The only result code onReceiveResult acts on.
         */
        private const val SUCCESS = 21
        /**
         * Loader ids: 0 is the product details loader, 301 the quantity loader, 101 the additional
         * details loader and 201 the coupon loader destroyed in onDestroyView; distinct ids keep
         * the fragment-scoped loaders apart.
         */
        private const val PRODUCT_LOADER_ID = 0
        private const val PRODUCT_LOADER = 301
        private const val EXTRA_SHOW_ADD_TO_CART = "EXTRA_SHOW_ADD_TO_CART"
        private const val EXTRA_SHOW_ADD_TO_LIST = "EXTRA_SHOW_ADD_TO_LIST"
        private const val EXTRA_PRODUCT_NAME = "EXTRA_PRODUCT_NAME"
        private const val EXTRA_PRODUCT_CATEGORY = "EXTRA_PRODUCT_CATEGORY"
        private const val EXTRA_PRODUCT_CATEGORY_ID = "EXTRA_PRODUCT_CATEGORY_ID"
        private const val EXTRA_ANALYTIC_CART_ITEM = "EXTRA_ANALYTIC_CART_ITEM"
        private const val EXTRA_CREATED_DATE = "EXTRA_CREATED_DATE"
        private const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
        private const val EXTRA_DETAILS_WRAPPER = "EXTRA_DETAILS_WRAPPER"
        private const val EXTRA_GET_TIME_RESULTS = "getTimeResults"
        private const val EXTRA_ADAPTER_POSITION = "EXTRA_ADAPTER_POSITION"
        private const val EXTRA_DISABLE_DRAWER_EXPANSION = "EXTRA_DISABLE_DRAWER_EXPANSION"
        private const val EXTRA_FROM_CART_OR_LIST_FLOW = "EXTRA_FROM_CART_OR_LIST_FLOW"
        private const val EXTRA_FROM_CHECKOUT_FLOW = "EXTRA_FROM_CHECKOUT_FLOW"
        private const val EXTRA_FROM_MODIFY_ORDER_FLOW = "EXTRA_FROM_MODIFY_ORDER_FLOW"
        private const val EXTRA_FROM_RECIPE_FLOW = "EXTRA_FROM_RECIPE_FLOW"
        private const val EXTRA_HIDE_HEADING_TO_STORE_SECTION = "EXTRA_HIDE_HEADING_TO_STORE_SECTION"
        private const val EXTRA_IS_FROM_COMPLEMENTS = "EXTRA_IS_FROM_COMPLEMENTS"
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_PRODUCT_FULFILLMENT = "EXTRA_PRODUCT_FULFILLMENT"
        private const val EXTRA_PRODUCT_SEARCH_ID = "EXTRA_PRODUCT_SEARCH_ID"
        private const val EXTRA_PRODUCT_UPC = "EXTRA_PRODUCT_UPC"
        private const val EXTRA_READ_ONLY = "EXTRA_READ_ONLY"
        private const val EXTRA_RECIPE_INFO = "EXTRA_RECIPE_INFO"
        private const val EXTRA_SCENARIO_ANALYTICS_INFO = "EXTRA_SCENARIO_ANALYTICS_INFO"
        private const val EXTRA_SEARCH_INFO = "EXTRA_SEARCH_INFO"
        private const val EXTRA_SHOW_AISLE_INFORMATION = "EXTRA_SHOW_AISLE_INFORMATION"
        private const val COUPON_LOADER = 201
        private const val EXTRA_DETAILS = 101

        /**
         * Used as literal English section titles in the nutrition sections, not as string
         * resources.
         */
        private const val DISCLAIMER = "Disclaimer"
        private const val INGREDIENTS = "Ingredients"
        private const val ALLERGEN_INFO = "Allergen Info"

        /**
         * Entry points: a product known by UPC, or a customer-defined item known by name and
         * category.
         */
        fun forProduct(upc: String) = Builder(upc)

        fun forCustomerDefined(name: String, category: String, categoryId: String) = Builder(name, category, categoryId)
    }

    /**
     * Returns the launch flag held in headingToStoreSectionVisibility.
     */
    override fun showHeadingToTheStoreSection() = showHeadingToTheStoreSectionFlag()

    /**
     * Null unless the Builder passed scenario analytics.
     */
    override fun getScenarioAnalytics() = mProductViewScenarioAnalytics
}
