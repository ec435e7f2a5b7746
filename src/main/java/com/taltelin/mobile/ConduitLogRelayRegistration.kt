package com.taltelin.mobile

import com.taltelin.bedrock.telemetry.Conduit
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.addRelay
import com.taltelin.bedrock.telemetry.relays.LogRelay

/**
 * Attaches a `LogRelay` to the `Conduit`, logging at `DEBUG` verbosity (i.e. everything),
 * only if the version name contains "qa".
 */
internal object ConduitLogRelayRegistration : (Relay.Configuration<Conduit>) -> Unit {
    override fun invoke(configuration: Relay.Configuration<Conduit>) {
        if (BuildConfig.VERSION_NAME.contains("qa")) {
            // The relay is registered under the key "log" and configured through
            // RelayHostLogConfiguration, which applies the DEBUG default.
            configuration.addRelay(
                "log",
                LogRelay(),
                RelayHostLogConfiguration
            )
        }
    }
}
