/*
 * Flattens a network AlertItem into a display model, resolving its severity and choosing a single
 * body text and a single link.
 */
package com.taltelin.mobile.alerts.data

import com.taltelin.mobile.alerts.network.contract.AlertItem
import com.taltelin.mobile.alerts.network.contract.AlertItemLinkData

data class ImportantAlert(
    val alertType: AlertType,
    val title: String?,
    val body: String?,
    val dismissible: Boolean,
    val showOnce: Boolean,
    val link: AlertItemLinkData?
) {

    companion object {
        /**
         * The body prefers the plain-text variant and falls back to the formatted text. Only the
         * first link is kept, and a missing or empty list yields null.
         */
        fun convertContactToEntity(alertItem: AlertItem): ImportantAlert {
            return ImportantAlert(
                alertType = AlertType.getAlertType(alertItem.data.kind),
                title = alertItem.data.heading,
                body = alertItem.data.text?.data?.plainText ?: alertItem.data.text?.data?.text,
                dismissible = alertItem.data.dismissible,
                showOnce = alertItem.data.showOnce,
                link = alertItem.data.links?.firstOrNull()?.data
            )
        }
    }
}
