package com.taltelin.mobile.instore.model

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Backs the notice shown before scan, bag, go runs in its lite form, and records when the user acknowledges it.
 */
class InStoreSbgLiteNoticeViewModel @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : ViewModel() {

    /**
     * Records that the user acknowledged the lite notice.
     */
    fun onNoticeAcknowledged() {
        preferencesManager.setBoolean(SBG_LITE_NOTICE_SEEN_PREF, true)
    }

    companion object {
        const val SBG_LITE_NOTICE_SEEN_PREF = "SbgLiteNoticeSeen"
    }
}
