package com.taltelin.mobile.weeklyads.repo

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.weeklyads.WeeklyAdFlyerPreferences
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

/** Repository for getting and saving flyer snapshot data using shared preferences storage. */
class WeeklyAdFlyerSharedPreferencesRepository @Inject constructor(
    private val taltelinContext: TaltelinContext
) {

    /**
     * Retrieves items by flyer id and access token.
     *
     * @param flyerId the flyer id of items to be retrieved
     * @param accessToken the access token identifying the user profile
     * @return a [JSONArray] containing the items found in storage, or null if flyer items not found
     */
    fun findItemsByFlyerIdAndAccessToken(flyerId: Int, accessToken: String): JSONArray? {
        // The key embeds both ids, so each flyer and profile pair gets its own entry. For example,
        // flyer 42 with token "abc" reads
        // "WeeklyAdFlyerSharedPreferencesRepository.key.json.42.abc".
        val keyName = String.format(
            KEY,
            flyerId,
            accessToken
        )
        val value: String = taltelinContext.preferencesManager.getString(keyName)
        // A stored value that does not parse as a JSON array is reported as null instead of
        // throwing. Callers cannot tell a corrupt entry from an absent one.
        return try {
            JSONArray(value)
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Saves flyer data featuring an array of items to shared preference storage. Flyer items will be
     * identified by flyer id and access token.
     *
     * @param flyerId the flyer id of items to be saved
     * @param accessToken the access token identifying the user profile
     * @param jsonArray a [JSONArray] containing the items that will be saved to storage
     */
    fun save(flyerId: Int, accessToken: String, jsonArray: JSONArray) {
        WeeklyAdFlyerPreferences.saveFlyer(
            taltelinContext,
            flyerId,
            accessToken,
            jsonArray
        )
    }

    /**
     * Retrieves the save time of a flyer.
     *
     * @param flyerId the flyer id of items to be retrieved
     * @param accessToken the access token identifying the user profile
     * @return the time in milliseconds when a flyer was saved.
     */

    fun getLastUpdateTime(flyerId: Int, accessToken: String): Long {
        return WeeklyAdFlyerPreferences.getLastUpdateTime(
            taltelinContext,
            flyerId,
            accessToken
        )
    }

    companion object {
        /**
         * Argument order must match the placeholders: the integer flyer id fills %d, then the
         * token fills %s.
         */
        private const val KEY = "WeeklyAdFlyerSharedPreferencesRepository.key.json.%d.%s"
    }
}
