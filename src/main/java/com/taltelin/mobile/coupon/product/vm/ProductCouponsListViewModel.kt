package com.taltelin.mobile.coupon.product.vm

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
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
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * View model of the coupons of one product (opened from the product's coupon label): the coupons
 * the product catalog names for the product's UPC at the customer's store, with their state from
 * the coupon database.
 *
 * @property couponRepo the coupon database the coupons' state is read from
 * @property productRetriever the product catalog, asked for the product's coupons
 * @property banner the banner the product is looked up for
 */
class ProductCouponsListViewModel @Inject constructor(
    val couponRepo: CouponRepo,
    private val productRetriever: EnrichedProductWebServiceAdapter,
    private val banner: TaltelinBanner,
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
) : AbstractCouponListViewModel<AnalyticsScopeWithCoupons>() {

    /**
     * The UPC of the product whose coupons are shown; set by the screen before collecting.
     */
    var upc: String? = null

    /**
     * True to show every coupon of the product; false for its most relevant one only (the first
     * the catalog ranks).
     */
    var showAllCoupons: Boolean = false

    /**
     * The ids of the coupons to show when the screen already has them (the product details,
     * most relevant first); null to ask the catalog for the coupons of [upc].
     */
    var couponIds: List<String>? = null

    /**
     * The product's coupon ids come from the catalog; without a store (no active modality) or UPC
     * none are asked for, and a failed lookup shows no coupons.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> = flow {
        val couponIds = productCouponIds()
        val coupons = if (couponIds.isEmpty()) {
            emptyList()
        } else {
            couponRepo.getAllCoupons(
                selectedFilters = emptyList(),
                selectedSortOptions = 0,
                searchQuery = queryText.orEmpty(),
                selectedClicklistFilterOption = false,
                couponIds = couponIds,
                withPrograms = true,
                types = CouponRepo.TYPES_ALL,
                shouldFilterExpiredCoupons = true
            ).sortedBy { couponIds.indexOf(it.id) }
        }
        emit(coupons.mapState(pendingCoupons, queryText))
    }

    private suspend fun productCouponIds(): List<String> = withContext(Dispatchers.IO) {
        couponIds?.let { return@withContext it }
        val productUpc = upc ?: return@withContext emptyList()
        val modality = userModalityManager.activeModality ?: return@withContext emptyList()
        val product = try {
            productRetriever.getEnrichedProduct(
                applicationContext,
                modality.divisionNumber,
                modality.storeNumber,
                banner.bannerKey,
                productUpc,
                listOf(INCLUSION_COUPONS)
            )
        } catch (e: ApplicationException) {
            return@withContext emptyList()
        }
        val ids = product.couponDetails?.associatedCoupons.orEmpty().mapNotNull { it.id }
        if (showAllCoupons) ids else ids.take(1)
    }

    companion object {
        /**
         * The product catalog inclusion that returns a product's coupons.
         */
        private const val INCLUSION_COUPONS = "coupons"
    }
}
