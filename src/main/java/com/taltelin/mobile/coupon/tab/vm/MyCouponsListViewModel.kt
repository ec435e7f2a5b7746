/*
 * Loads the clipped coupons for the "my coupons" tab and starts the onboarding for the
 * redeemed-coupons filter. getCoupons reads the filters, sort order, pickup-and-delivery toggle
 * and redeemed-coupons choice from CouponPreferences each time its flow is collected. It then
 * queries CouponRepo.getMyCoupons and maps the result into a CouponList with the pending coupons.
 * showFeatureOnboarding, which the fragment calls on each resume, starts an onboarding session in
 * viewModelScope.
 */
package com.taltelin.mobile.coupon.tab.vm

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
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.coupon.onboarding.FeatureOnboarding
import com.taltelin.mobile.coupon.onboarding.model.OnboardingFeature
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The "my coupons" tab: the coupons clipped to the customer's card.
 */
class MyCouponsListViewModel @Inject constructor(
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
    override val shoppingListInteractor: ShoppingListInteractor,
    private val featureOnboarding: FeatureOnboarding
) : AbstractCouponTabListViewModel<CouponTabPage.MyCoupons>() {

    /**
     * This is a preference of its own, independent of the "all coupons" toggle, and it is read
     * again on each access.
     */
    override val isPickupAndDeliveryToggleEnabled: Boolean
        get() = couponPreferences.myCouponsPickupAndDeliveryToggle

    /**
     * The clipped coupons matching the search and the filters and sorting chosen for them;
     * redeemed coupons too when the customer asked for them on the filter and sort screen.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> = flow {
        val filters = couponPreferences.myCouponsFilters
        // The choice is read once so the three repository flags and filtersApplied all agree for
        // this load.
        val showRedeemed = couponPreferences.getRedeemedCouponsFilter()
        // showRedeemed switches three flags together. When true, expired and redeemed coupons are
        // kept and redeemed ones are requested. When false, both kinds are filtered out. Unlike
        // the "all coupons" tab, no coupon ids narrow this list.
        val coupons = couponRepo.getMyCoupons(
            selectedFilters = filters,
            selectedSortOptions = couponPreferences.myCouponsSortPreference,
            searchQuery = queryText.orEmpty(),
            selectedClicklistFilterOption = isPickupAndDeliveryToggleEnabled,
            withPrograms = true,
            shouldFilterExpiredCoupons = !showRedeemed,
            shouldFilterOutRedeemedCoupons = !showRedeemed,
            showRedeemedCoupons = showRedeemed
        )
        // Asking for redeemed coupons counts as a filter. With no filters chosen but showRedeemed
        // true, filtersApplied is true; with neither, it is false.
        emit(coupons.mapState(pendingCoupons, queryText, filtersApplied = filters.isNotEmpty() || showRedeemed))
    }

    /**
     * Introduces the filter for redeemed coupons, once, over the screen shown.
     */
    fun showFeatureOnboarding(): Job = viewModelScope.launch {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared,
        // not when the fragment pauses. The returned Job lets a caller cancel it sooner.
        featureOnboarding.startSession {
            // The session is asked to run only the redeemed-coupons-filter onboarding.
            launch(OnboardingFeature.RedeemedCouponsFilterOnboarding)
        }
    }
}
