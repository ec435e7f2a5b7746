package com.taltelin.mobile.coupon.list.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * ViewModel to fetch coupons for the given group and display it.
 *
 * @property couponRepo Coupon repository class
 * @property couponCategoryQuery Category whose coupons are queried
 * @property couponToaId TOA id held for this group
 */
public class CouponGroupViewModel @Inject constructor(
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
    override val shoppingListInteractor: ShoppingListInteractor,
    val couponRepo: CouponRepo
) : AbstractCouponListViewModel<CouponPage.ToaCouponsList>() {

    /**
     * Null or blank yields an empty coupon list.
     */
    var couponCategoryQuery: String? = null

    var couponToaId: String? = null

    /**
     * The category whose coupons are shown (see [couponCategoryQuery]).
     */
    @JvmName("updateCouponCategoryQuery")
    fun setCouponCategoryQuery(categoryQuery: String?) {
        couponCategoryQuery = categoryQuery
    }

    override val isPickupAndDeliveryToggleEnabled: Boolean get() =
        couponPreferences.allCouponsPickupAndDeliveryToggle

    /**
     * Set couponCategoryQuery before collecting. The group's coupons are those of its category,
     * matching the search, with the pickup-and-delivery choice of the coupon list; expired ones
     * are kept only while the expired-coupons filter is on.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> = flow {

        // A blank query counts as no category, so no category lookup is made and an empty list is
        // emitted.
        val categoryQuery = couponCategoryQuery?.takeUnless { it.isBlank() }
        // The single category id is wrapped as one filter group holding one id; if the lookup
        // returns null, no coupons are read.
        val requestedCategories = categoryQuery?.let { couponRepo.getCategoryId(it) }?.let { listOf(listOf(it)) }

        val result = if (requestedCategories.isNullOrEmpty()) {
            emptyList()
        } else {
            couponRepo.getAllCoupons(
                selectedFilters = requestedCategories,
                selectedSortOptions = COUPON_SORT_OPTION_RELEVANCE,
                searchQuery = queryText.orEmpty(),
                selectedClicklistFilterOption = isPickupAndDeliveryToggleEnabled,
                withPrograms = true,
                shouldFilterExpiredCoupons = !toggles[Toggle.CouponsExpiredFilter].isEnabled
            )
        }

        emit(result.mapState(pendingCoupons = pendingCoupons, queryText = queryText))
    }

    override fun refresh(
        position: Int?,
        forceLoadingState: Boolean
    ): Job = viewModelScope.launch {
        // The returned Job completes only after the base refresh job has finished, so callers that
        // join it see the completed refresh.
        super.refresh(position, forceLoadingState).join()
    }

    companion object {
        private const val COUPON_SORT_OPTION_RELEVANCE = 0
    }
}
