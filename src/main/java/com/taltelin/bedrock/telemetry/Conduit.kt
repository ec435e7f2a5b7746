package com.taltelin.bedrock.telemetry

import android.util.Log
import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.model.configuration.ConfigProperty

/**
 * Carries telemetry records to the relays added to it through [configure] and [addRelay].
 */
public class Conduit internal constructor() {

    private val configState = ConfigProperty(Relay.Settings.empty)

    private val settings: Relay.Settings by configState

    /**
     * Changes this conduit's settings, such as its relays, with [definition]. An empty block keeps
     * the settings as they are.
     */
    public fun configure(definition: Relay.Configuration<Conduit>.() -> Unit): Conduit = apply {
        configState.configure { current ->
            Relay.Configuration<Conduit>(current).apply(definition).configuration
        }
    }

    /**
     * Hands [record] to every relay of this conduit, in the order the relays were added. A relay
     * that fails is logged and does not keep the record from the relays after it.
     */
    public fun relay(record: Compound<Any>) {
        settings.values.filterIsInstance<RelayHostConfiguration<*>>().forEach { host ->
            try {
                host.relay.relay(record, host.settings)
            } catch (exception: Exception) {
                Log.e(TAG, "${host.relay::class.java.simpleName} failed to relay $record", exception)
            }
        }
    }

    public companion object {
        private const val TAG = "Conduit"

        /**
         * The conduit that [Telemetry] records to.
         */
        public val global: Conduit = Conduit()
    }
}
