package com.taltelin.bedrock.telemetry

import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.model.configuration.Configures

/**
 * Receives the records that reach the [Conduit] it was added to, and passes them on: to the log,
 * to analytics, and so on.
 */
public interface Relay {

    /**
     * Handles one [record]; [settings] are those its host configured for this relay.
     */
    public fun relay(record: Compound<Any>, settings: Settings)

    /**
     * Named settings of a [Conduit] or of one relay, each value under its key.
     */
    public class Settings internal constructor(private val entries: Map<String, Any>) {

        public operator fun get(key: String): Any? = entries[key]

        /**
         * The values, in the order their keys were first set.
         */
        public val values: Collection<Any>
            get() = entries.values

        internal fun with(key: String, value: Any): Settings = Settings(entries + (key to value))

        internal companion object {
            val empty = Settings(emptyMap())
        }
    }

    /**
     * Builds the settings of a [T] (the [Conduit] or one relay) in a configuration block. Setting
     * a key again replaces its value.
     */
    public class Configuration<T> internal constructor(
        override var configuration: Settings
    ) : Configures<Settings> {

        public operator fun get(key: String): Any? = configuration[key]

        public operator fun set(key: String, value: Any) {
            configuration = configuration.with(key, value)
        }
    }
}
