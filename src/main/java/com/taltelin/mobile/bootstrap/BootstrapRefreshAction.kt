package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

/**
 * Gets the bootstrap features of the new store when the modality changes, since features can
 * differ from store to store.
 */
class BootstrapRefreshAction @Inject constructor(
    private val bootstrapRefresh: BootstrapRefresh
) : ModalityChangedAction {

    override suspend fun onModalityChanged(modality: Modality) {
        @Suppress("DEPRECATION")
        bootstrapRefresh.refreshBootstrap(modality.storeId)
    }
}
