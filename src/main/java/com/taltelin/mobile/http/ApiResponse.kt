package com.taltelin.mobile.http

/**
 * The outcome of a web service call made through [TaltelinCallAdapter].
 */
sealed class ApiResponse<out R : Any, out E : Any> {

    /**
     * A successful answer; the body is null for an empty answer (e.g. 204).
     */
    data class Success<out R : Any>(val body: R?, val code: Int) : ApiResponse<R, Nothing>()

    /**
     * An error answer, with its error body when it had one that could be read.
     */
    data class Error<out E : Any>(val error: E?, val code: Int, val message: String) : ApiResponse<Nothing, E>()

    /**
     * The request could not be sent or the answer not read.
     */
    data class Failure(val throwable: Throwable) : ApiResponse<Nothing, Nothing>()
}
