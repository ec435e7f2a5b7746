package com.taltelin.mobile.weeklyads

import com.taltelin.mobile.context.TaltelinContext

/**
 * Stored weekly ad settings: the sort of the offers list and the outcome of the last load of the
 * weekly ads.
 */
object WeeklyAdPreferences {

    private const val KEY_ITEM_SORT = "weeklyAdItemSort"
    private const val KEY_LAST_REFRESH_FAILED = "weeklyAdLastRefreshFailed"

    @JvmStatic
    fun setWeeklyAdItemSortPreference(context: TaltelinContext, sortOption: Int) =
        context.preferencesManager.setInteger(KEY_ITEM_SORT, sortOption)

    /**
     * Whether the last load of the weekly ads failed; null before any load.
     */
    @JvmStatic
    fun getLastRefreshFailed(context: TaltelinContext): Boolean? =
        context.preferencesManager.takeIf { it.exists(KEY_LAST_REFRESH_FAILED) }
            ?.getBoolean(KEY_LAST_REFRESH_FAILED, false)

    @JvmStatic
    fun setLastRefreshFailed(context: TaltelinContext, failed: Boolean) =
        context.preferencesManager.setBoolean(KEY_LAST_REFRESH_FAILED, failed)
}
