package com.taltelin.mobile.productcatalog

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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A local stand-in for the app's server on 127.0.0.1, selected the way a tester selects an
 * environment: through the service selector app's provider, whose "protocol", "host" and "port"
 * options point the app at it. [answer] maps "METHOD /path" to (status, JSON body).
 */
class StandInServer(private val answer: (String) -> Pair<Int, String>) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Each request as "METHOD /path?query body". */
    val received: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The service selector app's provider, naming an environment on the stand-in. */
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

    fun start(): StandInServer {
        server.createContext("/") { exchange ->
            val request = "${exchange.requestMethod} ${exchange.requestURI.path}"
            requests += request
            val body = exchange.requestBody.readBytes().decodeToString()
            received += "$request?${exchange.requestURI.rawQuery} $body"
            val (status, json) = answer(request)
            val answerBody = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, if (answerBody.isEmpty()) -1 else answerBody.size.toLong())
            exchange.responseBody.use { it.write(answerBody) }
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
        return this
    }

    fun stop() = server.stop(0)

    companion object {
        @Volatile
        var port = 0
    }
}
