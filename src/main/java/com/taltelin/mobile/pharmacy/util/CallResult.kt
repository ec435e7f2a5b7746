package com.taltelin.mobile.pharmacy.util

/**
 * Sealed class used to determine the state of calls and their results.
 */
sealed class CallResult<out T> {

    /**
     * Call has started and state of the call is currently loading.
     */
    data class Loading(
        val message: String? = null
    ) : CallResult<Nothing>()

    /**
     * Call was successful and returns the data that was fetched.
     *
     * data: type of :T data that was fetched
     */
    data class Success<out T>(
        val data: T? = null
    ) : CallResult<T>()

    /**
     * Call was responded to by the server but failed.
     */
    data class Failed(
        val message: String? = null
    ) : CallResult<Nothing>()

    /**
     * An exception occurred during the call to the service.
     */
    data class Exception(
        val message: String? = null,
        val exception: java.lang.Exception? = null
    ) : CallResult<Nothing>()

}
