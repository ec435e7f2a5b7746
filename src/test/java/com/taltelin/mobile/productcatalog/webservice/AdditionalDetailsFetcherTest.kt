/*
 * Tests AdditionalDetailsFetcher.loadInBackground over the real EnrichedProductWebServiceAdapter.
 * ProductCatalogApi is replaced by a proxy that records each call and answers with a canned
 * Retrofit response. The status, answer and offline fields choose that response and are changed
 * step by step within a test. Each load runs on the test thread, so the recorded calls can be
 * checked as soon as it returns.
 */
package com.taltelin.mobile.productcatalog.webservice

import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdditionalDetailsFetcherTest {

    private val milk = "0001111041700"

    /** The catalog calls made (method and arguments); the catalog answers [status] and [answer], or fails when [offline]. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var status = 200
    private var answer = """{"items": [{"upc": "$milk", "title": "Milk", "additionalDetails": {}}]}"""
    private var offline = false

    /**
     * A call whose execute builds its response from the function only when run, so an offline
     * IOException is thrown from execute; enqueue is not supported, and clone returns the same
     * call.
     */
    private class Answered<R>(private val answer: () -> retrofit2.Response<R>) : Call<R, Any?> {
        override fun execute() = Response<R, Any?>(answer(), null)
        override fun enqueue(callback: Callback<R, Any?>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun request(): Request = Request.Builder().url("https://catalog.test/").build()
        override fun clone(): Call<R, Any?> = this
    }

    /**
     * Every catalog method, whatever its name, is recorded with its arguments and answered with an
     * Answered call, so the tests read which method ran from calls.
     */
    private val catalog = Proxy.newProxyInstance(
        ProductCatalogApi::class.java.classLoader, arrayOf(ProductCatalogApi::class.java)
    ) { _, method, args ->
        calls += method.name to args.orEmpty().toList()
        Answered {
            if (offline) throw IOException("offline")
            val body = answer.toResponseBody("application/json".toMediaType())
            // A 2xx status gives a success with the body; any other gives an error response
            // carrying that status and the same body.
            if (status in 200..299) retrofit2.Response.success(body) else retrofit2.Response.error(status, body)
        }
    } as ProductCatalogApi

    /**
     * Answers only getBannerKey; any other call throws UnsupportedOperationException naming the
     * method.
     */
    private val banner = Proxy.newProxyInstance(
        TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)
    ) { _, method, _ ->
        if (method.name == "getBannerKey") "banner-key" else throw UnsupportedOperationException(method.name)
    } as TaltelinBanner

    private val context = RuntimeEnvironment.getApplication()
    private val adapter = EnrichedProductWebServiceAdapter(catalog, banner, context)

    /**
     * Loads for division 014, store 00356, the given UPC and the nutrition detail, on the test
     * thread; the double bang asserts a result is always returned.
     */
    private fun load(upc: String?) =
        AdditionalDetailsFetcher(context, null, adapter, "014", "00356", "banner-key", upc, listOf("nutrition")).loadInBackground()!!

    @Test
    fun aProductsDetailsAreLoadedFromTheCatalogForItsStore() {
        val result = load(milk)

        assertTrue(result.isSuccess)
        val product = result.data.get()
        assertEquals(milk, product.upc)
        assertEquals(1, product.additionalDetails!!.status)
        val (method, args) = calls.single()
        assertEquals("getEnrichedProductInfoV3", method)
        // The adapter sends the banner key, division, store, the single UPC and the requested
        // details, with taxonomies, familyTree, fulfillmentDetails and monetization appended after
        // them, then false.
        assertEquals(
            listOf("banner-key", "014", "00356", listOf(milk),
                listOf("nutrition", "taxonomies", "familyTree", "fulfillmentDetails", "monetization"), false),
            args
        )
    }

    @Test
    fun aMissingCodeOrAFailingCatalogGivesAFailureWithTheCause() {
        // A null UPC fails with no exception and no catalog call, so it is turned away before any
        // request.
        val noCode = load(null)
        assertFalse(noCode.isSuccess)
        assertFalse(noCode.data.isPresent)
        assertNull(noCode.response.exception)
        assertTrue(calls.isEmpty())

        status = 404
        // A 404 becomes an ApplicationException whose httpStatus is the status as a string.
        val refused = load(milk).response.exception as ApplicationException
        assertEquals("404", refused.httpStatus)

        status = 200
        // A 200 with no items is still a failure.
        answer = """{"items": []}"""
        assertFalse(load(milk).isSuccess)

        offline = true
        val failed = load(milk)
        assertFalse(failed.isSuccess)
        // The IOException from the offline call is kept as the result's exception, with its
        // message unchanged.
        assertEquals("offline", failed.response.exception!!.message)
    }
}
