/*
 * Alert fetch outcome: either a Failure singleton or a Success holding converted alerts.
 */
package com.taltelin.mobile.alerts.network

import com.taltelin.mobile.alerts.data.ImportantAlert

sealed class AlertResponse {
    object Failure: AlertResponse()
    data class Success( val alerts: List<ImportantAlert> ) : AlertResponse()
}
