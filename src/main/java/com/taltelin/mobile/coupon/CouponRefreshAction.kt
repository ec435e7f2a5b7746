/*
 * Reacts to a modality change by first emptying the cached coupons and then queueing a coupon
 * refresh for the new modality's store and division. The injected context, handler and preferences
 * manager are only passed on to CouponRefreshIntentService.
 */
package com.taltelin.mobile.coupon

import android.content.Context
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.digitalcoupons.service.CouponRefreshIntentService
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.service.FakeHandler
import javax.inject.Inject

/** Updates the list of coupons when the Modality/Pickup Location changes. */
class CouponRefreshAction @Inject constructor(
    private val context: Context,
    private val handler: FakeHandler,
    private val preferencesManager: TaltelinPreferencesManager
) : ModalityChangedAction {

    override suspend fun onModalityChanged(modality: Modality) {
        // Clearing comes before queueing, so the cache no longer holds coupons from the previous
        // store or division once the refresh is queued.
        CouponRefreshIntentService.clearCouponsCache(preferencesManager)

        // The refresh intent carries the new modality's store number and division number, which
        // select the coupons to fetch.
        CouponRefreshIntentService.enqueueWork(
            context,
            CouponRefreshIntentService.createRefreshIntent(
                context,
                handler,
                modality.storeNumber,
                modality.divisionNumber
            )
        )
    }
}
