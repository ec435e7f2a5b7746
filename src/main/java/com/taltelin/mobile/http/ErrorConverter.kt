/*
 * Turns an HTTP error body into an object of the given type, using Retrofit's registered response
 * converter; a null body or a failed conversion yields null.
 */
package com.taltelin.mobile.http

import java.lang.annotation.Annotation
import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Retrofit

public class ErrorConverter @Inject constructor(private val retrofit: Retrofit) {

    public fun <E> errorAs(type: Type, errorBody: ResponseBody?): E? {
        // The converter lookup happens outside runCatching, so a missing converter still throws.
        val converter = retrofit.responseBodyConverter<E>(type, arrayOf())
        return runCatching {
            converter.run { errorBody?.let(::convert) }
        }.getOrNull()
    }
}
