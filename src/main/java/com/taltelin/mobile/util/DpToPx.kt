package com.taltelin.mobile.util

import android.content.Context

/**
 * This many dp in pixels for the screen of [context], rounded up as [Pixels.fromDp] does.
 */
fun Int.toPx(context: Context): Int = Pixels.fromDp(context, this).pixels
