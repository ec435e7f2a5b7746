package com.taltelin.mobile.weeklyads.ui.flyerkit

import android.graphics.RectF
import com.flipp.flyerkit.FlyerView
import org.json.JSONObject

/**
 * The tappable area of one item of a weekly ad flyer's print view, with the flyer item it stands
 * for (as the flyer service describes it: its id, type, name, links and its box on the flyer).
 *
 * @property flyerItem the flyer item, kept whole so its box can be badged later.
 */
class WeeklyAdAnnotation(
    val flyerItem: JSONObject,
    private val rect: RectF
) : FlyerView.TapAnnotation {

    /** The id of the weekly ad offer the item shows ([com.taltelin.mobile.weeklyads.entity.WeeklyAdItem.circularItemId]). */
    val weeklyAdItemId: Long get() = flyerItem.optLong(KEY_ID)

    /** What a tap on the item does: show an offer, play a video, open a link. */
    val itemType: Int get() = flyerItem.optInt(KEY_ITEM_TYPE)

    /** The item's name; empty when it has none. */
    val name: String get() = flyerItem.stringOrEmpty(KEY_NAME)

    /** The address of a video item's video. */
    val videoUrl: String get() = flyerItem.stringOrEmpty(KEY_VIDEO_URL)

    /** How a video item's video is played: 0 outside the app, anything else in the app's player. */
    val videoType: Int get() = flyerItem.optInt(KEY_VIDEO_TYPE)

    /** The address a link item opens. */
    val webUrl: String get() = flyerItem.stringOrEmpty(KEY_WEB_URL)

    /** The text a print view search looks through: the item's name and description. */
    val searchString: String
        get() = listOf(name, flyerItem.stringOrEmpty(KEY_DESCRIPTION))
            .filter { it.isNotEmpty() }
            .joinToString(" ")

    override fun getTapRect(): RectF = rect

    private fun JSONObject.stringOrEmpty(key: String): String =
        if (isNull(key)) "" else optString(key)

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_ITEM_TYPE = "item_type"
        private const val KEY_NAME = "name"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_VIDEO_URL = "video_url"
        private const val KEY_VIDEO_TYPE = "video_type"
        private const val KEY_WEB_URL = "web_url"
    }
}
