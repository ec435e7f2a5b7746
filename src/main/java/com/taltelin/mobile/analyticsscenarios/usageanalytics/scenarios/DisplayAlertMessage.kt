package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * The text of an alert shown to the customer.
 */
sealed class DisplayAlertMessage(val value: String) {

    data class Message(val message: String) : DisplayAlertMessage(message)
}
