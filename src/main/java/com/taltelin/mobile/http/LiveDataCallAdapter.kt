/*
 * A Retrofit CallAdapter that exposes a call as LiveData of ApiResponse. adapt hands the call, the
 * error type and the annotations to TaltelinCallAdapter, then converts that adapter's result with
 * asLiveData.
 */
package com.taltelin.mobile.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

public class LiveDataCallAdapter<R : Any, E : Any>(
    private val responseType: Type,
    private val errorType: Type,
    private val annotations: Array<Annotation>,
    private val retrofit: Retrofit
) : CallAdapter<R, LiveData<ApiResponse<R, E>>> {

    /**
     * Tells Retrofit which type to convert a successful body into.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R, E>> {
        val adapter = TaltelinCallAdapter<R, E?>(call, retrofit, errorType, annotations)
        return adapter.adapt().asLiveData()
    }
}
