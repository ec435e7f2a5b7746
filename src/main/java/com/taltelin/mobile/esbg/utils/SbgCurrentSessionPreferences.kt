package com.taltelin.mobile.esbg.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.esbg.model.data.SbgCurrentSessionConfirmInfoModel
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import java.util.UUID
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

    /**
     * The confirmation of the paid session, null when none is kept or it cannot be read.
     */
    fun getCurrentSessionConfirmation(): SbgCurrentSessionConfirmInfoModel? {
        val json = preferencesManager.getString(CURRENT_SESSION_CONFIRMATION, null)
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(json, SbgCurrentSessionConfirmInfoModel::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * Keeps the confirmation of the session just paid.
     */
    fun setCurrentSessionConfirmation(confirmation: SbgCurrentSessionConfirmInfoModel) {
        preferencesManager.setString(CURRENT_SESSION_CONFIRMATION, Gson().toJson(confirmation))
    }

    /**
     * The id of the current visit's session, null before the first visit starts.
     */
    fun getSessionId(): String? = preferencesManager.getString(CURRENT_SESSION_ID, null)?.takeIf { it.isNotEmpty() }

    /**
     * Starts the session of a new visit and returns its id.
     */
    fun startNewSession(): String {
        val sessionId = UUID.randomUUID().toString()
        preferencesManager.setString(CURRENT_SESSION_ID, sessionId)
        return sessionId
    }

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
        const val CURRENT_SESSION_ID = "SbgCurrentSessionId"
        const val ON_BOARDING_SEEN = "SbgOnBoardingSeen"
        const val TERMS_AND_CONDITIONS_ACCEPTED = "SbgTermsAndConditionsAccepted"
    }
}
