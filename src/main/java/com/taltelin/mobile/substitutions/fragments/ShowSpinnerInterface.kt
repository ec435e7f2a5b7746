package com.taltelin.mobile.substitutions.fragments

/**
 * Shows the host's loading spinner while a request a screen started is running.
 */
interface ShowSpinnerInterface {
    fun showSpinner()
}
