package com.taltelin.design.listeners

import android.view.View

/**
 * A focus change listener that passes every focus change on to all the listeners registered with
 * it, in the order they were registered. A view takes only one focus change listener; this lets a
 * component and the screen using it both listen.
 */
class CompositeOnFocusChangeListener : View.OnFocusChangeListener {

    private val listeners = mutableListOf<View.OnFocusChangeListener>()

    /**
     * Adds [listener]; a listener already registered is not added again.
     */
    fun registerListener(listener: View.OnFocusChangeListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        listeners.toList().forEach { it.onFocusChange(view, hasFocus) }
    }
}
