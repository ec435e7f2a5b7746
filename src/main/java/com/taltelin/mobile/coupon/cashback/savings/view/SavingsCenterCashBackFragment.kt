/*
 * Fills the shared savings center carousel frame with cash back, driven by a
 * SavingsCenterCashBackViewModel scoped to the activity. The balance row is made visible and
 * follows cashBackBalance, the carousel adapter follows coupons, and navigation events arrive
 * through navigationEventFlow. onAttach gives the view model its analytics scope before
 * onViewCreated starts collecting. onResume calls reInitialize and refreshBalance. Clicks on the
 * balance button, the view-all link and the coupons become navigation requests or coupon actions
 * on the view model, and navigation comes back through navigationEventFlow.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.cashback.savings.model.SavingsCenterCashBackPage
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.savings.view.SavingsCenterCouponCarouselAdapter
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.savings.balance.model.SavingsBalance
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance
import com.taltelin.mobile.savings.landing.view.AbstractSavingsCenterCarouselFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The cash back carousel of the savings center: the customer's cash back balance with its cash
 * out button (a retry button when the balance couldn't be loaded), then the cash back deals to
 * load, with the link to all of them.
 */
class SavingsCenterCashBackFragment : AbstractSavingsCenterCarouselFragment(),
    CouponEspotAdapter.CouponActionListener {

    /**
     * Must be set by the time cashBackViewModel is first read, which happens in onAttach, because
     * the lazy activityViewModels delegate builds through it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the activity, as the cash out screens read the same balance.
     */
    private val cashBackViewModel: SavingsCenterCashBackViewModel by activityViewModels { viewModelFactory }

    override val carouselHeaderText: String by lazy { getString(R.string.coupon_cash_back) }

    override val carouselViewAllButtonText: String by lazy { getString(R.string.savings_center_view_all_cash_back) }

    /**
     * The accessibility text is the same as the visible view-all label.
     */
    override val carouselViewAllButtonAccessibility: String by lazy { carouselViewAllButtonText }

    /**
     * Both colors are resolved from theme attributes on first read, so requireContext limits them
     * to a fragment that is attached.
     */
    override val carouselBackground: Int by lazy { requireContext().resolveColorAttribute(R.attr.appBackground) }

    override val carouselTextColor: Int by lazy { requireContext().resolveColorAttribute(R.attr.inkDefault) }

    /**
     * The adapter is created with isCashBack set and this fragment as its listener, which receives
     * the coupon, action and refresh callbacks below.
     */
    override val carouselItemsRecyclerAdapter: SavingsCenterCouponCarouselAdapter by lazy {
        SavingsCenterCouponCarouselAdapter(this, isCashBack = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scope and analytics are set here, before onViewCreated starts collecting. Because the
        // view model is shared by the activity, each attach sets them again.
        cashBackViewModel.scope = SavingsCenterCashBackPage
        cashBackViewModel._analytics = CouponAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance row is made visible here. What its button does is decided in
        // onBalanceButtonClick from the current balance.
        view.findViewById<View>(R.id.savings_center_carousel_balance_row).visibility = View.VISIBLE
        view.findViewById<KdsStatefulButton>(R.id.savings_center_carousel_balance_button)
            .setOnClickListener { onBalanceButtonClick() }
        // The three collectors run as child coroutines of the view lifecycle scope. Each collects
        // on its own, and all of them stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { cashBackViewModel.coupons.collect { carouselItemsRecyclerAdapter.couponList = it } }
            launch { cashBackViewModel.cashBackBalance.collect { showBalance(it) } }
            launch {
                // Each event carries a navigate function, which is run with this fragment, its
                // activity and its context. The first component of the event is ignored.
                cashBackViewModel.navigationEventFlow.collect { (_, navigate) ->
                    navigate(this@SavingsCenterCashBackFragment, activity, context)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the cash out and coupon pages, so the deals
        // and the balance are requested again each time.
        cashBackViewModel.reInitialize()
        cashBackViewModel.refreshBalance()
    }

    private fun showBalance(displayBalance: CashBackDisplayBalance) {
        // Returns without updating anything when the view is null.
        val view = view ?: return
        val balanceText = view.findViewById<TextView>(R.id.savings_center_carousel_balance_text)
        val button = view.findViewById<KdsStatefulButton>(R.id.savings_center_carousel_balance_button)
        // Loaded covers both a real balance and a failed load, so the text, style, width,
        // indicator and loading state all come from the display balance. Any other state only sets
        // the button to loading and leaves the earlier text in place.
        when (displayBalance) {
            is CashBackDisplayBalance.Loaded -> {
                balanceText.text = displayBalance.text
                button.setKdsButtonText(displayBalance.buttonText.toString())
                button.setKdsButtonStyle(displayBalance.buttonStyle)
                // The width is read from the dimension resource in buttonWidthRes and converted to
                // pixels.
                button.layoutParams = button.layoutParams.apply {
                    width = resources.getDimensionPixelSize(displayBalance.buttonWidthRes)
                }
                button.setIndicatorMode(displayBalance.buttonIndicatorMode)
                button.setLoading(displayBalance.buttonLoading)
            }
            else -> button.setLoading(true)
        }
    }

    /**
     * With a balance the button cashes it out; after a failed load it loads the balance again.
     */
    private fun onBalanceButtonClick() {
        // Reads the current value of the state flow without waiting for a new one. While the
        // balance is Loading, the cast gives null and the click does nothing.
        when ((cashBackViewModel.cashBackBalance.value as? CashBackDisplayBalance.Loaded)?.balance) {
            is SavingsBalance.Loaded -> cashBackViewModel.requestNavigation(CouponNavigationDestination.CashOut)
            // A retry switches to loading at once, replacing the error text until the new result
            // arrives.
            SavingsBalance.Error -> cashBackViewModel.refreshBalance(showLoading = true)
            else -> Unit
        }
    }

    override fun onViewAllClick() {
        cashBackViewModel.requestNavigation(CouponNavigationDestination.CashBackSection)
    }

    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        // The position of the clicked coupon travels with the navigation request.
        cashBackViewModel.requestNavigation(CouponNavigationDestination.CouponDetailPage(coupon), position)
    }

    override fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position) {
        cashBackViewModel.couponActionClicked(coupon, state, position)
    }

    override fun onRefreshClicked(position: Int) {
        cashBackViewModel.refresh(position, forceLoadingState = true)
    }
}
