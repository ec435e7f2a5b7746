package com.taltelin.mobile.host

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A local stand-in for the app's servers (127.0.0.1, a free port), selected as the app's
 * environment through the service selector's provider ("protocol"/"host"/"port" options). It
 * answers "METHOD /path" with the status and JSON body given in [answers] for it, or for the first
 * key it starts with (404 otherwise), and
 * records each request as "METHOD /path?query body".
 */
class StandInServer(answers: Map<String, Pair<Int, String>>) : ExternalResource() {

    /** What the server answers; a test may change an answer. */
    val answers: MutableMap<String, Pair<Int, String>> = Collections.synchronizedMap(LinkedHashMap(answers))

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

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
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val query = exchange.requestURI.rawQuery?.let { "?$it" }.orEmpty()
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}$query $body".trim()
            val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
            val (code, json) = answers[key]
                ?: synchronized(answers) { answers.entries.firstOrNull { key.startsWith(it.key) }?.value }
                ?: (404 to "{}")
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        port = server.address.port
        val app = RuntimeEnvironment.getApplication()
        val info = ProviderInfo().apply {
            authority = BootstrapFeaturesContract.AUTHORITY
            packageName = app.packageName
            name = SelectorProvider::class.java.name
        }
        shadowOf(app.packageManager).addOrUpdateProvider(info)
        Robolectric.buildContentProvider(SelectorProvider::class.java).create(info)
    }

    override fun after() = server.stop(0)

    /** Runs the main looper until [done] holds (the app's calls run on its own threads), 10 s at most. */
    fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    companion object {
        @Volatile
        var port = 0
    }
}
