/*
 * Delegate operators that let a property reference be used with by: reading the delegated property
 * calls the referenced property's get, and writing calls its set.
 */
package com.taltelin.mobile.components.extensions

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

public inline operator fun <T> KProperty0<T>.getValue(
    thisRef: Any?,
    property: KProperty<*>,
): T = get()

public inline operator fun <T> KMutableProperty0<T>.setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T,
) {
    set(value)
}
