package com.taltelin.mobile.pharmacy.home

/**
 * Menu navigations of the pharmacy home screen that its view model reports. Each carries the
 * usage context and the menu index sent with the start-navigate event; the indexes continue the
 * signed-in numbering of AbstractPharmacyHomeFragment (new = 5, auto refills = 7).
 */
enum class PharmacyMainMenuAnalyticsEvents(val usageContext: String, val navIndex: Int) {
    NavToRxTracker("rx tracker", 6),
    NavToAutoRefills("auto refills", 7)
}
