package com.taltelin.mobile.ui.navigation

/**
 * Whether a [NavItem] is offered now (a feature switched on, a user signed in, ...).
 */
interface VisibilityPolicy {

    val visible: Boolean

    /**
     * The policy of items that are always offered.
     */
    object Always : VisibilityPolicy {
        override val visible: Boolean
            get() = true
    }
}
