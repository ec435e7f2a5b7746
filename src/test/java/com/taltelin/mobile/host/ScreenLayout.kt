package com.taltelin.mobile.host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Lays the view out as on a 1080 x 4000 pixel screen, so that lists bind the rows that fit. */
fun View.layOutOnScreen() {
    measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, 1080, 4000)
}

/** This view and every view under it. */
fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The texts of the text views under this view that are shown. */
fun View.shownTexts(): List<String> =
    (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownTexts() } }
        ?: listOfNotNull((this as? TextView)?.takeIf { it.isShown }?.text?.toString())
