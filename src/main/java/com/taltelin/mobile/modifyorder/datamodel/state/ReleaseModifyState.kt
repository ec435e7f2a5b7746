package com.taltelin.mobile.modifyorder.datamodel.state

import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseResponseDTO
import com.taltelin.mobile.modifyorder.network.ModifyError

/**
 * Outcome of releasing (submitting) the modified order.
 */
sealed class ReleaseModifyState {
    object Loading : ReleaseModifyState()

    data class Success(val data: ModifyReleaseResponseDTO) : ReleaseModifyState()

    /** The release failed; [error] tells the problem area. */
    class Failure internal constructor(internal val error: ModifyError) : ReleaseModifyState()

    /** Items of the order became unavailable and must be removed first. */
    object Fallout : ReleaseModifyState()
}
