/*
 * RelayHostLogConfiguration applies this object, making DEBUG the LogRelay's default level, which
 * the registration's comment describes as logging everything.
 */
package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.relays.LogLevel
import com.taltelin.bedrock.telemetry.relays.LogRelay
import com.taltelin.bedrock.telemetry.relays.default

/**
 * Configuration for a [LogRelay] registered via [ConduitLogRelayRegistration].
 */
internal object LogRelayDebugConfiguration : (Relay.Configuration<LogRelay>) -> Unit {
    override fun invoke(configuration: Relay.Configuration<LogRelay>) {
        configuration.default(LogLevel.DEBUG)
    }
}
