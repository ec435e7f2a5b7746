package com.taltelin.mobile.http.error

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Turns the URLs of failed calls into the form error reports use: the path only, with the banner
 * and the ids (numbers, UPCs, GUIDs) replaced by placeholders, so reports of the same endpoint
 * group together and carry no personal data.
 */
object ErrorEventUtils {

    private const val BANNER_PLACEHOLDER = "{banner}"
    private const val ID_PLACEHOLDER = "{id}"

    /**
     * A path segment that identifies something: has a digit, or is a long hexadecimal run; an API
     * version such as "v1" is none.
     */
    private val ID_SEGMENT = Regex("^(?![vV]\\d+$)(?=.*\\d)[A-Za-z0-9._~-]+$|^[0-9a-fA-F-]{16,}$")

    /**
     * @return the sanitized path of the URL, e.g. "/mobilecart/v1/carts/{id}"; "" for null.
     */
    @JvmStatic
    fun stripUrl(banner: TaltelinBanner?, url: HttpUrl?): String {
        if (url == null) return ""
        val bannerKey = banner?.bannerKey?.lowercase()
        return url.pathSegments.joinToString(separator = "/", prefix = "/") { segment ->
            when {
                bannerKey != null && segment.lowercase() == bannerKey -> BANNER_PLACEHOLDER
                ID_SEGMENT.matches(segment) -> ID_PLACEHOLDER
                else -> segment
            }
        }
    }

    @JvmStatic
    fun stripUrl(taltelinContext: TaltelinContext, url: HttpUrl?): String =
        stripUrl(taltelinContext.banner, url)

    /**
     * @return the service area of a URL, found by its first path segment (e.g. "mobilecart");
     * [ErrorEventConstants.ERROR_DEFAULT] when unknown.
     */
    @JvmStatic
    fun getServiceArea(url: String?): ErrorEventConstants {
        val firstSegment = url?.toHttpUrlOrNull()?.pathSegments?.firstOrNull()
            ?: return ErrorEventConstants.ERROR_DEFAULT
        return ErrorEventConstants.byPath(firstSegment)
    }
}
