package com.taltelin.mobile.pharmacy.common

/**
 * Where a pharmacy screen was entered from: the pharmacy home menu itself, or the pharmacy widget
 * of the app's home screen.
 */
sealed class SourceActivity {
    object PharmacyHomePage : SourceActivity()
    object ApplicationHomeWidget : SourceActivity()
}
