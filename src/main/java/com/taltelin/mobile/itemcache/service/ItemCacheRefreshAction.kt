/*
 * Reacts to a modality change by enqueueing work on ItemCacheIntentService. The intent is built
 * from the new modality's division and store numbers plus the injected banner key. ItemCacheModule
 * binds it into the modality-changed action set, so it runs wherever that set is invoked.
 */
package com.taltelin.mobile.itemcache.service

import android.content.Context
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

class ItemCacheRefreshAction @Inject constructor(
    private val context: Context,
    private val banner: TaltelinBanner
) : ModalityChangedAction {
    override suspend fun onModalityChanged(modality: Modality) {
        with(context) {
            ItemCacheIntentService.enqueueWork(
                this,
                ItemCacheIntentService.buildGetItemsWithShoppingContextUpdateIntent(
                    this,
                    modality.divisionNumber,
                    modality.storeNumber,
                    banner.bannerKey
                )
            )
        }
    }
}
