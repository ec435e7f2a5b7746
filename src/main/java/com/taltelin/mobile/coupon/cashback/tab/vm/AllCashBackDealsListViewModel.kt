/*
 * Supplies the list of the all-cash-back-deals tab. Every dependency is injected and handed up to
 * the abstract list view model through overrides; couponRepo is the only one used for the fetch
 * here. getCoupons returns a cold flow: when collected, it asks the repository for all coupons of
 * cash back types that match the search, including programs and leaving out expired ones. It then
 * emits one mapped list state. couponCount and tab navigation reporting come from the cash back
 * parent class.
 */
package com.taltelin.mobile.coupon.cashback.tab.vm

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The "cash back deals" tab: every cash back deal the customer can load.
 */
class AllCashBackDealsListViewModel @Inject constructor(
    val couponRepo: CouponRepo,
    override val couponRepository: CouponRepository,
    override val couponUpcInteractor: CouponUpcInteractor,
    override val userModalityManager: UserModalityManager,
    override val couponQualifyingProductInteractor: CouponQualifyingProductInteractor,
    override val couponNavigationInteractor: CouponNavigationInteractor,
    override val userManagerComponent: TaltelinUserManagerComponent,
    override val customerProfileRepository: CustomerProfileRepository,
    override val telemeter: Telemeter,
    override val couponUpdateObserver: CouponUpdateObserver,
    override val toggles: Toggles,
    override val applicationContext: Context,
    override val taltelinBanner: TaltelinBanner,
    override val couponPreferences: CouponPreferences,
    override val productCarouselInteractor: ProductCarouselInteractor,
    override val shoppingListInteractor: ShoppingListInteractor
) : AbstractCashBackTabListViewModel<CouponTabPage.CashBackDeals>() {

    /**
     * Every cash back deal matching the search.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> = flow {
        // A null query becomes an empty search string. No filters are passed and the clicklist
        // option is off, so only the search text, the cash back type and expiry narrow the result.
        // The call runs inside the flow builder, so nothing is fetched until collection, and each
        // new collection fetches again.
        val deals = couponRepo.getAllCoupons(
            selectedFilters = emptyList(),
            selectedSortOptions = DEFAULT_SORT,
            searchQuery = queryText.orEmpty(),
            selectedClicklistFilterOption = false,
            withPrograms = true,
            types = CouponRepo.TYPES_CASH_BACK_ONLY,
            shouldFilterExpiredCoupons = true
        )
        // mapState receives the pending coupons keyed by string and the original query, which may
        // still be null. Exactly one list state is emitted per collection, after which the flow
        // completes.
        emit(deals.mapState(pendingCoupons, queryText))
    }

    private companion object {
        const val DEFAULT_SORT = 0
    }
}
