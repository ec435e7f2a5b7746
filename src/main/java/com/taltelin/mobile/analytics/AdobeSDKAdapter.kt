package com.taltelin.mobile.analytics

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * Reads the values the Adobe Mobile SDK keeps for the current visitor and session.
 *
 * The SDK exposes no getters for its Audience Manager location hint and blob or for the session
 * start, so they are read from the shared preferences the SDK persists them in.
 */
object AdobeSDKAdapter {

    private const val ADOBE_PREFERENCES = "APP_MEASUREMENT_CACHE"
    private const val AUDIENCE_MANAGER_LOCATION_HINT = "ADBMOBILE_PERSISTED_MID_HINT"
    private const val AUDIENCE_MANAGER_BLOB = "ADBMOBILE_PERSISTED_MID_BLOB"
    private const val SESSION_START_SECONDS = "ADMS_SessionStart"

    /**
     * The Audience Manager location hint of the visitor; null until the SDK has received one.
     */
    fun getAdobeAudienceManagerLocationHint(context: Context): String? =
        preferences(context).all[AUDIENCE_MANAGER_LOCATION_HINT]?.toString()

    /**
     * The Audience Manager blob of the visitor; null until the SDK has received one.
     */
    fun getAdobeAudienceManagerBlob(context: Context): String? =
        preferences(context).getString(AUDIENCE_MANAGER_BLOB, null)

    /**
     * Seconds since the SDK started the current session; 0 when no session has started.
     */
    fun getTimeSinceLaunch(context: Context): Long {
        val sessionStart = preferences(context).getLong(SESSION_START_SECONDS, 0L)
        if (sessionStart <= 0L) return 0L
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        return (now - sessionStart).coerceAtLeast(0L)
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(ADOBE_PREFERENCES, Context.MODE_PRIVATE)
}
