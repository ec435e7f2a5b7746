package com.taltelin.mobile.http

import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Runs a Retrofit call as a [Flow] that emits one [ApiResponse] and completes. The call runs on
 * the IO dispatcher when the flow is collected; error answers are read into the error type.
 */
class TaltelinCallAdapter<R : Any, E>(
    private val call: Call<R>,
    private val retrofit: Retrofit,
    private val errorType: Type,
    private val annotations: Array<Annotation>
) {

    fun adapt(): Flow<ApiResponse<R, E & Any>> = flow {
        val result: ApiResponse<R, E & Any> = try {
            val response = call.clone().execute()
            if (response.isSuccessful) {
                ApiResponse.Success(response.body(), response.code())
            } else {
                ApiResponse.Error(readError(response.errorBody()), response.code(), response.message())
            }
        } catch (e: IOException) {
            ApiResponse.Failure(e)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    private fun readError(errorBody: okhttp3.ResponseBody?): E? {
        if (errorBody == null) return null
        return runCatching {
            retrofit.responseBodyConverter<E>(errorType, annotations as Array<kotlin.Annotation>).convert(errorBody)
        }.getOrNull()
    }
}
