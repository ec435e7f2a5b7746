package com.taltelin.mobile.ui.navigation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The id of the menu entry that the screen shown stands for; set by the navigation screens when
 * they come to the front, so that launching the entry of the current screen can be skipped.
 */
@Singleton
class SelectedNavigationItem @Inject constructor() {

    /**
     * The id of the entry, or null when the screen shown stands for none.
     */
    @Volatile
    var id: String? = null
}
