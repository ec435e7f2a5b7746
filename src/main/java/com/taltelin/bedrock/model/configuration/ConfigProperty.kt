package com.taltelin.bedrock.model.configuration

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A configuration value that is read through property delegation (`val state by configProperty`)
 * and changed only through [configure].
 *
 * The value is replaced as a whole, so a reader sees either the configuration before a change or
 * the one after it, never one half-way changed.
 */
public class ConfigProperty<T>(initialValue: T) : ReadOnlyProperty<Any?, T> {

    @Volatile
    private var value: T = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    /**
     * Replaces the value with the one [transform] builds from the current value, and returns it.
     * Concurrent calls run one after the other, so no change is lost; if [transform] throws, the
     * value stays as it was.
     */
    public fun configure(transform: (T) -> T): T = synchronized(this) {
        transform(value).also { value = it }
    }
}
