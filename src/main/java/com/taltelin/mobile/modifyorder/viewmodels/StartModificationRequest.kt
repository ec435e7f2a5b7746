package com.taltelin.mobile.modifyorder.viewmodels

import com.taltelin.mobile.modifyorder.datamodel.state.StartModifyState

/**
 * The start modification action method to start make a new request to service.
 *
 * @param forceStart this forces a modification.
 * @see com.taltelin.mobile.modifyorder.network.ModifyStartInteractor
 */
internal suspend fun ModifyOrderViewModel.startModificationRequest(forceStart: Boolean) {
    // Skip the request when clean state items are already present
    if (modifyCleanStateItems.isNotEmpty()) return

    // When clean state items exist, the early return skips this, so no Loading is posted.
    _startModifyNetworkState.postValue(StartModifyState.Loading)

    // Success and Failure each go to their own handler, which posts the follow-up state.
    when (val state = startInteractor.startModification(
        orderId = orderId,
        storeNo = store.storeNumber,
        divisionNo = store.divisionNumber,
        fulfillmentType = fulfillmentType,
        forceModify = forceStart,
        modality = modality
    )) {
        is StartModifyState.Success -> onStartModifySuccess(state)
        is StartModifyState.Failure -> onStartModifyError(state.errorType)
        else -> Unit
    }
}
