package com.taltelin.mobile.home.search.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes only the changes of this LiveData: the value it holds when observing starts (when it
 * holds one) is not passed to [onChange], nor is a value equal to the one before it.
 */
fun <T> LiveData<T>.observeForChange(owner: LifecycleOwner, onChange: (T) -> Unit) {
    var lastValue: T? = value
    var hasLastValue = lastValue != null
    observe(
        owner,
        Observer { newValue ->
            if (!hasLastValue || newValue != lastValue) {
                hasLastValue = true
                lastValue = newValue
                onChange(newValue)
            }
        }
    )
}
