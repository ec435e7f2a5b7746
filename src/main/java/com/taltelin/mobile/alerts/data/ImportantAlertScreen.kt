/*
 * Names the screens on which an important alert can appear and converts lists of screen strings
 * into those objects.
 */
package com.taltelin.mobile.alerts.data

import android.os.Build
import kotlin.streams.toList

sealed class ImportantAlertScreen(val value: String) {
    object Home : ImportantAlertScreen("home")
    object InStoreHome : ImportantAlertScreen("inStore")

    companion object {
        private const val HOME_SCREEN = "home"
        private const val IN_STORE_HOME_SCREEN = "inStore"

        /**
         * Unknown strings fall back to Home, so "inStore" is the only value that yields
         * InStoreHome.
         */
        fun getScreen(screen: String): ImportantAlertScreen {
            return when (screen) {
                IN_STORE_HOME_SCREEN -> {
                    InStoreHome
                }

                HOME_SCREEN -> {
                    Home
                }

                else -> {
                    Home
                }
            }
        }

        fun convertScreens(contracts: List<String>): List<ImportantAlertScreen>? {
            // Streams are used only from API 24 onward; older devices take the plain loop. Both
            // branches keep the input's order and size and return a non-null list.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contracts.stream().map { getScreen(it) }.toList()
            } else {
                val data = mutableListOf<ImportantAlertScreen>()
                contracts.forEach {
                    data.add(getScreen(it))
                }
                return data
            }
        }
    }
}
