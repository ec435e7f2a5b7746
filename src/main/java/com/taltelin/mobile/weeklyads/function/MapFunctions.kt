package com.taltelin.mobile.weeklyads.function

import android.graphics.RectF
import com.flipp.flyerkit.FlyerView
import com.taltelin.mobile.weeklyads.ui.flyerkit.WeeklyAdAnnotation
import org.json.JSONArray
import org.json.JSONException

/**
 * Turns the flyer service's answers into what the flyer view shows.
 */
object MapFunctions {

    /**
     * One [WeeklyAdAnnotation] per item of [jsonArray], over the item's box (left, top, width,
     * height, in flyer coordinates). Items without a complete box are left out.
     */
    @JvmStatic
    fun mapJSONArrayToTapAnnotation(jsonArray: JSONArray): List<FlyerView.TapAnnotation> =
        (0 until jsonArray.length()).mapNotNull { index ->
            try {
                val item = jsonArray.getJSONObject(index)
                val left = item.getDouble("left").toFloat()
                val top = item.getDouble("top").toFloat()
                val width = item.getDouble("width").toFloat()
                val height = item.getDouble("height").toFloat()
                WeeklyAdAnnotation(item, RectF(left, top, left + width, top + height))
            } catch (e: JSONException) {
                null
            }
        }
}
