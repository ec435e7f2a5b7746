/*
 * Supplies the savings center carousel with coupons read from the local coupon database. Each
 * collection of getCoupons reads once, using the all-coupons list's saved filters, sort and
 * pickup-and-delivery choice, and keeps only standard, non-expired coupons. It then emits the
 * result mapped against the pending clips and the search text. The rest of the list behaviour
 * comes from AbstractCouponListViewModel through the overridden dependencies.
 */
package com.taltelin.mobile.coupon.savings.vm

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.context.TaltelinBanner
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
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The digital coupons of the savings center: the standard coupons the customer can clip,
 * matching the search, with the filters and sorting the customer chose for the coupon list.
 *
 * @property couponRepo the coupon database the coupons are read from
 */
class SavingsCenterCouponViewModel @Inject constructor(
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
) : AbstractCouponListViewModel<AnalyticsScopeWithCoupons>() {

    /**
     * Read from preferences on every access, so a change to the all-coupons toggle takes effect on
     * the next load without recreating the view model.
     */
    override val isPickupAndDeliveryToggleEnabled: Boolean
        get() = couponPreferences.allCouponsPickupAndDeliveryToggle

    /**
     * A cold flow: nothing is read until it is collected, and each collection queries again and
     * emits exactly one list.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> = flow {
        // Read once and reused below, so the query and the filtersApplied flag see the same
        // filters. An empty filter set means no filter is applied.
        val filters = couponPreferences.allCouponsFilters
        // A null queryText becomes an empty search string here. The query runs in the collector's
        // context, because the flow applies no dispatcher of its own.
        val coupons = couponRepo.getAllCoupons(
            selectedFilters = filters,
            selectedSortOptions = couponPreferences.allCouponsSortPreference,
            searchQuery = queryText.orEmpty(),
            selectedClicklistFilterOption = isPickupAndDeliveryToggleEnabled,
            withPrograms = true,
            types = CouponRepo.TYPES_STANDARD_ONLY,
            shouldFilterExpiredCoupons = true
        )
        // filtersApplied is true for any non-empty filter set; for example, one chosen filter
        // gives true. The raw queryText, possibly null, is passed on unchanged.
        emit(coupons.mapState(pendingCoupons, queryText, filtersApplied = filters.isNotEmpty()))
    }
}
