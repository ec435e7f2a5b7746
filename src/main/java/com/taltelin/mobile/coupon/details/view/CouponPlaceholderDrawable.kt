package com.taltelin.mobile.coupon.details.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The picture a coupon shows while its image loads or when it has none: the savings icon tinted
 * for the theme of [context] (see [CouponDetailViewPlaceholderDrawable]), or nothing visible when
 * the icon can't be loaded.
 */
internal fun placeholderDrawableFor(context: Context): Drawable =
    CouponDetailViewPlaceholderDrawable(context)() ?: ColorDrawable(Color.TRANSPARENT)
