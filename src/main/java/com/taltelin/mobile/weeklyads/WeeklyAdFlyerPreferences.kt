package com.taltelin.mobile.weeklyads

import com.taltelin.mobile.context.TaltelinContext
import org.json.JSONArray

/**
 * The stored page items of weekly ad flyers, one entry per flyer and access token, with the time
 * each was saved.
 */
object WeeklyAdFlyerPreferences {

    /** Key of a flyer's items; filled with the flyer id and the access token. */
    private const val KEY_FLYER = "WeeklyAdFlyerSharedPreferencesRepository.key.json.%d.%s"

    /** Key of the time a flyer's items were saved; filled like [KEY_FLYER]. */
    private const val KEY_FLYER_UPDATE_TIME = "WeeklyAdFlyerSharedPreferencesRepository.key.time.%d.%s"

    @JvmStatic
    fun saveFlyer(context: TaltelinContext, flyerId: Int, accessToken: String, items: JSONArray) {
        context.preferencesManager.setString(KEY_FLYER.format(flyerId, accessToken), items.toString())
        context.preferencesManager.setLong(
            KEY_FLYER_UPDATE_TIME.format(flyerId, accessToken),
            System.currentTimeMillis()
        )
    }

    /**
     * When the flyer's items were saved, in epoch milliseconds; 0 when they never were.
     */
    @JvmStatic
    fun getLastUpdateTime(context: TaltelinContext, flyerId: Int, accessToken: String): Long =
        context.preferencesManager.getLong(KEY_FLYER_UPDATE_TIME.format(flyerId, accessToken), 0L)
}
