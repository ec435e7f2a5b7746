package com.taltelin.mobile.home.carousels.weeklyads

import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

/**
 * The weekly ads depend on the store, so a new modality tells the home screen's weekly ads
 * carousel to load them again.
 */
class WeeklyAdsRefreshAction @Inject constructor() : ModalityChangedAction {

    override suspend fun onModalityChanged(modality: Modality) {
        WeeklyAdDataNotifier.updateWeeklyAds(WeeklyAdDataNotifier.Status.UPDATE)
    }
}
