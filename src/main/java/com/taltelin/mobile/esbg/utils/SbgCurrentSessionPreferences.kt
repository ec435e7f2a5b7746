package com.taltelin.mobile.esbg.utils

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import javax.inject.Inject

/**
 * What the device keeps about the current Scan, Bag, Go session once it is paid for: its
 * confirmation (shown again on the payment confirmation screen) and whether the session was
 * started by a store associate's app. Both belong to one in-store visit and are dropped with it.
 * It also keeps what outlives a visit: whether the user went through the introduction, accepted
 * the terms and conditions, and acknowledged the lite notice.
 */
class SbgCurrentSessionPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /**
     * True when the current session was started through a store associate's app.
     */
    fun getCurrentSessionAssociateApp(): Boolean =
        preferencesManager.getBoolean(CURRENT_SESSION_ASSOCIATE_APP, false)

    /**
     * True while the confirmation of a paid session is kept.
     */
    fun hasCurrentSessionConfirmation(): Boolean =
        !preferencesManager.getString(CURRENT_SESSION_CONFIRMATION, null).isNullOrEmpty()

    fun isOnBoardingSeen(): Boolean = preferencesManager.getBoolean(ON_BOARDING_SEEN, false)

    fun setOnBoardingSeen() {
        preferencesManager.setBoolean(ON_BOARDING_SEEN, true)
    }

    fun isTermsAndConditionsAccepted(): Boolean =
        preferencesManager.getBoolean(TERMS_AND_CONDITIONS_ACCEPTED, false)

    fun setTermsAndConditionsAccepted() {
        preferencesManager.setBoolean(TERMS_AND_CONDITIONS_ACCEPTED, true)
    }

    /**
     * Whether the lite notice was acknowledged (recorded by the notice itself).
     */
    fun isSbgLiteNoticeSeen(): Boolean =
        preferencesManager.getBoolean(InStoreSbgLiteNoticeViewModel.SBG_LITE_NOTICE_SEEN_PREF, false)

    /**
     * Forgets the current session's confirmation and how it was started.
     */
    fun clearCurrentSessionConfirmation() {
        preferencesManager.remove(CURRENT_SESSION_CONFIRMATION)
        preferencesManager.remove(CURRENT_SESSION_ASSOCIATE_APP)
    }

    companion object {
        const val CURRENT_SESSION_CONFIRMATION = "SbgCurrentSessionConfirmation"
        const val CURRENT_SESSION_ASSOCIATE_APP = "SbgCurrentSessionAssociateApp"
        const val ON_BOARDING_SEEN = "SbgOnBoardingSeen"
        const val TERMS_AND_CONDITIONS_ACCEPTED = "SbgTermsAndConditionsAccepted"
    }
}
