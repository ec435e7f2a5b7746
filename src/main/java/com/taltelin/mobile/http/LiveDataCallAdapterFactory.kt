/*
 * Picks the body and error types out of a LiveData<ApiResponse<R, E>> return type and hands them,
 * with the method's annotations and Retrofit, to LiveDataCallAdapter; any other return type gets
 * null so Retrofit tries its next factory.
 */
package com.taltelin.mobile.http

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves service methods declared to return LiveData&lt;ApiResponse&lt;R, E&gt;&gt;.
 */
class LiveDataCallAdapterFactory @Inject constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        check(returnType is ParameterizedType) { "LiveData must be parameterized, e.g. LiveData<ApiResponse<Body, Error>>" }
        val observableType = getParameterUpperBound(0, returnType)
        // LiveData of anything but ApiResponse is left to other factories rather than rejected.
        if (getRawType(observableType) != ApiResponse::class.java) return null
        check(observableType is ParameterizedType) {
            "ApiResponse must have two type parameters, e.g. ApiResponse<Body, Error>"
        }
        // For LiveData<ApiResponse<Cart, CartError>>, responseType is Cart and errorType
        // CartError.
        val responseType = getParameterUpperBound(0, observableType)
        val errorType = getParameterUpperBound(1, observableType)
        @Suppress("UNCHECKED_CAST")
        return LiveDataCallAdapter<Any, Any>(
            responseType,
            errorType,
            annotations as Array<java.lang.annotation.Annotation>,
            retrofit
        )
    }
}
