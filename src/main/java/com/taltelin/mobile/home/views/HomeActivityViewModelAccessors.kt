package com.taltelin.mobile.home.views

import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel

/** Whether the customer's only location is in an Ocado market, where the pharmacy is not offered. */
fun HomeActivityViewModel.getInOcadoMarketOnly(): Boolean = inOcadoMarketOnly

/** Records, for the rest of the app's run, whether the important alert was shown and dismissed. */
fun HomeActivityViewModel.Companion.setImportantAlertShown(shown: Boolean) {
    isImportantAlertShown = shown
}
