package com.taltelin.mobile.coupon.browse.vm

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.browse.BrowseCategoryRepo
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * View model of one category of the "browse coupons" list: the category's coupons in the order
 * the service ranks them, as the customer's cached coupons hold them, narrowed by the search.
 *
 * @property browseCategoryRepo the browse categories of the customer's store
 */
class BrowseCouponListViewModel @Inject constructor(
    private val browseCategoryRepo: BrowseCategoryRepo,
    override val couponRepository: CouponRepository,
    override val userModalityManager: UserModalityManager,
    override val couponUpcInteractor: CouponUpcInteractor,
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
) : AbstractCouponListViewModel<AnalyticsScopeWithCoupons>() {

    /**
     * The category whose coupons are shown; set by the screen before collecting. Without one the
     * list is empty.
     */
    var categoryId: String? = null

    /**
     * The categories are loaded again when the list starts, so a new ranking shows up.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> {
        val category = categoryId
            ?: return flowOf(CouponList.Content(emptyList(), filtersApplied = false, queryText = queryText))
        return browseCategoryRepo.getCouponIds(category)
            .onStart { browseCategoryRepo.refreshCategories() }
            .map { couponIds ->
                val coupons = couponIds
                    .mapNotNull { couponRepository.getCouponById(it) }
                    .filter { queryText.isNullOrBlank() || it.matches(queryText) }
                coupons.mapState(pendingCoupons, queryText)
            }
    }

    private fun com.taltelin.mobile.digitalcoupons.domain.Coupon.matches(query: String): Boolean =
        listOfNotNull(title, description, brandName).any { it.contains(query, ignoreCase = true) }
}
