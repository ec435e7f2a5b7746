/*
 * Handles the weekly-ad and sale-items taps in the store quick view by building a Modality for the
 * tapped store and starting the matching screen from the injected Context. The weekly-ad path also
 * queues an item-cache job for that store. Each started intent gets FLAG_ACTIVITY_NEW_TASK, so the
 * start works even when the injected Context is not an Activity.
 */
package com.taltelin.mobile.storelocator

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityUtils
import com.taltelin.mobile.service.FakeHandler
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import javax.inject.Inject

/**
 * Handles click action of items on QuickView.
 */
class QuickViewClickAction @Inject constructor(
    private val context: Context,
    private val fakeHandler: FakeHandler,
    private val lafSelectors: LAFSelectors
) : StoreLocatorClickAction {

    override suspend fun onWeeklyAdClick(taltelinStore: TaltelinStore) {
        // Keeps the shopper's current modality type, falling back to IN_STORE when none is active,
        // so only the store changes.
        val modalityType = lafSelectors.activeModalityType() ?: ModalityType.IN_STORE

        // get new modality for the chosen store
        val modality = ModalityUtils.buildModalityFromStore(taltelinStore, modalityType)

        val intent = WeeklyAdCircularsActivity.build(context, modality)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)

        // kick off item cache for the chosen store
        val itemCacheIntent = ItemCacheIntentService.buildGetItemsIntent(
                context,
                taltelinStore.divisionNumber,
                taltelinStore.storeNumber,
                taltelinStore.bannerKey,
                fakeHandler
            )
        // The store's division number, store number and banner key select which store's items the
        // cache job fetches.
        ItemCacheIntentService.enqueueWork(context, itemCacheIntent)
    }

    override suspend fun onSaleItemsClick(taltelinStore: TaltelinStore) {
        // get new modality for the chosen store
        val modality = ModalityUtils.buildModalityFromStore(taltelinStore, ModalityType.PICKUP)

        val intent = YellowTagItemsActivity.buildYellowTagIntentForStore(context, modality)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
