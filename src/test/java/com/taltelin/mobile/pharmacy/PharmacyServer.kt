package com.taltelin.mobile.pharmacy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The pharmacy network module's Gson: only @Expose fields are read and written. */
val pharmacyGson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

private val JSON = "application/json".toMediaType()

private fun answerResponse(request: Request, code: Int, json: String): Response = Response.Builder()
    .request(request)
    .protocol(Protocol.HTTP_1_1)
    .code(code)
    .message("status $code")
    .body(json.toResponseBody(JSON))
    .build()

/**
 * A local stand-in for the pharmacy servers behind a Retrofit built as the pharmacy network module
 * builds its own (Gson of @Expose fields, the given [interceptors] first). Each request is answered
 * by [answer] with a status and a JSON body; an [IOException] thrown there fails the call as a
 * network error would. The requests seen and their bodies are kept.
 */
class PharmacyServer(
    private val interceptors: List<Interceptor> = emptyList(),
    private val answer: (Request) -> Pair<Int, String>
) {

    val requests = mutableListOf<Request>()
    val bodies = mutableListOf<String>()

    val retrofit: Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(pharmacyGson))
        .baseUrl("https://pharmacy.test/")
        .client(
            OkHttpClient.Builder()
                .apply { interceptors.forEach { addInterceptor(it) } }
                .addInterceptor(Interceptor { chain -> respond(chain.request()) })
                .build()
        )
        .build()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    private fun respond(request: Request): Response {
        requests += request
        bodies += request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }.orEmpty()
        val (code, json) = answer(request)
        return answerResponse(request, code, json)
    }
}

/**
 * A [Call] of the services that read error answers into an [ErrorResponse], answered by [answer]
 * with a status and a JSON body (read with [pharmacyGson]); an [IOException] thrown there fails it
 * as a network error would. For faking those service interfaces in tests.
 */
class AnsweredCall<R>(private val type: Type, private val answer: () -> Pair<Int, String>) : Call<R, ErrorResponse> {

    private var executed = false

    override fun execute(): com.taltelin.mobile.http.Response<R, ErrorResponse> {
        executed = true
        val (code, json) = answer()
        val raw = answerResponse(request(), code, json)
        return if (raw.isSuccessful) {
            com.taltelin.mobile.http.Response(retrofit2.Response.success(pharmacyGson.fromJson<R>(json, type), raw), null)
        } else {
            val error = runCatching { pharmacyGson.fromJson(json, ErrorResponse::class.java) }.getOrNull()
            com.taltelin.mobile.http.Response(retrofit2.Response.error(json.toResponseBody(JSON), raw), error)
        }
    }

    override fun enqueue(callback: Callback<R, ErrorResponse>) = throw UnsupportedOperationException("tests execute calls")

    override fun isExecuted(): Boolean = executed

    override fun cancel() = Unit

    override fun isCanceled(): Boolean = false

    override fun request(): Request = Request.Builder().url("https://pharmacy.test/").build()

    override fun clone(): Call<R, ErrorResponse> = AnsweredCall(type, answer)

    companion object {
        inline fun <reified R> of(noinline answer: () -> Pair<Int, String>): AnsweredCall<R> =
            AnsweredCall(object : TypeToken<R>() {}.type, answer)
    }
}
