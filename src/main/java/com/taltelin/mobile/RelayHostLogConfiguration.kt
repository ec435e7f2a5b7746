/*
 * ConduitLogRelayRegistration passes this host hook with the log relay, and it forwards to
 * LogRelayDebugConfiguration to set the DEBUG default.
 */
package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.RelayHostConfiguration
import com.taltelin.bedrock.telemetry.relays.LogRelay

internal object RelayHostLogConfiguration : (RelayHostConfiguration<LogRelay>) -> Unit {
    override fun invoke(hostConfiguration: RelayHostConfiguration<LogRelay>) {
        hostConfiguration.configure(LogRelayDebugConfiguration)
    }
}
