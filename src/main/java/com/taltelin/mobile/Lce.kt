package com.taltelin.mobile

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Loading, Content or Error: where a piece of data fetched in the background stands.
 */
sealed class Lce<out T>

/**
 * The data is being fetched.
 */
object Loading : Lce<Nothing>()

/**
 * The data has arrived.
 */
data class Content<out T>(val data: T) : Lce<T>()

/**
 * Fetching the data failed.
 */
data class Error(val applicationException: ApplicationException) : Lce<Nothing>() {

    /**
     * A failure that is not an [ApplicationException] already, such as a network failure, is
     * wrapped in one with the failure as its cause.
     */
    constructor(cause: Throwable) : this(
        cause as? ApplicationException ?: ApplicationException(cause.message, cause, null)
    )
}
