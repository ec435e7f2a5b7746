/*
 * Adds one coupon to the user's card off the calling thread and reports progress to a listener.
 * execute stores its arguments in fields and hands this Runnable to the executor, whose run posts
 * Loading, calls the web service, then updates the locally cached coupon through
 * MostRelevantCouponRefreshInteractor. Every listener update is posted through
 * PostExecutionThread, so the listener sees Loading followed by one Content or one Error.
 */
package com.taltelin.mobile.couponsreformation.interactor

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.util.app.ApplicationException
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * This class is responsible for adding the coupons to the user's coupon collection.
 */
class MostRelevantCouponLoadInteractor @Inject constructor(
    private val executor: Executor,
    private val postExecutionThread: PostExecutionThread,
    private val couponWebServiceAdapter: CouponWebServiceAdapter,
    private val mostRelevantCouponRefreshInteractor: MostRelevantCouponRefreshInteractor
) : Runnable {

    @VisibleForTesting
    lateinit var listener: Listener
    private lateinit var couponId: String
    private lateinit var upc: String

    /**
     * The fields must be assigned before executor.execute, since run reads them on the executor's
     * thread; each call reassigns them.
     */
    fun execute(upc: String, couponId: String, listener: Listener) {
        this.couponId = couponId
        this.listener = listener
        this.upc = upc
        executor.execute(this)
    }

    override fun run() {
        postExecutionThread.post({
            listener.update(Loading)
        })
        try {
            couponWebServiceAdapter.addCouponsToCard(couponId)
            // Only a failure of addCouponsToCard yields Error; a cache-update failure is swallowed
            // and Content is still posted.
            try {
                mostRelevantCouponRefreshInteractor.updateCoupon(upc, couponId, true)
            } catch (refreshException: ApplicationException) {
                // The coupon is already on the card on the server; a failed cache refresh does not change that.
            }
            postExecutionThread.post({
                listener.update(Content(MostRelevantCouponAddSuccess))
            })
        } catch (exception: ApplicationException) {
            postExecutionThread.post({
                listener.update(Error(exception))
            })
        }
    }

    object MostRelevantCouponAddSuccess

    interface Listener {
        fun update(lce: Lce<MostRelevantCouponAddSuccess>)
    }
}
