package com.taltelin.mobile.ui.navigation

import android.content.Context
import androidx.lifecycle.LiveData

/**
 * Tells the navigation screens when their menus (drawer and bottom bar) need refreshing: when
 * what the badges count or what decides the entries' visibility changed.
 */
interface NavigationMenuAction {

    /**
     * Emits each time the navigation menus should be refreshed, while observed.
     */
    fun observeForNavigationMenuUpdate(context: Context): LiveData<Unit>
}
