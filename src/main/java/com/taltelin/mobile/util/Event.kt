package com.taltelin.mobile.util

/**
 * Wraps a value sent through LiveData that must be acted on once only, such as a navigation or a
 * message: the first [get] hands it out, later ones return null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled: Boolean = false
        private set

    /**
     * @return the content the first time, then null.
     */
    fun get(): T? = if (hasBeenHandled) {
        null
    } else {
        hasBeenHandled = true
        content
    }

    /**
     * @return the content, whether or not it has been handled.
     */
    fun peek(): T = content
}
