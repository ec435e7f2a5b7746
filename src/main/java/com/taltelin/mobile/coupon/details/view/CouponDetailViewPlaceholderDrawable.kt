/*
 * Builds a placeholder icon on demand: each invoke resolves the theme's subdued ink color from the
 * held context and returns the savings icon tinted with it.
 */
package com.taltelin.mobile.coupon.details.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R

internal class CouponDetailViewPlaceholderDrawable(private val context: Context) : () -> Drawable? {
    override fun invoke(): Drawable? {
        // The color is resolved again on every call.
        val tintColor = context.resolveColorAttribute(R.attr.inkSubdued)
        // When getDrawable gives null, also is skipped and null is returned with no tint.
        return context.getDrawable(R.drawable.kds_icons_loaded_savings)?.also {
            it.setTint(tintColor)
        }
    }
}
