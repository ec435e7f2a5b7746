package com.taltelin.mobile.components.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * How many times a call is made at most.
 */
internal const val MAX_CALL_ATTEMPTS = 3

/**
 * Makes the call on the IO dispatcher and returns its body, making it again (up to
 * [MAX_CALL_ATTEMPTS] times in all) while it fails. When the last attempt is answered without
 * success, [onFailure] is given the response (it usually throws); when every attempt failed for
 * the network, the last IOException is thrown.
 */
public suspend fun <T> Call<T>.callWithRetry(onFailure: (Response<*>) -> Unit): T =
    withContext(Dispatchers.IO) {
        var call = this@callWithRetry
        var lastResponse: Response<T>? = null
        var lastException: IOException? = null
        repeat(MAX_CALL_ATTEMPTS) { attempt ->
            if (attempt > 0) {
                // A call is made once only: make a fresh copy for the next attempt.
                call = call.clone()
            }
            try {
                val response = call.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    return@withContext body
                }
                lastResponse = response
                lastException = null
            } catch (ex: IOException) {
                lastException = ex
            }
        }
        lastException?.let { throw it }
        val response = lastResponse ?: throw IOException("No response")
        onFailure(response)
        throw IOException("Call failed with code ${response.code()}")
    }
