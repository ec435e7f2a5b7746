/*
 * Reports are made after the rest of the chain returns, so handlers see the final status; the
 * response itself is returned untouched and never retried.
 */
package com.taltelin.mobile.http

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.http.error.HttpErrorHandlerComponent
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells every [HttpErrorHandlerComponent] about calls that fail: answers with an error status, and
 * calls that get no answer (reported with status -1, then rethrown).
 */
class ErrorReportingInterceptor @Inject constructor(
    private val taltelinContext: TaltelinContext
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            report(NO_RESPONSE_CODE, request.url, e.message)
            // Rethrowing keeps the failure visible to the caller; reporting never swallows it.
            throw e
        }
        // A 404 is reported with code 404 and its status message; a 304 is reported too, since
        // isSuccessful covers only 200 to 299.
        if (!response.isSuccessful) {
            report(response.code, request.url, response.message)
        }
        return response
    }

    private fun report(code: Int, url: okhttp3.HttpUrl, message: String?) {
        taltelinContext.componentManager
            .getComponentsForInterface(HttpErrorHandlerComponent::class.java)
            .forEach { it.onHttpError(taltelinContext, code, url, message) }
    }

    private companion object {
        const val NO_RESPONSE_CODE = -1
    }
}
