package com.taltelin.mobile.alerts.data

/**
 * Callbacks of the important alerts list: each alert shown, and a tap on an alert's link.
 */
interface ImportantAlertClickListener {

    /**
     * The alert at [position] was bound to the list; [body] is its text without markup.
     */
    fun onAlertDisplayed(position: Int, body: String)

    /**
     * The link of the alert at [position] was tapped; [linkText] is the link's label.
     */
    fun onAlertClicked(position: Int, linkText: String)
}
