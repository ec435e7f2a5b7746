/*
 * Wraps each Retrofit call of a service method declared as Call<R, E> so that every answer, from
 * execute or enqueue, goes through toResponse into a Response carrying both the raw answer and,
 * for non-2xx answers, the error body read as E. Factory reads the two types from the declared
 * return type and the adapter carries them to each call.
 */
package com.taltelin.mobile.http

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import javax.inject.Inject
import okhttp3.Request
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts Retrofit calls to [Call], reading error answers into the error type the service method
 * names.
 */
class ErrorHandlingCallAdapter<R, E>(
    private val responseType: Type,
    private val errorType: Type,
    private val retrofit: Retrofit
) : CallAdapter<R, Call<R, E>> {

    override fun responseType(): Type = responseType

    /**
     * Enqueued callbacks go through Retrofit's callback executor; without one they run inline on
     * the thread that delivered the result.
     */
    override fun adapt(call: retrofit2.Call<R>): Call<R, E> =
        ErrorHandlingCall(call, errorType, retrofit, retrofit.callbackExecutor() ?: Executor { it.run() })

    /**
     * Serves service methods declared to return [Call]&lt;R, E&gt;.
     */
    class Factory @Inject constructor() : CallAdapter.Factory() {

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) {
                return null
            }
            check(returnType is ParameterizedType) {
                "Call must have two type parameters, e.g. Call<Body, Error>"
            }
            // For Call<Cart, CartError>, index 0 gives Cart and index 1 CartError; taking upper
            // bounds also resolves wildcards such as ? extends Cart.
            val responseType = getParameterUpperBound(0, returnType)
            val errorType = getParameterUpperBound(1, returnType)
            return ErrorHandlingCallAdapter<Any, Any>(responseType, errorType, retrofit)
        }
    }

    private class ErrorHandlingCall<R, E>(
        private val delegate: retrofit2.Call<R>,
        private val errorType: Type,
        private val retrofit: Retrofit,
        private val callbackExecutor: Executor
    ) : Call<R, E> {

        @Throws(IOException::class)
        override fun execute(): Response<R, E> = toResponse(delegate.execute())

        override fun enqueue(callback: Callback<R, E>) {
            delegate.enqueue(object : retrofit2.Callback<R> {
                override fun onResponse(call: retrofit2.Call<R>, response: retrofit2.Response<R>) {
                    // The error body is read here, before posting, so the callback receives a
                    // finished Response.
                    val converted = toResponse(response)
                    callbackExecutor.execute { callback.onResponse(converted) }
                }

                override fun onFailure(call: retrofit2.Call<R>, t: Throwable) {
                    // Callback accepts only IOException, so any other throwable is wrapped,
                    // keeping its message and itself as the cause.
                    val exception = t as? IOException ?: IOException(t.message, t)
                    callbackExecutor.execute { callback.onFailure(exception) }
                }
            })
        }

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() {
            delegate.cancel()
        }

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        /**
         * A fresh delegate clone lets the same request run again, since a Retrofit call runs only
         * once; the error type and executor carry over.
         */
        override fun clone(): Call<R, E> = ErrorHandlingCall(delegate.clone(), errorType, retrofit, callbackExecutor)

        private fun toResponse(response: retrofit2.Response<R>): Response<R, E> {
            // Successful answers skip error conversion, so error stays null for any 2xx status.
            val error: E? = if (response.isSuccessful) {
                null
            } else {
                ErrorConverter(retrofit).errorAs<E>(errorType, response.errorBody())
            }
            return Response(response, error)
        }
    }
}
