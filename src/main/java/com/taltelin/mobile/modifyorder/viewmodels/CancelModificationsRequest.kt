/*
 * Sends a blocking cancel call for the current order and posts SUCCESS or FAILURE to the view
 * model's cancel event.
 */
package com.taltelin.mobile.modifyorder.viewmodels

import com.taltelin.mobile.modifyorder.datamodel.state.CancelModifyState

/**
 * Handles all the logic to cancel modifications and posts the resulting state.
 */
internal fun ModifyOrderViewModel.cancelModificationsRequest() {
    val startModifyApi = modifyApi

    // A thrown exception and an unsuccessful response both map to FAILURE, so one value is always
    // posted.
    val networkState = try {
        val response = startModifyApi.cancel(orderId).execute()

        if (response.isSuccessful) {
            CancelModifyState.SUCCESS
        } else {
            CancelModifyState.FAILURE
        }
    } catch (exception: Exception) {
        CancelModifyState.FAILURE
    }

    _cancelModifyEvent.postValue(networkState)
}
