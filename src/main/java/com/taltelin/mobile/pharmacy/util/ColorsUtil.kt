/*
 * Extension helpers that resolve a theme color attribute through the view's own context and apply
 * it, as the text color of a TextView or the background color of a ListView.
 */
package com.taltelin.mobile.pharmacy.util

import android.widget.ListView
import android.widget.TextView

import androidx.annotation.AttrRes

import com.taltelin.design.extensions.resolveColorAttribute

import kotlin.jvm.JvmStatic

/**
 * [ColorsUtil] Utility class for Pharmacy colors
 */
class ColorsUtil {
    companion object {

        @JvmStatic
        fun TextView.setTextViewDrawableColorAttr(@AttrRes color: Int) {
            context.resolveColorAttribute(color).apply {
                setTextColor(this)
            }
        }

        @JvmStatic
        fun ListView.setListViewDrawableBackgroundColorAttr(@AttrRes color: Int) {
            context.resolveColorAttribute(color).apply {
                setBackgroundColor(this)
            }
        }
    }
}
