/*
 * Removes one coupon from the user's card on the executor and reports Loading, then Content or
 * Error, to a listener, with each update posted through PostExecutionThread. execute stores upc,
 * couponId and listener in fields before queuing this Runnable. run passes the stored id and
 * listener to removeCoupon, which calls the web service and then clears the added-to-card flag in
 * the local cache via MostRelevantCouponRefreshInteractor.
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
 * This class is responsible for removing the coupons from the user's digital coupon collection.
 */
class MostRelevantCouponRemoveInteractor @Inject constructor(
    private val executor: Executor,
    private val postExecutionThread: PostExecutionThread,
    private val couponWebServiceAdapter: CouponWebServiceAdapter,
    private val mostRelevantCouponRefreshInteractor: MostRelevantCouponRefreshInteractor
) : Runnable {

    private lateinit var couponId: String
    private lateinit var upc: String
    private lateinit var listener: Listener

    fun execute(upc: String, couponId: String, listener: Listener) {
        this.couponId = couponId
        this.listener = listener
        this.upc = upc
        executor.execute(this)
    }

    override fun run() {
        removeCoupon(couponId, listener)
    }

    @VisibleForTesting
    fun removeCoupon(couponId: String, listener: Listener) {
        postExecutionThread.post({
            listener.update(Loading)
        })
        try {
            couponWebServiceAdapter.removeCouponsFromCard(couponId)
            try {
                // false marks the cached coupon as no longer on the card; an ApplicationException
                // here is ignored and does not turn the result into Error.
                mostRelevantCouponRefreshInteractor.updateCoupon(upc, couponId, false)
            } catch (ignored: ApplicationException) {
                // The coupon is already removed on the server; a failed cache refresh does not
                // change that outcome.
            }
            postExecutionThread.post({
                listener.update(Content(MostRelevantCouponRemoveSuccess))
            })
        } catch (exception: ApplicationException) {
            postExecutionThread.post({
                listener.update(Error(exception))
            })
        }
    }


    interface Listener {
        fun update(lce: Lce<MostRelevantCouponRemoveSuccess>)
    }

    object MostRelevantCouponRemoveSuccess
}
