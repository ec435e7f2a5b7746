package com.taltelin.mobile.coupon.details.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.model.QualifyingProductType
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * View model of the coupon details screen: the one coupon the screen was opened for, standard or
 * cash back, with the products it applies to listed below it.
 *
 * @property couponRepo the coupon database the coupon is read from
 * @property abacus the experiments client that picks the details layout (A or B)
 */
class CouponDetailViewModel @Inject constructor(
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
    override val shoppingListInteractor: ShoppingListInteractor,
    private val abacus: AbacusClient
) : AbstractCouponListViewModel<AnalyticsScopeWithCoupons>() {

    /**
     * The coupon the screen shows; null until the screen sets it, and then nothing is shown.
     */
    private var couponId: CouponId? = null

    /**
     * The coupon as last read, so a tap on it can open or close its products.
     */
    private var loadedCoupon: Coupon? = null

    /**
     * The products are opened once, on the first load of the coupon; after that only the
     * customer's taps open or close them.
     */
    private var qualifyingProductsOpenedOnLoad = false

    /**
     * The details screen lists all of the coupon's products below it.
     */
    override val qualifyingProductSupport: QualifyingProductSupport
        get() = QualifyingProductSupport.Supported(
            activeModalityType,
            null,
            null,
            QualifyingProductType.LIST
        )

    /**
     * Java-style accessor the screen uses for [qualifyingProductSupport].
     */
    @JvmName("qualifyingProductSupportOfDetails")
    fun getQualifyingProductSupport(): QualifyingProductSupport = qualifyingProductSupport

    /**
     * The screen's analytics scope changes with the coupon type (coupon or cash back details).
     */
    fun setScope(scope: AnalyticsScopeWithCoupons) {
        this.scope = scope
    }

    fun setCouponId(couponId: CouponId?) {
        this.couponId = couponId
    }

    /**
     * True when this customer gets the B layout of the details screen.
     */
    fun isCouponVariantB(): Boolean = abacus.getVariant(
        AbacusExperiment.DSG_COUPON_DETAILS,
        BootstrapFeatureWrapper.BootstrapFeature.DSG_COUPON_DETAILS
    ) == Variant.B

    /**
     * A list is created first (and the customer asked for its name) when the product is added to
     * a list and the customer has none yet.
     */
    fun shouldListBeCreatedOrNot(action: ItemAction): Boolean = shouldListBeCreated(action)

    /**
     * A tap on the coupon opens its products when they are closed and closes them otherwise.
     */
    fun couponExpandCollapseClicked() = viewModelScope.launch {
        val coupon = loadedCoupon ?: return@launch
        val productsOpen = openQualifyingProductsData?.couponId == coupon.id
        if (productsOpen) {
            openQualifyingProductsData = null
            updateCoupons()
        } else {
            showQualifyingProducts(coupon).join()
        }
    }

    /**
     * Reads the coupon, standard or cash back, and maps it to its displayed state. Its products
     * are requested the first time it is read.
     */
    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> = flow {
        val coupon = couponId?.let { couponRepo.getCoupon(it, types = CouponRepo.TYPES_ALL) }
        loadedCoupon = coupon
        emit(listOfNotNull(coupon).mapState(pendingCoupons = pendingCoupons, queryText = queryText))

        if (coupon != null && !qualifyingProductsOpenedOnLoad && !coupon.upcs.isNullOrEmpty() &&
            openQualifyingProductsData?.qualifyingProductsState !is QualifyingProductsState.Loading
        ) {
            qualifyingProductsOpenedOnLoad = true
            showQualifyingProducts(coupon)
        }
    }
}
