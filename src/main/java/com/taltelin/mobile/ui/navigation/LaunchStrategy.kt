package com.taltelin.mobile.ui.navigation

import android.os.Bundle

/**
 * How a [NavItem] is opened.
 */
interface LaunchStrategy {
    /**
     * Opens the destination of the item, with the extras of the bundle when given.
     */
    fun launch(it: NavItem, bundle: Bundle?)
}
