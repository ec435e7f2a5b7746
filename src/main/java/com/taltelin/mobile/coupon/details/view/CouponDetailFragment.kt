/*
 * Shows the details of one coupon, identified by an id placed in the fragment arguments by the
 * companion's invoke. onCreate hands that id to the view model, and the init block then collects
 * three view model flows once the fragment is created. The coupons flow drives the rest: it fills
 * the qualifying products adapter, sets page and title from the coupon type, and binds the coupon
 * into the A or B detail view (B also uses the activity's footer). Clicks on the bound views come
 * back through CouponActionListener and are forwarded to the view model, whose navigation events
 * return through a flow.
 */
package com.taltelin.mobile.coupon.details.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.coupon.vh.CouponViewBinder
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.common.model.CouponActionBarSupport
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.details.view.adapter.CouponDetailQualifyingProductsAdapter
import com.taltelin.mobile.coupon.details.vm.CouponDetailViewModel
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.domain.CouponType
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Handle the display of the coupons details list screen
 */
class CouponDetailFragment :
    AbstractCouponFragment<AnalyticsScopeWithCoupons, CouponDetailViewModel>(),
    CouponEspotAdapter.CouponActionListener {

    /**
     * Starts false and becomes true the first time a coupon type arrives, so sendInitAnalytics
     * runs at most once per fragment instance.
     */
    override var fireInitAnalytics = false

    /**
     * Comes from the activity, not this fragment's layout. It is set only for variant B and is
     * passed with every coupon action, so it is null for variant A.
     */
    var footerView: CouponFooterView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read once from the arguments; it is null when there are no arguments or no value under
     * ARG_COUPON_ID.
     */
    private val couponId: CouponId? by lazy {
        arguments?.getParcelable(ARG_COUPON_ID)
    }

    /**
     * Every assignment also pushes the scope to the view model, even when the value is unchanged,
     * so analytics follow the current page.
     */
    override var page: AnalyticsScopeWithCoupons = CouponPage.CouponDetailPage
        set(value) {
            field = value
            couponViewModel.setScope(value)
        }

    /**
     * A fragment has no context while it is being constructed, so the DETAILS fallback is normally
     * the first title until a coupon type replaces it.
     */
    override var actionBarSupport = CouponActionBarSupport.Title(
        context?.getString(R.string.coupon_title_details) ?: DETAILS,
        clearCache = false,
        clearUserAction = true
    )
        set(value) {
            // Refreshes the action bar only when the value differs, so repeated emissions of the
            // same coupon type do not redraw it.
            if (field != value) {
                field = value
                updateActionBar()
            }
        }

    override fun getLayoutId(): Int =
        R.layout.coupon_fragment_details
    /**
     * viewModels creates the view model on first access, which must come after viewModelFactory
     * has been injected.
     */
    override val couponViewModel: CouponDetailViewModel by viewModels { viewModelFactory }

    /**
     * The chosen variant's view in the current view of the fragment, or null while it has none.
     */
    val couponDetails: CouponDetailView?
        get() = if (couponViewModel.isCouponVariantB()) {
            // The variant is checked on every read, and the view is looked up again each time.
            view?.findViewById<CouponDetailViewB>(R.id.coupon_details_b)
        } else {
            view?.findViewById<CouponDetailView>(R.id.coupon_details_a)
        }

    /**
     * One dialog instance is reused; the isAdded check below keeps it from being shown twice.
     */
    private val addFragment: CreateNewShoppingListFragment by lazy { CreateNewShoppingListFragment() }

    private fun updateActionBarSupportAndAnalytics(type: CouponType) {
        // Example: a CASH_BACK coupon sets CashBackDetailPage, which is pushed to the view model,
        // and then sets the cash back title. Other types keep the current page and title.
        when (type) {
            CouponType.STANDARD -> {
                page = CouponPage.CouponDetailPage
                actionBarSupport = actionBarSupport.copy(title = requireContext().getString(R.string.coupon_details_title))
            }
            CouponType.CASH_BACK -> {
                page = CouponPage.CashBackDetailPage
                actionBarSupport = actionBarSupport.copy(title = requireContext().getString(R.string.coupon_title_cash_back_details))
            }
            else -> {
            }
        }
        // Runs after page is set, so the first analytics event is sent under the page for this
        // coupon type.
        if (!fireInitAnalytics) {
            fireInitAnalytics = true
            couponViewModel.sendInitAnalytics()
        }
    }

    /**
     * Initialize viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors in init start only once the lifecycle reaches CREATED, after this
        // returns, so the id is already set when coupons begin to arrive.
        couponViewModel.setCouponId(couponId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from another screen.
        couponViewModel.reInitialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The footer belongs to the activity, so without this it would stay on screen after the
        // fragment is gone.
        footerView?.visibility = View.GONE
    }

    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        // Only one coupon is shown, so the coupon and position arguments are not needed to toggle
        // expansion.
        couponViewModel.couponExpandCollapseClicked()
    }

    override fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position) {
        couponViewModel.couponActionClicked(coupon, state, position, footerView)
    }

    override fun onCouponQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        action: ItemAction,
        quantity: Int
    ) {
        // When the view model says a list must exist first, the action waits for the dialog: OK
        // performs it, and cancel drops it.
        if (couponViewModel.shouldListBeCreatedOrNot(action)) {
            if (!addFragment.isAdded) {
                // The listener is replaced each time the dialog is shown, so OK acts on the
                // product and quantity from the latest request.
                addFragment.updateListener(object : CreateNewShoppingListFragment.CreateDialogListener {
                    override fun onOkayClick() {
                        couponViewModel.handleQualifyingProductAction(
                            coupon,
                            couponPosition,
                            product,
                            productPosition,
                            action,
                            quantity
                        )
                        // Redraws the product rows after the action, since this path runs outside
                        // the normal coupon emission.
                        couponsAdapter.notifyDataSetChanged()
                        addFragment.onDismissDialog()
                    }

                    override fun onCancelClick() {}
                })
                // If the dialog is already showing, a second request is ignored and its action is
                // lost.
                addFragment.show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            couponViewModel.handleQualifyingProductAction(
                coupon,
                couponPosition,
                product,
                productPosition,
                action,
                quantity
            )
        }
    }

    override fun onCouponQualifyingProductClick(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: EnrichedProduct,
        productPosition: Position,
        viewOptionsClicked: Boolean
    ) {
        // This only records the request. The actual navigation runs when navigationEventFlow
        // delivers the event to the collector in init.
        couponViewModel.requestNavigation(
            CouponNavigationDestination.ProductDetailPage(
                coupon = coupon,
                product = product,
                viewOptions = viewOptionsClicked
            ),
            couponPosition
        )
    }

    /**
     * Built on first use, with this fragment as the listener for product rows.
     */
    private val couponsAdapter by lazy {
        CouponDetailQualifyingProductsAdapter(
            taltelinContext,
            couponViewModel.getQualifyingProductSupport(),
            this
        )
    }

    /**
     * Bind coupon view
     */
    private fun bindCouponView(): CouponDetailView? =
        couponsAdapter.coupon?.let { coupon ->
            couponDetails?.also {
                // The result is null when the adapter has no coupon or the current view lacks the
                // variant's detail view; in either case nothing is bound.
                it.couponDetailQualifyingProductsAdapter = couponsAdapter
                // Variant B also binds the same coupon into the activity footer and shows it.
                if (couponViewModel.isCouponVariantB()) {
                    requireActivity().findViewById<CouponFooterView>(R.id.coupon_actions_footer)?.apply {
                        footerView = this
                        bindCouponView(this, coupon)
                        visibility = View.VISIBLE
                    }
                }
                bindCouponView(it, coupon)
                it.visibility = View.VISIBLE
            }
        }

    /**
     * Both the detail view and the footer use position 0, because the screen holds a single
     * coupon. A plain button is used only when qualifying products are NotSupported.
     */
    private fun bindCouponView(view: ViewWithBaseCoupon, coupon: StatefulCoupon) {
        CouponViewBinder.bind(
            view = view,
            context = requireContext(),
            couponActionListener = this,
            coupon = coupon.coupon,
            state = coupon.state,
            position = 0.toZeroBasedPosition(),
            forceLoading = coupon.forceLoading,
            rootContentDescription = coupon.rootContentDescription,
            feedbackMessage = coupon.feedbackMessage,
            feedbackPositive = coupon.feedbackPositive,
            useButton = couponViewModel.getQualifyingProductSupport() is QualifyingProductSupport.NotSupported,
            activeModality = couponViewModel.getQualifyingProductSupport().activeModalityType,
            qualifyingProductState = coupon.qualifyingProductState,
            expansionState = coupon.expansionState,
            legalCode = coupon.legalCode
        )
    }

    /**
     * Bind observers to the viewModel
     */
    init {
        // The three child coroutines collect in parallel for as long as lifecycleScope lives,
        // paused while the fragment is below CREATED.
        lifecycleScope.launchWhenCreated {
            launch {
                couponViewModel.coupons.collect {
                    // Only the first coupon is used. An empty list clears the adapter's coupon,
                    // and the views keep what they last showed.
                    couponsAdapter.coupon = it.firstOrNull()
                    it.firstOrNull()?.coupon?.type?.let { type ->
                        updateActionBarSupportAndAnalytics(type)
                    }
                    bindCouponView()
                }
            }

            launch {
                couponViewModel.accessibilityAnnouncementFlow.collect {
                    // Announcements that arrive while there is no view are dropped.
                    view?.announceForAccessibility(it)
                }
            }

            launch {
                couponViewModel.navigationEventFlow.collect {
                    // The second element of each event is a function, called with this fragment
                    // and its current activity and context, either of which may be null.
                    it.second(this@CouponDetailFragment, activity, context)
                }
            }
        }
    }

    companion object {

        private const val DETAILS = "Details"
        /**
         * Key that invoke writes and the lazy couponId reads.
         */
        private const val ARG_COUPON_ID = "ARG_COUPON_ID"
        const val TAG_COUPON_DETAIL = "TAG_COUPON_DETAIL"

        /**
         * Create new instance of fragment.
         */
        operator fun invoke(
            couponId: CouponId,
            analytics: CouponAnalytics? = null
        ) = CouponDetailFragment().apply {
            // The operator invoke lets callers write CouponDetailFragment(couponId, analytics).
            arguments = Bundle().apply {
                putParcelable(ARG_COUPON_ID, couponId)
                // The analytics value is stored under a literal key, and nothing in this class
                // reads it back.
                putParcelable("ARG_COUPON_ANALYTICS", analytics)
            }
        }
    }
}
