package com.taltelin.mobile.moreinfo.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.fragments.common.menu.BootstrapMenuItemVisibilityPolicy

/**
 * A topic of the FAQ list: its [title] and [icon]; shown only while [visibilityPolicy] allows it
 * (always when there is none). A topic with a non-blank [url] opens that page instead of the
 * app's own FAQ view.
 */
data class FaqListTopic(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val visibilityPolicy: BootstrapMenuItemVisibilityPolicy? = null,
    val url: String? = null
)
