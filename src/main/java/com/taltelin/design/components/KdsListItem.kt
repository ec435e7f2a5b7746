package com.taltelin.design.components

import android.graphics.drawable.Drawable
import androidx.core.view.AccessibilityDelegateCompat

/**
 * The content of one row of a KDS list, shown by [KdsListItemViewHolder]: a title with an
 * optional leading icon and subtitle, and on the right a trailing icon, a badge count or a short
 * metadata text. Parts left null (or a blank subtitle) are hidden.
 */
data class KdsListItem(
    val title: String,
    val subTitle: String = "",
    val icon: Drawable? = null,
    val trailingIcon: Drawable? = null,
    val badgeNumber: Int? = null,
    val metaData: String? = null,
    val accessibilityDelegate: AccessibilityDelegateCompat? = null
) : ListItem {
    override fun title(): String = title
}
