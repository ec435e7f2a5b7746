package com.taltelin.mobile.recentitems.model

import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * An error shown to the customer on the recent items screen, as a title and a message.
 */
sealed class RecentItemsErrorMessage(
    @StringRes val title: Int,
    @StringRes val message: Int
) {
    /**
     * The tapped item is no longer in the list, e.g. because the list was reloaded meanwhile.
     */
    object ProductUnavailable : RecentItemsErrorMessage(
        R.string.common_error_title,
        R.string.recent_items_product_unavailable
    )
}
