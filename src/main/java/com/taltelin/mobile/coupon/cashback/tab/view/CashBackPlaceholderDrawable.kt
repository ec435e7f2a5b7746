package com.taltelin.mobile.coupon.cashback.tab.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.taltelin.mobile.coupon.details.view.placeholderDrawableFor

/**
 * The picture a cash back deal shows while its image loads or when it has none; the same as a
 * coupon's.
 */
internal fun placeholderDrawableOf(context: Context): Drawable = placeholderDrawableFor(context)
