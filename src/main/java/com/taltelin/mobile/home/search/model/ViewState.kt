package com.taltelin.mobile.home.search.model

/**
 * The state of a screen's data: loaded ([Success]), being loaded ([Loading]) or failed ([Error]),
 * each with the data that state carries.
 */
sealed class ViewState<out S, out L, out E> {

    data class Success<out S>(val data: S) : ViewState<S, Nothing, Nothing>()

    data class Loading<out L>(val loadingData: L) : ViewState<Nothing, L, Nothing>() {
        val data: L
            get() = loadingData
    }

    data class Error<out E>(val errorData: E) : ViewState<Nothing, Nothing, E>()

    /**
     * The loaded data, or null while loading or after a failure.
     */
    fun successDataOrNull(): S? = (this as? Success)?.data
}
