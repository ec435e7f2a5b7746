package com.taltelin.bedrock.telemetry

/**
 * Hosts one [relay] in a [Conduit], together with the settings configured for it.
 */
public class RelayHostConfiguration<R : Relay> internal constructor(
    public val relay: R
) {
    internal var settings: Relay.Settings = Relay.Settings.empty
        private set

    /**
     * Changes the settings handed to [relay] with every record.
     */
    public fun configure(definition: Relay.Configuration<R>.() -> Unit) {
        settings = Relay.Configuration<R>(settings).apply(definition).configuration
    }
}

/**
 * Adds [relay] to the conduit under [key], replacing a relay added before under the same key, and
 * configures its host with [hostConfiguration].
 */
public fun <R : Relay> Relay.Configuration<Conduit>.addRelay(
    key: String,
    relay: R,
    hostConfiguration: RelayHostConfiguration<R>.() -> Unit = {}
) {
    this[RELAY_KEY_PREFIX + key] = RelayHostConfiguration(relay).apply(hostConfiguration)
}

private const val RELAY_KEY_PREFIX = "relay:"
