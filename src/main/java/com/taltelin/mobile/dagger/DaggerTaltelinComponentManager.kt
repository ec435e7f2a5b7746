/*
 * Serves TaltelinComponent lookups from a Dagger-injected map keyed by component class. Lookups
 * scan that map by assignability. replaceInterfaceComponent installs a modified copy of the map,
 * so lists already returned stay unchanged. Registration calls do nothing, and every class counts
 * as loaded.
 */
package com.taltelin.mobile.dagger

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinComponentManager
import com.taltelin.mobile.context.TaltelinContext

import javax.inject.Inject

/**
 * Dagger specific implementation of the [TaltelinComponentManager]
 */
class DaggerTaltelinComponentManager @Inject constructor(private var components: Map<Class<out TaltelinComponent>, @JvmSuppressWildcards TaltelinComponent>) : TaltelinComponentManager {

    /**
     * Ignores taltelinContext. Returns a copy of the current values, so later replacements do not
     * change a list already returned.
     */
    override fun loadComponents(taltelinContext: TaltelinContext) = components.values.toList()

    /**
     * Matches on the runtime classes of the values, not the keys. When several values implement
     * componentClass, the map's iteration order decides which one is returned. No match throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : TaltelinComponent> getComponent(componentClass: Class<T>): T
        = (components.filter { componentClass.isAssignableFrom(it.value::class.java) }.values.firstOrNull() ?: throw IllegalArgumentException("Unable to get component for ${componentClass.simpleName}")) as T

    /**
     * Matches keys that are subtypes of interfaceClass, so an entry stored under interfaceClass
     * itself by replaceInterfaceComponent is found. Duplicate instances collapse in the Set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : TaltelinComponent> getComponentsForInterface(interfaceClass: Class<T>): Set<T> =
        components.keys.filter(interfaceClass::isAssignableFrom).map { components[it] as T }.toSet()

    override fun isLoaded(componentClass: Class<out TaltelinComponent>) = true

    override fun registerComponentOrThrow(componentClass: Class<out TaltelinComponent>) { }

    override fun registerComponent(componentClass: Class<out TaltelinComponent>) { }

    override fun <T : TaltelinComponent> replaceInterfaceComponent(
        interfaceClass: Class<T>,
        componentClass: Class<out T>
    ) {
        try {
            // newInstance needs an accessible no-argument constructor, and the new object gets no
            // Dagger injection.
            components = HashMap(components) .apply { this[interfaceClass] = componentClass.newInstance() }
        } catch (e: InstantiationException) {
            throw IllegalArgumentException("Unable to instantiate ${componentClass.simpleName}", e)
        } catch (e: IllegalAccessException) {
            throw IllegalArgumentException("Unable to instantiate ${componentClass.simpleName}", e)
        }
    }

    override fun getLoadedComponents(): List<TaltelinComponent> =
        components.values.toList()
}
