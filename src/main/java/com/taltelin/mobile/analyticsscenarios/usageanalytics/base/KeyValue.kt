package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import java.lang.reflect.Modifier

/**
 * One analytics entry: the [key] it is reported under and the [value] reported for it.
 *
 * Scenarios and analytic objects expose their entries as public fields of this type; their
 * parameters are collected from those fields. A field that is null is left out, while an entry
 * whose [value] is null is reported with a null value.
 */
interface KeyValue {

    /**
     * The name the value is reported under, for example "componentName".
     */
    val key: String

    /**
     * The reported value: a string, number, boolean, or a list or map of those.
     */
    val value: Any?

    /**
     * The entry as a key to value pair, ready for mapOf.
     */
    fun asPair(): Pair<String, Any?> = key to value

    /**
     * The entry as a map holding this single pair.
     */
    fun asMap(): Map<String, Any?> = mapOf(asPair())
}

/**
 * Collects the key/value entries held in the public fields of [source], from its topmost super
 * class down to its own class and in declaration order. A page name field is reported under
 * "pageName". Null fields and fields of other types are skipped; when two fields report under the
 * same key, the later one wins.
 */
fun keyValueParameters(source: Any): Map<String, Any?> {
    val classes = generateSequence<Class<*>>(source.javaClass) { it.superclass }
        .toList()
        .asReversed()
    val parameters = LinkedHashMap<String, Any?>()
    classes.forEach { type ->
        type.declaredFields
            .filter {
                Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers)
            }
            .forEach { field ->
                when (val entry = field.get(source)) {
                    is KeyValue -> parameters[entry.key] = entry.value
                    is AnalyticsPageName -> parameters[AnalyticsPageName.KEY] = entry.getValue()
                }
            }
    }
    return parameters
}
