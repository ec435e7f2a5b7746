package com.taltelin.mobile.host

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper

/**
 * A local stand-in for the app's servers (127.0.0.1, a free port). The host starts it before each
 * application is created ([startFor], from ShadowStartInstrumentation) and selects it as the app's
 * environment through the service selector's provider ("protocol"/"host"/"port" options), as a
 * tester's device would, so every service the app builds at its start uses it; no run reaches the
 * production hosts. As a test's rule it answers "METHOD /path" with the status and JSON body given
 * in [answers] for it, or for the first key it starts with, and records each request as
 * "METHOD /path?query body"; without a rule, and for any other request, it answers 404.
 */
class StandInServer(answers: Map<String, Pair<Int, String>>) : ExternalResource() {

    /** What the server answers; a test may change an answer. */
    val answers: MutableMap<String, Pair<Int, String>> = Collections.synchronizedMap(LinkedHashMap(answers))

    /** The requests received; a copy-on-write list, so a test may read it while the server adds to it. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    class SelectorProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("environment", "key", "value")).apply {
                addRow(arrayOf("Test", "protocol", "http"))
                addRow(arrayOf("Test", "host", "127.0.0.1"))
                addRow(arrayOf("Test", "port", port.toString()))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    override fun before() {
        rule = this
    }

    override fun after() {
        rule = null
        stop()
    }

    /** Runs the main looper until [done] holds (the app's calls run on its own threads), [seconds] at most. */
    fun awaitMain(seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    companion object {
        @Volatile
        var port = 0

        /** The running test's rule, whose answers the server gives. */
        @Volatile
        private var rule: StandInServer? = null

        private var server: HttpServer? = null

        /**
         * Starts the server anew on a free port for [app], about to be created (the last
         * application's server stops), and installs the service selector with it selected.
         */
        fun startFor(app: Application) {
            stop()
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { answer(it) }
                start()
            }
            port = server!!.address.port
            val info = ProviderInfo().apply {
                authority = BootstrapFeaturesContract.AUTHORITY
                packageName = app.packageName
                name = SelectorProvider::class.java.name
            }
            shadowOf(app.packageManager).addOrUpdateProvider(info)
            val provider = SelectorProvider().apply { attachInfo(app, info) }
            ShadowContentResolver.registerProviderInternal(info.authority, provider)
        }

        private fun stop() {
            server?.stop(0)
            server = null
        }

        private fun answer(exchange: HttpExchange) {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val query = exchange.requestURI.rawQuery?.let { "?$it" }.orEmpty()
            val rule = rule
            rule?.requests?.add("${exchange.requestMethod} ${exchange.requestURI.path}$query $body".trim())
            val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
            val answers = rule?.answers.orEmpty()
            val (code, json) = answers[key]
                ?: synchronized(answers) { answers.entries.firstOrNull { key.startsWith(it.key) }?.value }
                ?: (404 to "{}")
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
