package com.taltelin.mobile.util

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Loading, Content or Error: the state of data that is fetched in the background.
 */
class Lce<T> private constructor(
    val isLoading: Boolean,
    val data: T?,
    val error: ApplicationException?
) {

    fun hasData(): Boolean = data != null

    fun hasError(): Boolean = error != null

    companion object {
        @JvmStatic
        fun <T> loading(): Lce<T> = Lce(true, null, null)

        @JvmStatic
        fun <T> data(data: T): Lce<T> = Lce(false, data, null)

        @JvmStatic
        fun <T> error(error: ApplicationException): Lce<T> = Lce(false, null, error)
    }
}
