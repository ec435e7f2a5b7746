/*
 * Fetches alerts for the current banner key on the IO dispatcher and converts each returned
 * AlertItem into an ImportantAlert. getAlerts wraps the HTTP call and turns non-success responses
 * and any thrown error into Failure. getRemoteAlerts then flattens that result to a plain list,
 * which is empty on failure.
 */
package com.taltelin.mobile.alerts.network

import com.taltelin.mobile.alerts.data.ImportantAlert
import com.taltelin.mobile.alerts.network.contract.AlertItem
import com.taltelin.mobile.context.TaltelinBanner
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.streams.toList

class AmpAlertsServiceManager @Inject constructor(
    private val alertApi: AmpAlertsApi,
    private val taltelinBanner: TaltelinBanner) {

    /**
     * Callers cannot tell a failed fetch apart from a server that returned no alerts.
     */
    suspend fun getRemoteAlerts() : List<ImportantAlert> {
        return  when (val response = getAlerts()) {
            is AlertResponse.Success -> response.alerts
            is AlertResponse.Failure -> emptyList()
        }
    }

    suspend fun getAlerts(): AlertResponse {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val response = alertApi.getAlerts( taltelinBanner.bannerKey )

                if (response.isSuccessful) {
                    // A successful response with a null body or null alertItems still yields
                    // Success, with an empty list.
                    AlertResponse.Success(convertAlerts( response.body()?.alertItems ))
                } else {
                    AlertResponse.Failure
                }
            } catch ( throwable : Throwable ) {
                AlertResponse.Failure
            }
        }
    }

    @Suppress( "SwallowedException" )
    private fun convertAlerts( alertsContracts: List<AlertItem>?) : List<ImportantAlert> {
        // The stream path needs API level 24 (N); older devices use the loop, which keeps the same
        // order.
        return when {
            alertsContracts == null || alertsContracts.isEmpty() -> emptyList()
            else -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                alertsContracts.stream().map {
                    ImportantAlert.convertContactToEntity(it) }.toList()
            else {
                val list = ArrayList<ImportantAlert>()
                for (alert in alertsContracts) {
                    list += ImportantAlert.convertContactToEntity(alertItem = alert)
                }
                list
            }
        }
    }
}
