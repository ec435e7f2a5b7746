/*
 * Initializes the application's fraud service, wrapping the call in a telemetry record named for
 * it on the given coroutine scope.
 */
package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.record
import kotlinx.coroutines.CoroutineScope

class ThreatMetrixInitializer(
    private val application: MyApplication
) {

    suspend fun initialize(scope: CoroutineScope) {
        scope.record("init ThreatMetrix") {
            application.threatMetrixFraudService.initialize()
        }
    }

}
