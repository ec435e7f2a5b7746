/*
 * Keeps the cash back balance as a display state and lists the cash back deals. The balance lives
 * in a private MutableStateFlow that is exposed read-only as cashBackBalance. refreshBalance runs
 * once from init and again on demand. It fetches the balance from SavingsBalanceRepo in
 * viewModelScope and maps it through toDisplayBalance into text and button settings, and each call
 * cancels the job of the previous call. getCoupons fetches the deals from CouponRepo on each
 * collection and maps them with the inherited mapState.
 */
package com.taltelin.mobile.coupon.cashback.savings.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.mobile.R
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.cashback.savings.model.SavingsCenterCashBackPage
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.savings.balance.SavingsBalanceRepo
import com.taltelin.mobile.savings.balance.model.SavingsBalance
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance
import com.taltelin.mobile.savings.common.util.CashBackBalanceStringBuilder
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The cash back of the savings center: the customer's cash back balance, with the button to cash
 * it out, and the cash back deals to load. The cash out screens share it for the balance.
 */
class SavingsCenterCashBackViewModel @Inject constructor(
    private val savingsBalanceRepo: SavingsBalanceRepo,
    private val cashBackBalanceStringBuilder: CashBackBalanceStringBuilder,
    val couponRepo: CouponRepo,
    override val couponRepository: CouponRepository,
    override val couponUpcInteractor: CouponUpcInteractor,
    override val userModalityManager: UserModalityManager,
    override val couponQualifyingProductInteractor: CouponQualifyingProductInteractor,
    override val couponNavigationInteractor: CouponNavigationInteractor,
    override val customerProfileRepository: CustomerProfileRepository,
    override val couponUpdateObserver: CouponUpdateObserver,
    override val toggles: Toggles,
    override val applicationContext: Context,
    override val taltelinBanner: TaltelinBanner,
    override val couponPreferences: CouponPreferences,
    override val userManagerComponent: TaltelinUserManagerComponent,
    override val telemeter: Telemeter,
    override val productCarouselInteractor: ProductCarouselInteractor,
    override val shoppingListInteractor: ShoppingListInteractor
) : AbstractCouponListViewModel<SavingsCenterCashBackPage>() {

    /**
     * Starts as Loading, so the first collector shows a loading button until the first load
     * returns.
     */
    private val balance = MutableStateFlow<CashBackDisplayBalance>(CashBackDisplayBalance.Loading)

    /** The balance as shown: loading until loaded, as the view model is made and on [refreshBalance]. */
    val cashBackBalance: StateFlow<CashBackDisplayBalance> = balance.asStateFlow()

    /**
     * Null until refreshBalance first runs; after that it holds the most recent load.
     */
    private var balanceJob: Job? = null

    init {
        // The balance starts loading as soon as the view model is made, before any screen collects
        // it.
        refreshBalance()
    }

    /**
     * Loads the balance again. Without [showLoading] the balance shown stays until the new one
     * arrives; with it, the balance shows as loading meanwhile. A load already running is
     * replaced.
     */
    fun refreshBalance(showLoading: Boolean = false): Job {
        // Cancelling first keeps a slow earlier load from writing its result over a newer one.
        balanceJob?.cancel()
        // An error result is also Loaded, so a refresh without showLoading keeps the error text
        // and retry button on screen until the new result arrives. The fragment's onResume refresh
        // is such a refresh.
        if (showLoading || balance.value !is CashBackDisplayBalance.Loaded) {
            balance.value = CashBackDisplayBalance.Loading
        }
        // The returned Job lets callers wait for this load or cancel it.
        return viewModelScope.launch {
            balance.value = savingsBalanceRepo.getSavingsBalance().toDisplayBalance()
        }.also { balanceJob = it }
    }

    /**
     * Loaded and Error both become CashBackDisplayBalance.Loaded, with the source kept in balance
     * so the fragment can tell cash out apart from retry. Only Loading maps to Loading.
     */
    private fun SavingsBalance.toDisplayBalance(): CashBackDisplayBalance = when (this) {
        SavingsBalance.Loading -> CashBackDisplayBalance.Loading
        is SavingsBalance.Loaded -> CashBackDisplayBalance.Loaded(
            balance = this,
            text = cashBackBalanceStringBuilder.buildBalanceString(BALANCE_CURRENCY, cashBackBalance),
            buttonText = applicationContext.getString(R.string.coupon_cash_back_cash_out_caps),
            buttonStyle = KdsButtonStyle.PRIMARY,
            buttonWidthRes = R.dimen.coupon_cash_back_cash_out_button_width
        )
        // An error gets the error text and a SECONDARY retry button, sized from the same width
        // resource as the cash out button.
        SavingsBalance.Error -> CashBackDisplayBalance.Loaded(
            balance = this,
            text = applicationContext.getString(R.string.cash_back_error),
            buttonText = applicationContext.getString(R.string.coupon_cash_back_try_again_caps),
            buttonStyle = KdsButtonStyle.SECONDARY,
            buttonWidthRes = R.dimen.coupon_cash_back_cash_out_button_width
        )
    }

    /**
     * The cash back deals matching the search.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> = flow {
        // Each collection runs one fetch: no filters, sort DEFAULT_SORT, cash back types only,
        // with expired coupons dropped. A null query becomes an empty search text.
        val deals = couponRepo.getAllCoupons(
            selectedFilters = emptyList(),
            selectedSortOptions = DEFAULT_SORT,
            searchQuery = queryText.orEmpty(),
            selectedClicklistFilterOption = false,
            withPrograms = true,
            types = CouponRepo.TYPES_CASH_BACK_ONLY,
            shouldFilterExpiredCoupons = true
        )
        // The flow emits a single list and then completes.
        emit(deals.mapState(pendingCoupons, queryText))
    }

    private companion object {
        const val DEFAULT_SORT = 0

        /** Cash back is paid in US dollars, as the cash out screens show it. */
        val BALANCE_CURRENCY: Currency = Currency.getInstance(Locale.US)
    }
}
