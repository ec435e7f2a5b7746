/*
 * Checks the headers CommonHeaderInterceptor puts on outgoing OkHttp requests by running real
 * calls through a client whose last interceptor records each request and answers 200, so nothing
 * reaches the network. The interceptor under test is built from UserScopeIds over a minimal
 * TaltelinContext, the Robolectric application, a DefaultBanner and a fixed user agent, so its
 * scope headers come from the app's shared preferences. Each test sends through send() and
 * inspects the request as the recording interceptor received it.
 */
package com.taltelin.mobile.http

import android.content.Context
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinComponentManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.impl.DefaultBanner
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.user.domain.UserScopeIds
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonHeaderInterceptorTest {

    /**
     * The Robolectric application; its shared preferences back the preferences manager that
     * taltelinContext hands to UserScopeIds.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(app)

    /** The app's context as far as UserScopeIds reads it: its preferences. */
    private val taltelinContext = object : TaltelinContext {
        override fun getParentContext(): TaltelinContext? = null
        override fun getBanner(): TaltelinBanner = DefaultBanner()
        override fun getApplicationContext(): Context = app
        override fun getPreferencesManager(): TaltelinPreferencesManager = preferences
        // Both component lookups throw IllegalStateException, so any path in UserScopeIds or the
        // interceptor that reached them would fail the test.
        override fun getComponentManager(): TaltelinComponentManager = error("not used by these classes")
        override fun <T : TaltelinComponent> getComponent(componentClass: Class<T>): T = error("not used by these classes")
    }

    /**
     * Filled in call order by the server interceptor; send() returns the last entry, so each call
     * must add exactly one request.
     */
    private val sent = mutableListOf<Request>()

    /** Stands in for the server: keeps each request and answers 200. */
    private val server = Interceptor { chain ->
        sent += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{}".toResponseBody()).build()
    }

    /**
     * Interceptor order matters: CommonHeaderInterceptor runs first, so the request the server
     * interceptor records already has headers added or removed.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(CommonHeaderInterceptor(UserScopeIds(taltelinContext), app, DefaultBanner(), "TalApp/1.0"))
        .addInterceptor(server)
        .build()

    /**
     * Builds a request to a fixed URL and lets the caller's lambda add headers. It then executes
     * the call synchronously, closes the response and returns the request as it was recorded.
     */
    private fun send(request: Request.Builder.() -> Unit = {}): Request {
        client.newCall(Request.Builder().url("https://api.grocer.example/v1/stores").apply(request).build())
            .execute().close()
        return sent.last()
    }

    @Test
    fun everyRequestCarriesTheAppsCommonHeadersAndScopes() {
        val first = send()
        val second = send()

        // Tenant reads "unknown" and the language "en-US" under the test's default setup, with no
        // preference set.
        assertEquals("MOBILE;ANDROID", first.header(CommonHeaderInterceptor.CHANNEL))
        assertEquals("TalApp/1.0", first.header("User-Agent"))
        assertEquals("unknown", first.header("X-Taltelin-Tenant"))
        assertEquals("en-US", first.header("Accept-Language"))
        // one login and one session scope for both requests, a fresh correlation id for each
        assertEquals(first.header("Login-Scope"), second.header("Login-Scope"))
        assertEquals(first.header("App-Session-Scope"), second.header("App-Session-Scope"))
        // UUID.fromString throws on a value that is not a UUID, which is how this line asserts the
        // login scope's format.
        UUID.fromString(first.header("Login-Scope"))
        assertNotEquals(
            first.header(CommonHeaderInterceptor.HEADER_CORRELATION_ID),
            second.header(CommonHeaderInterceptor.HEADER_CORRELATION_ID)
        )
    }

    @Test
    fun appValuesReplaceTheCallersAndTheMarkerDropsTheChannel() {
        // The caller sets its own agent and channel, plus the marker header.
        val request = send {
            header("User-Agent", "curl")
            header(CommonHeaderInterceptor.CHANNEL, "WEB")
            header(MarkerHeader.NO_X_TALTELIN_CHANNEL, "true")
        }

        // The caller's User-Agent is replaced by the configured one. The marker leaves no channel
        // header at all, not even the caller's "WEB".
        assertEquals("TalApp/1.0", request.header("User-Agent"))
        assertNull(request.header(CommonHeaderInterceptor.CHANNEL))
    }
}
