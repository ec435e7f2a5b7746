package com.taltelin.bedrock.model

public open class MutableCompound<T: Any>(
    firstValue: T, vararg additionalValues: T
) : Compound<T>(firstValue, *additionalValues), Compound.Mutable<T> {
    override val compoundValues: MutableList<T> =
        mutableListOf(firstValue, *additionalValues)
    override fun <U : T> compoundSet(newValue: U) { }
    // Replaces the first value of type U, or appends the new value if none exists
    public inline fun <reified U : T> setAs(newValue: U) {
        // The list changes only if compoundSet returns normally; any exception it throws is
        // rethrown by getOrThrow, leaving the list untouched.
        runCatching {
            compoundSet(newValue)
        }.onSuccess {
            val match = compoundValues.find { value -> value is U }
            if (match != null) compoundValues[compoundValues.indexOf(match)] = newValue
            else compoundValues.add(newValue)
        }.getOrThrow()
    }
}
