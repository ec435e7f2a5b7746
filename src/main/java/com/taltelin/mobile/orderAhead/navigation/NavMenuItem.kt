package com.taltelin.mobile.orderAhead.navigation

import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

/**
 * An entry of the order-ahead home screen's menu: a screen shown through
 * [OrderAheadNavigatorManager.navigateToFragment] while its policy allows it.
 *
 * @property fragmentClassName the fully qualified name of the screen's fragment.
 */
class NavMenuItem(
    @StringRes val titleRes: Int,
    val fragmentClassName: String,
    private val visibilityPolicy: VisibilityPolicy
) {
    val visible: Boolean
        get() = visibilityPolicy.visible
}
