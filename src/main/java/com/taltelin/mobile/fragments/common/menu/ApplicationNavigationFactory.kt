package com.taltelin.mobile.fragments.common.menu

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the one [ApplicationNavigationItem] of each menu entry id.
 */
object ApplicationNavigationFactory {

    private val items = ConcurrentHashMap<String, ApplicationNavigationItem>()

    /**
     * The entry with the id; the same instance on every call for one id.
     */
    @JvmStatic
    fun getApplicationNavigationItemById(id: String): ApplicationNavigationItem =
        items.getOrPut(id) { ApplicationNavigationItem(id) }
}
