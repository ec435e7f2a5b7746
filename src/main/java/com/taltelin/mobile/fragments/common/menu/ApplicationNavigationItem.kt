package com.taltelin.mobile.fragments.common.menu

/**
 * An entry of the app's menu, known by its feature id ("HOME", "REWARDS", "PHARMACY", ...). The
 * same ids name the features that deep links and the navigation menu launch.
 */
data class ApplicationNavigationItem(val id: String) {

    companion object {
        /**
         * Id of the rewards entry.
         */
        const val REWARDS = "REWARDS"
    }
}
