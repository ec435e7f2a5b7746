package com.taltelin.mobile.ui.navigation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every destination of the app's navigation, by feature id. The instance the app's graph creates
 * is also kept in [INSTANCE] for code that is not injected.
 */
@Singleton
class Navigation @Inject constructor(
    items: Set<@JvmSuppressWildcards NavItem>
) {

    /**
     * The destinations, in no particular order.
     */
    val items: List<NavItem> = items.toList()

    private val itemsById: Map<String, NavItem> = items.associateBy { it.id }

    init {
        INSTANCE = this
    }

    /**
     * The destination with the feature id, or null when there is none.
     */
    fun itemById(id: String): NavItem? = itemsById[id]

    /**
     * The destination opened by deep links with the host, or null when there is none. Hosts are
     * compared ignoring case.
     */
    fun itemByUrlSlug(urlSlug: String): NavItem? =
        items.firstOrNull { it.urlSlug.equals(urlSlug, ignoreCase = true) }

    companion object {
        /**
         * The last instance created.
         */
        @JvmStatic
        lateinit var INSTANCE: Navigation
            private set
    }
}
