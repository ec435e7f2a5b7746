package com.taltelin.bedrock.model

/**
 * An ordered collection of values of different types that belong together, such as the facets of
 * one telemetry record. It always holds at least one value.
 */
public open class Compound<T : Any>(
    firstValue: T, vararg additionalValues: T
) {
    public open val compoundValues: List<T> = listOf(firstValue, *additionalValues)

    /**
     * The first value of type [U], or null when the compound holds none.
     */
    public inline fun <reified U : T> getAs(): U? =
        compoundValues.firstOrNull { value -> value is U } as U?

    /**
     * Every value of type [U], in order.
     */
    public inline fun <reified U : T> getAllAs(): List<U> =
        compoundValues.filterIsInstance<U>()

    override fun toString(): String = compoundValues.joinToString(prefix = "Compound(", postfix = ")")

    /**
     * A compound whose values can be replaced.
     */
    public interface Mutable<T : Any> {
        public val compoundValues: MutableList<T>

        /**
         * Called before [newValue] is stored; an implementation may throw to refuse the value.
         */
        public fun <U : T> compoundSet(newValue: U)
    }
}
