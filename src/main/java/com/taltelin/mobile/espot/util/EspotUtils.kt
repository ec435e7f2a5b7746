/*
 * Provides helpers for Espot views: a device-type cropping string, a deep-link URL for search
 * Espots, a visibility check for a card, and a fixed list of home-screen Espot types.
 */
package com.taltelin.mobile.espot.util

import android.content.Context
import android.graphics.Rect
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.util.LayoutTypeSpecifications
import kotlin.jvm.JvmStatic

object EspotUtils {

    private const val SEARCH = "search"
    private const val ESPOT_NAME = "espotName"
    private const val ESPOT_ONLY = "espotOnly"
    private const val IS_FROM_REGULARS = "isFromRegulars"

    fun getCroppingType(context: Context): String {
        return LayoutTypeSpecifications.deviceType(context)
    }

    @JvmStatic
    fun getDeepLinkUrl(espot: Espot): String {
        // For a search URL, the Espot name and two fixed flags are appended and written back into
        // espot.url. For example, "x/search?q=tea" with the name "Deals" becomes
        // "x/search?q=tea&espotName=Deals&espotOnly=true&isFromRegulars=false".
        if (espot.hasMobileUrl && espot.url.contains(SEARCH) && !espot.name.isNullOrEmpty()) {
            espot.url = espot.url + "&$ESPOT_NAME=" + espot.name + "&$ESPOT_ONLY=true" + "&$IS_FROM_REGULARS=false"
        }
        return espot.url
    }

    fun nestedScrollViewIntersectsEspot(scrollView: NestedScrollView, espotView: CardView?): Boolean {
        val scrollBounds = Rect()
        scrollView.getHitRect(scrollBounds)

        // True when some part of espotView is visible on screen. A null view gives false.
        return espotView?.getLocalVisibleRect(scrollBounds) ?: false
    }

    fun getHomeScreenTypes(): String {
        return "CARD,BANNER"
    }
}
