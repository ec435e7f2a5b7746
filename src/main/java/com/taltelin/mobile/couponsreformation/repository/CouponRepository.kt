package com.taltelin.mobile.couponsreformation.repository

import android.content.Context
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponEspotCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.coupon.reformation.interactor.CouponAddInteractor
import com.taltelin.mobile.coupon.reformation.interactor.CouponRefreshInteractor
import com.taltelin.mobile.coupon.reformation.interactor.CouponRemoveInteractor
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The customer's digital coupons: loading them from the coupon service into the local store,
 * and clipping and unclipping them. A clip that can't reach the service is kept as pending and
 * sent later (see the coupon load job).
 */
class CouponRepository @Inject constructor(
    private val couponAddInteractor: CouponAddInteractor,
    private val couponRemoveInteractor: CouponRemoveInteractor,
    private val couponRefreshInteractor: CouponRefreshInteractor,
    private val couponCacheInteractor: CouponCacheInteractor,
    private val couponServiceAnalyticsInteractor: CouponServiceAnalyticsInteractor,
    private val pendingCouponRepository: PendingCouponRepository,
    private val couponSubGroupMapperInteractor: CouponSubGroupMapperInteractor,
    private val couponEspotCacheInteractor: CouponEspotCacheInteractor,
    private val userManager: TaltelinUserManagerComponent,
    private val modalityManager: UserModalityManager,
    private val context: Context
) {

    private val refreshLock = Any()

    /**
     * Runs the loads asked for on the main thread, which must not wait for the network.
     */
    private val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val processing = MutableStateFlow(false)

    /**
     * True while the coupons are being loaded.
     */
    val isProcessingFlow: StateFlow<Boolean>
        get() = processing

    fun isProcessing(): Boolean = processing.value

    /**
     * The coupons waiting to be added to the card.
     */
    val pendingCouponFlow: Flow<List<PendingCoupon>>
        get() = pendingCouponRepository.pendingCoupons

    /**
     * Loads the coupons (and the eSpots among them) for the store of [modality] (the active
     * modality when null), unless the stored ones are still fresh and [forceRefresh] is false.
     * Loads run one after the other. Called on the main thread, the load runs in the background
     * and this returns at once (its outcome shows in [isProcessingFlow] and the stored coupons);
     * on any other thread it runs on that thread.
     *
     * @throws ApplicationException when a load on the calling thread fails.
     */
    @Throws(ApplicationException::class)
    fun refreshCoupons(forceRefresh: Boolean = false, modality: Modality? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refreshScope.launch { runCatching { loadCoupons(forceRefresh, modality) } }
        } else {
            loadCoupons(forceRefresh, modality)
        }
    }

    private fun loadCoupons(forceRefresh: Boolean, modality: Modality?): Unit = synchronized(refreshLock) {
        if (!forceRefresh && modality == null && couponCacheInteractor.isCacheValid()) return
        processing.value = true
        try {
            val store = modality ?: modalityManager.activeModality
            val couponProgram = couponRefreshInteractor.fetchCoupons(userManager.isAuthenticated, store)
            couponCacheInteractor.saveCoupons(couponProgram.coupons)
            couponSubGroupMapperInteractor.saveFilterGroups(couponProgram)
            couponEspotCacheInteractor.refreshEspots(store)
        } finally {
            processing.value = false
        }
    }

    /**
     * Clips [coupon]. When the service can't be reached the coupon is kept as pending instead.
     *
     * @throws ApplicationException when the service refuses the clip.
     */
    @Throws(ApplicationException::class)
    suspend fun addCouponToCard(coupon: Coupon) {
        try {
            couponAddInteractor.addCoupon(coupon)
        } catch (e: NetworkFailureException) {
            pendingCouponRepository.addPendingCoupon(coupon.id)
            return
        } catch (e: ApplicationException) {
            couponServiceAnalyticsInteractor.recordServiceError(e)
            throw e
        }
        handleAddSuccess(coupon)
    }

    /**
     * Records that [coupon] is on the card now: in the stored coupons and filter links, and no
     * longer pending.
     */
    fun handleAddSuccess(coupon: Coupon) {
        couponCacheInteractor.updateCouponAddedToCard(coupon, true)
        couponSubGroupMapperInteractor.updateCouponAddedToCard(coupon.id, true)
        pendingCouponRepository.removePendingCoupon(coupon.id)
        notifyCouponsChanged()
    }

    /**
     * Unclips [coupon].
     *
     * @throws ApplicationException when the service can't be reached or refuses.
     */
    @Throws(ApplicationException::class)
    suspend fun removeCouponFromCard(coupon: Coupon) {
        try {
            couponRemoveInteractor.removeCoupon(coupon)
        } catch (e: ApplicationException) {
            couponServiceAnalyticsInteractor.recordServiceError(e)
            throw e
        }
        couponCacheInteractor.updateCouponAddedToCard(coupon, false)
        couponSubGroupMapperInteractor.updateCouponAddedToCard(coupon.id, false)
        notifyCouponsChanged()
    }

    /**
     * The stored coupon with [couponId]; null when there is none. Reads on the calling thread.
     */
    fun getCouponById(couponId: String): Coupon? = couponCacheInteractor.getCoupon(couponId)

    private fun notifyCouponsChanged() {
        context.contentResolver.notifyChange(CouponContentUri.CONTENT_URI_COUPON_DATABASE, null)
    }
}
