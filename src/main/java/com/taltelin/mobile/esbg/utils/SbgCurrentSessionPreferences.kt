package com.taltelin.mobile.esbg.utils

import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * What the device keeps about the current Scan, Bag, Go session once it is paid for: its
 * confirmation (shown again on the payment confirmation screen) and whether the session was
 * started by a store associate's app. Both belong to one in-store visit and are dropped with it.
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
     * Forgets the current session's confirmation and how it was started.
     */
    fun clearCurrentSessionConfirmation() {
        preferencesManager.remove(CURRENT_SESSION_CONFIRMATION)
        preferencesManager.remove(CURRENT_SESSION_ASSOCIATE_APP)
    }

    companion object {
        const val CURRENT_SESSION_CONFIRMATION = "SbgCurrentSessionConfirmation"
        const val CURRENT_SESSION_ASSOCIATE_APP = "SbgCurrentSessionAssociateApp"
    }
}
