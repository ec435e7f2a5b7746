package com.taltelin.mobile.modality

import com.taltelin.mobile.modality.domain.Modality

/**
 * Work to redo when the user's active modality changes (e.g. refresh coupons for the new store).
 * Actions join a multibound set; the UserModalityManager runs each one after a change.
 */
interface ModalityChangedAction {

    suspend fun onModalityChanged(modality: Modality)
}
