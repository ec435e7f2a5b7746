package com.taltelin.mobile.modifyorder.viewmodels

import android.os.Bundle
import android.os.Handler

import com.taltelin.mobile.modifyorder.datamodel.state.ReleaseModifyState
import com.taltelin.mobile.service.DetachableResultsReceiver

/**
 * Result receiver that posts the failed release state once a result is received.
 *
 * @param model The #ModifyOrderViewModel instance.
 * @param request The failed release state to post when a result arrives.
 * @param handler The handler results are delivered on.
 */
internal class RefreshCartProductDetailsReceiver(
    private val model: ModifyOrderViewModel,
    private val request: ReleaseModifyState.Failure,
    handler: Handler
) : DetachableResultsReceiver(handler) {
    /**
     * The result code and bundle are ignored; every result posts the same failure state given at
     * construction.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        model._releaseNetworkState.postValue(request)
    }
}
