package com.taltelin.mobile.mockdata

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Answers service calls from mock data in the app's assets instead of the network.
 *
 * The repath file maps a request path (e.g. "/mobileproduct/api/v1/recent-items") to the asset
 * file holding its response body. The alternate response codes file maps a request path to the
 * other responses it can give, by HTTP code: {"<path>": {"<code>": "<asset file>"}}. When the
 * "Mock Alternative Response Code" setting names a code the path has, that response is given
 * instead of the regular one. Requests for paths the files do not name go to the network.
 *
 * @param getJson reads an asset file's text by its path
 */
open class ProvideMockResponseInterceptor(
    private val config: ConfigurationComponent,
    context: Context,
    private val repathFilePath: String = "",
    private val alternateResponseCodesFilePath: String = "",
    private val getJson: (String) -> String = { context.readFromAssets(it) }
) : Interceptor {

    /**
     * Takes the file names as the modify-order services name them: the data repath file and the
     * file of HTTP error responses.
     */
    constructor(
        config: ConfigurationComponent,
        context: Context,
        dataRepathFilePath: String,
        httpErrorFilePath: String = ""
    ) : this(
        config = config,
        context = context,
        repathFilePath = dataRepathFilePath,
        alternateResponseCodesFilePath = httpErrorFilePath
    )

    private val gson = Gson()

    private val repaths: JsonObject by lazy { readJsonObject(repathFilePath) }

    private val alternateResponses: JsonObject by lazy { readJsonObject(alternateResponseCodesFilePath) }

    override fun intercept(chain: Interceptor.Chain): Response =
        generateResponse(chain.request()) ?: chain.proceed(chain.request())

    /**
     * @return the mock response to [request], or null when the mock data has none for its path
     */
    open fun generateResponse(request: Request): Response? {
        val path = request.url.encodedPath
        alternateResponse(request, path)?.let { return it }
        val bodyFile = repaths.get(path)?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        return buildResponse(request, HTTP_OK, getJson(bodyFile))
    }

    private fun alternateResponse(request: Request, path: String): Response? {
        val code = config.getFeatureToggleValue(FeatureSet.FeatureToggle.FEATURE_TOGGLE_MOCK_ALTERNATE_RESPONSE_CODE)
            ?.trim()
            ?.toIntOrNull()
            ?: return null
        val responses = alternateResponses.get(path)?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val bodyFile = responses.get(code.toString())?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        return buildResponse(request, code, getJson(bodyFile))
    }

    private fun buildResponse(request: Request, code: Int, body: String): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(MOCK_MESSAGE)
            .body(body.toResponseBody(JSON_MEDIA_TYPE.toMediaType()))
            .build()

    private fun readJsonObject(filePath: String): JsonObject =
        if (filePath.isEmpty()) JsonObject() else gson.fromJson(getJson(filePath), JsonObject::class.java) ?: JsonObject()

    private companion object {
        const val HTTP_OK = 200
        const val MOCK_MESSAGE = "Mock response"
        const val JSON_MEDIA_TYPE = "application/json"
    }
}
